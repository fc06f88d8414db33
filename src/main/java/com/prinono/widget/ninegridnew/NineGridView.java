package com.prinono.widget.ninegridnew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.prinono.widget.R;
import com.prinono.widget.nineGrid.BigPictureActivity;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：每行三张，点开在 BigPictureActivity 中看大图。
 */
public class NineGridView extends GridLayout {

    private static final int COLUMNS = 3;

    private final ArrayList<String> urls = new ArrayList<>();

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMNS);
    }

    /** 显示这些图片地址（最多九张）。 */
    public void setImagesData(List<String> list) {
        removeAllViews();
        urls.clear();
        if (list != null) {
            urls.addAll(list.size() > 9 ? list.subList(0, 9) : list);
        }
        setVisibility(urls.isEmpty() ? GONE : VISIBLE);
        int size = getResources().getDisplayMetrics().widthPixels / (COLUMNS + 1);
        int gap = size / 20;
        for (int i = 0; i < urls.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(gap, gap, gap, gap);
            addView(imageView, params);
            Rpicasso.getPicasso(getContext())
                    .load(urls.get(i))
                    .resize(size, size)
                    .centerCrop()
                    .placeholder(R.drawable.ic_default_image)
                    .into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigPictureActivity.skipTo(getContext(), new ArrayList<>(urls), position, false);
                }
            });
        }
    }
}
