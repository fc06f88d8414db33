package com.drabelia.c30Online.screen.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.drabelia.c30Online.databinding.ViewPaintSelectBinding;

/**
 * One button of the whiteboard tool bar (pen, eraser, undo, ...): an icon-font glyph, an optional
 * pen-size number under it and a selection mark (view_paint_select).
 */
public class PaintViewSected extends RelativeLayout {
    private final ViewPaintSelectBinding binding;

    public PaintViewSected(Context context) {
        this(context, null);
    }

    public PaintViewSected(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewPaintSelectBinding.inflate(LayoutInflater.from(context), this, true);
        binding.viewPaintSelected.setVisibility(View.GONE);
        binding.viewPaintPaintSizeTv.setVisibility(View.GONE);
    }

    /** The glyph, a string resource of the icon font (e.g. R.string.icon_pen). */
    public void setIconFontSrc(int stringRes) {
        binding.viewPaintFontIcon.setText(stringRes);
    }

    public void setFontIconColor(int color) {
        binding.viewPaintFontIcon.setTextColor(color);
    }

    /** Shows the pen width under the glyph. */
    public void setFontSizeText(int size) {
        binding.viewPaintPaintSizeTv.setText(String.valueOf(size));
        binding.viewPaintPaintSizeTv.setVisibility(View.VISIBLE);
    }

    public void setFontSizeShow() {
        binding.viewPaintPaintSizeTv.setVisibility(View.VISIBLE);
    }

    /** Shows (View.VISIBLE / 0) or hides (View.GONE) the selection mark. */
    public void setSelected(int visibility) {
        binding.viewPaintSelected.setVisibility(visibility);
    }
}
