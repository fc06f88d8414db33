/*
 * Shows a placeholder with two panels: a no-data panel whose text and image come from XML
 * attributes or setters, and a load-failed panel with its own text. Each setter makes its panel
 * visible and hides the other. Tapping either panel, when a listener is set, hides the whole view
 * and passes the tapped panel to the listener.
 */
package com.brasavia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasavia.common.R;

public class NoDataTipView extends RelativeLayout implements View.OnClickListener{
    private RelativeLayout rl_nodata;
    private RelativeLayout rl_fail;

    private NoDataTipView view;
    public NoDataTipView(Context context) {
        this(context, null);
    }

    public NoDataTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_no_data_tip, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NoDataTipView);
        // A missing or empty tipString falls back to the default "no data, tap to reload" prompt;
        // tipImage defaults to icon_no_data.
        String text = a.getString(R.styleable.NoDataTipView_tipString);
        int imageResourceId = a.getResourceId(R.styleable.NoDataTipView_tipImage, R.mipmap.icon_no_data);
        // Attributes are read into locals before recycling, since the array can't be used
        // afterwards.
        a.recycle();
        ImageView imageView = findViewById(R.id.tipImageView);
        TextView textView = findViewById(R.id.tipText);
        textView.setText(TextUtils.isEmpty(text) ? "没有数据，请点击重新加载" : text);
        imageView.setImageResource(imageResourceId);
        rl_nodata=findViewById(R.id.rl_nodata);
        rl_fail=findViewById(R.id.rl_fail);
        this.view=this;
        rl_fail.setOnClickListener(this);
        rl_nodata.setOnClickListener(this);
    }

    /**
     * Both no-data setters switch to the no-data panel.
     */
    public void setTipImage(int imageResourceId) {
        this.rl_fail.setVisibility(GONE);
        this.rl_nodata.setVisibility(VISIBLE);
        ImageView imageView = findViewById(R.id.tipImageView);
        imageView.setImageResource(imageResourceId);
    }

    public void setTipText(String text) {
        this.rl_fail.setVisibility(GONE);
        this.rl_nodata.setVisibility(VISIBLE);
        TextView textView = findViewById(R.id.tipText);
        textView.setText(text);
    }
    /**
     * Switches to the failure panel and sets its text.
     */
    public void setLoadFailText(String text) {
        this.rl_fail.setVisibility(VISIBLE);
        this.rl_nodata.setVisibility(GONE);
        TextView textView = findViewById(R.id.tv_fail);
        textView.setText(text);
    }
    private OnNoDataClickListener mOnNoDataClickListener;
    public void setOnNoDataClickListener(OnNoDataClickListener listener){
        mOnNoDataClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap does nothing and the view stays visible; with one it hides
        // first, then calls back with the tapped panel.
        if(mOnNoDataClickListener!=null){
            view.setVisibility(View.GONE);
            mOnNoDataClickListener.onNodataClick(v);
        }
    }

    public interface OnNoDataClickListener{
        void onNodataClick(View view);
    }
}
