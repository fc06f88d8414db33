/*
 * TextView that installs LinkMovementMethod in both constructors, so clickable spans in Spanned
 * text, such as links from Html.fromHtml, respond to taps.
 */
package com.seltavex.compentservice.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示富文本（Html.fromHtml 结果）的 TextView，其中的链接可点。
 */
public class RichTextView extends AppCompatTextView {

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
