/*
 * Shows a single text string in a popup built from the layout_pop_right_text layout. The popup has
 * a translucent dark background and a height capped at 80% of the screen. Both constructors pass
 * their host to the base class and then put the string into tv_content.
 */
package com.brasavia.common.view.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.common.R;
import com.brasavia.common.utils.AppConfig;
import com.drabelia.mkbase.ext.ResKtxKt;

import razerdp.basepopup.BasePopupWindow;

public class TopRightTextPopup extends BasePopupWindow {

    private BaseQuickAdapter.OnItemClickListener    mOnItemClickListener;

    public TopRightTextPopup(Context context, BaseQuickAdapter.OnItemClickListener listener, String data) {
        super(context);
        init(listener, data);
    }

    public TopRightTextPopup(Fragment context, BaseQuickAdapter.OnItemClickListener listener, String data) {
        super(context);
        init(listener, data);
    }

    private void init(BaseQuickAdapter.OnItemClickListener listener, String data) {
        mOnItemClickListener = listener;
        // tv_content comes from the layout returned by onCreateContentView; a null data string
        // shows as empty text.
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(data);

        PopItemDecoration itemDecoration = new PopItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        Drawable drawable = ResKtxKt.drawableOf(R.drawable.common_list_divider);
        if(drawable != null){
            itemDecoration.setDrawable(drawable);
        }
        itemDecoration.setShowSideMargin(true);
        // Black at alpha 0x33, about 20% opaque.
        setBackgroundColor(0x33000000);
        // With a screen height of 2400 the cap is 1920 pixels.
        setMaxHeight((int) (AppConfig.getScreenHeight()*0.8));
        setAlignBackground(true);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_pop_right_text);
    }
}
