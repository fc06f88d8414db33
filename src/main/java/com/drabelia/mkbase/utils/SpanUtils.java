/*
 * Builds styled text one segment at a time. append and appendImage add a segment to a single
 * SpannableStringBuilder and record its range in segStart and segEnd. Each setter called after
 * that attaches its span to that latest range only. A setter called before any append, or after an
 * empty append, does nothing because the range is empty. create puts the builder into the
 * TextView, enabling link movement if a click span was set, and returns the same builder object.
 */
package com.drabelia.mkbase.utils;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 富文本拼接：append 一段文字后，随后的 setXxx 作用于这段文字，create 时设置到 TextView
 */
public final class SpanUtils {

    /**
     * These constants belong to this class and are mapped to DynamicDrawableSpan values in
     * appendImage rather than passed through.
     */
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * The current segment is [segStart, segEnd) in builder and is replaced by every append or
     * appendImage.
     */
    private int segStart;
    private int segEnd;
    /**
     * Set by the first click span and never reset.
     */
    private boolean hasClickSpan;

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        segStart = builder.length();
        // A null text is appended as empty, giving an empty segment that later setters skip.
        builder.append(text == null ? "" : text);
        segEnd = builder.length();
        return this;
    }

    /**
     * 追加一张图片，align 为 ALIGN_BOTTOM、ALIGN_BASELINE、ALIGN_CENTER 或 ALIGN_TOP
     * （ALIGN_TOP 与 ALIGN_CENTER 需要 Android 10，之前按 ALIGN_BASELINE 显示）
     */
    public SpanUtils appendImage(int resId, int align) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
        segStart = builder.length();
        // A non-breaking space is the placeholder char that the ImageSpan draws over. It is
        // appended even when the drawable fails to load, which leaves a plain space in the text.
        builder.append("\u00a0");
        segEnd = builder.length();
        if (drawable != null) {
            // Bounds are set to the intrinsic size because ImageSpan sizes the image from its
            // bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            int verticalAlignment;
            // On Q and later, both ALIGN_CENTER and ALIGN_TOP become center alignment. Any unknown
            // align value falls through to baseline.
            if (align == ALIGN_BOTTOM) {
                verticalAlignment = DynamicDrawableSpan.ALIGN_BOTTOM;
            } else if ((align == ALIGN_CENTER || align == ALIGN_TOP) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                verticalAlignment = DynamicDrawableSpan.ALIGN_CENTER;
            } else {
                verticalAlignment = DynamicDrawableSpan.ALIGN_BASELINE;
            }
            setSpan(new ImageSpan(drawable, verticalAlignment));
        }
        return this;
    }

    /**
     * 字号，单位 px
     */
    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    /**
     * 字号，isSp 为 true 时单位为 sp，否则为 px
     */
    public SpanUtils setFontSize(int size, boolean isSp) {
        setSpan(new AbsoluteSizeSpan(size, isSp));
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        setSpan(new ForegroundColorSpan(color));
        return this;
    }

    public SpanUtils setBold() {
        setSpan(new StyleSpan(Typeface.BOLD));
        return this;
    }

    /**
     * A null click span is ignored and does not turn on link movement.
     */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        if (clickSpan != null) {
            setSpan(clickSpan);
            hasClickSpan = true;
        }
        return this;
    }

    /**
     * 把拼好的文字设置到 TextView，并返回它
     */
    public SpannableStringBuilder create() {
        if (textView != null) {
            if (hasClickSpan) {
                // Without a movement method such as LinkMovementMethod, taps on the TextView do
                // not reach the ClickableSpan.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(builder);
        }
        return builder;
    }

    private void setSpan(Object span) {
        if (segEnd > segStart) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the segment
            // outside the span.
            builder.setSpan(span, segStart, segEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
