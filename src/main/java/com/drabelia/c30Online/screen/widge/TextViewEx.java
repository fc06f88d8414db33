/*
 * Text view that draws its glyphs from an icon font in the app assets. The font is loaded only
 * once into a static field shared by all instances and by the paint popup.
 */
package com.drabelia.c30Online.screen.widge;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 使用图标字体显示的文本控件
 */
public class TextViewEx extends AppCompatTextView {

    public static Typeface font;

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The outer check skips the lock once the font is loaded; the inner one stops a second
        // load by a thread that was waiting on the lock.
        if (font == null) {
            synchronized (TextViewEx.class) {
                if (font == null) {
                    font = Typeface.createFromAsset(context.getAssets(), "iconFont/iconfont.ttf");
                }
            }
        }
        setTypeface(font);
    }

}
