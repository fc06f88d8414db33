/*
 * Supplies InputFilter implementations for text fields. Each filter gets the range
 * source[start,end) that is about to replace dest[dstart,dend), and returns null to accept it
 * unchanged, an empty string to reject it, or a shortened or cleaned copy. The character filters
 * drop unwanted characters and keep the rest. The length filters first work out how much room dest
 * leaves once the replaced span is removed, then keep only a prefix of the source that fits.
 * isChinese is shared by the Chinese-only filter and the weighted length filter, while the numeric
 * filter judges the whole text the field would hold and accepts or rejects the edit as a unit.
 */
package com.drabelia.mkbase.utils;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入框常用 InputFilter
 */
public final class InputFliterUtil {

    private InputFliterUtil() {
    }

    /**
     * 过滤表情符号
     */
    public static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // FilterEmojiUtil does both the detection and the stripping. Returning null when no
            // emoji is found keeps the original source as typed.
            String input = source.subSequence(start, end).toString();
            if (!FilterEmojiUtil.INSTANCE.containsEmoji(input)) {
                return null;
            }
            return FilterEmojiUtil.INSTANCE.filterEmoji(input);
        }
    }

    /**
     * 过滤空白字符
     */
    public static class SpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The builder is created lazily at the first whitespace char and is seeded with the
            // chars before it, so input with no whitespace allocates nothing and returns null.
            // Example: "a b" gives sb = "a" at i=1, then 'b' is appended, so "ab" is returned.
            StringBuilder sb = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isWhitespace(c)) {
                    if (sb == null) {
                        sb = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (sb != null) {
                    sb.append(c);
                }
            }
            return sb == null ? null : sb.toString();
        }
    }

    /**
     * 只允许输入汉字
     */
    public static class ChineseFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // This uses the same lazy-builder scheme as SpaceFilter, with isChinese as the keep
            // test, so text made only of CJK ideographs returns null. Because isChinese checks
            // single chars, surrogate pairs are always dropped.
            StringBuilder sb = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (!isChinese(c)) {
                    if (sb == null) {
                        sb = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (sb != null) {
                    sb.append(c);
                }
            }
            return sb == null ? null : sb.toString();
        }
    }

    /**
     * 限制最多输入 max 个字符
     */
    public static class LengthFilter extends InputFilter.LengthFilter {
        /**
         * Delegates entirely to the platform LengthFilter, which counts UTF-16 chars.
         */
        public LengthFilter(int max) {
            super(max);
        }
    }

    /**
     * 限制最多输入 max 个字符，超出时收起软键盘并提示
     */
    public static class LengthFilterHideInput implements InputFilter {
        /**
         * Maximum number of UTF-16 chars the whole field may hold.
         */
        private final int max;
        /**
         * Used to hide the keyboard only when it is an Activity; any other context still gets the
         * toast.
         */
        private final Context context;

        public LengthFilterHideInput(int max, Context context) {
            this.max = max;
            this.context = context;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left once the span being replaced is removed. Example: with max 10,
            // dest "12345678" and "abc" typed at the end (dstart = dend = 8), keep = 10 - 8 = 2,
            // which is less than 3, so the over-limit handler runs and "ab" is returned.
            int keep = max - (dest.length() - (dend - dstart));
            if (keep >= end - start) {
                return null;
            }
            // The keyboard hide and the toast fire on every over-limit edit, including ones where
            // nothing fits.
            onOverLimit();
            if (keep <= 0) {
                return "";
            }
            int subEnd = start + keep;
            // If the cut would end on the first half of a surrogate pair, the end steps back one
            // char so no lone high surrogate is inserted. If that leaves nothing, the edit is
            // rejected.
            if (Character.isHighSurrogate(source.charAt(subEnd - 1))) {
                subEnd--;
                if (subEnd == start) {
                    return "";
                }
            }
            return source.subSequence(start, subEnd);
        }

        /**
         * Hides the soft keyboard from the focused view's window when the context is an Activity
         * that has a focused view. The toast naming the limit is shown in every case.
         */
        private void onOverLimit() {
            if (context instanceof Activity) {
                View focus = ((Activity) context).getCurrentFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (focus != null && imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
            ToastUtil.showToast("最多支持输入" + max + "字符");
        }
    }

    /**
     * 限制长度，汉字按 2 个字符计
     */
    public static class ChineseMultipleLengthFilter implements InputFilter {
        /**
         * Budget in weighted units: each CJK ideograph counts 2 and every other char counts 1.
         */
        private final int max;

        public ChineseMultipleLengthFilter(int max) {
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Weight of the dest text that survives the edit, meaning everything outside the
            // replaced span.
            int used = count(dest, 0, dstart) + count(dest, dend, dest.length());
            int keep = max - used;
            int i = start;
            // Takes source chars greedily while the remaining budget covers each one's weight, and
            // stops at the first char that does not fit. Example: with max 5, empty dest and
            // source "中a中b", the weights 2+1+2 use up the budget, 'b' needs 1 with 0 left, so
            // "中a中" is returned.
            while (i < end) {
                int len = isChinese(source.charAt(i)) ? 2 : 1;
                if (keep < len) {
                    break;
                }
                keep -= len;
                i++;
            }
            // The whole source fits, so null keeps it unchanged.
            if (i == end) {
                return null;
            }
            // Drops a trailing high surrogate so a surrogate pair is not split.
            if (i > start && Character.isHighSurrogate(source.charAt(i - 1))) {
                i--;
            }
            return source.subSequence(start, i);
        }

        /**
         * Sums the weights of s over the range [from, to).
         */
        private static int count(CharSequence s, int from, int to) {
            int n = 0;
            for (int i = from; i < to; i++) {
                n += isChinese(s.charAt(i)) ? 2 : 1;
            }
            return n;
        }
    }

    /**
     * 限制为 0 到 maxValue 之间的数字，小数位最多 decimalDigits 位（0 表示只能输入整数）
     */
    public static class NumRangeInputFilter implements InputFilter {
        /**
         * The upper bound is inclusive. The lower bound of 0 follows from rejecting '-'.
         */
        private final float maxValue;
        /**
         * Maximum digits after the point; 0 or less forbids a point entirely.
         */
        private final int decimalDigits;

        public NumRangeInputFilter(float maxValue, int decimalDigits) {
            this.maxValue = maxValue;
            this.decimalDigits = decimalDigits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the full text the field would hold after this edit and judges that text.
            // Returning "" rejects the whole edit rather than trimming it.
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            // An empty result, such as one left after deleting everything, is always allowed.
            if (result.isEmpty()) {
                return null;
            }
            int point = result.indexOf('.');
            if (point >= 0) {
                // Rejects a point when decimals are disabled, a second point, or too many
                // fractional digits. Example: with decimalDigits 2, "3.145" has 5 - 1 - 1 = 3
                // fractional digits, which is more than 2, so it is rejected.
                if (decimalDigits <= 0 || result.indexOf('.', point + 1) >= 0
                        || result.length() - point - 1 > decimalDigits) {
                    return "";
                }
            }
            for (int i = 0; i < result.length(); i++) {
                char c = result.charAt(i);
                // Only ASCII digits and '.' pass, so signs, exponents and spaces are rejected.
                if (c != '.' && (c < '0' || c > '9')) {
                    return "";
                }
            }
            // A lone "." is accepted as an intermediate state; otherwise it would reach parseFloat
            // and be rejected.
            if (".".equals(result)) {
                return null;
            }
            try {
                // The comparison is strict, so a value equal to maxValue is accepted. Example:
                // with maxValue 100, "100" passes and "100.5" is rejected.
                return Float.parseFloat(result) > maxValue ? "" : null;
            } catch (NumberFormatException e) {
                return "";
            }
        }
    }

    /**
     * True for chars in the CJK Unified Ideographs, Extension A and Compatibility Ideographs
     * blocks; Latin letters, digits and punctuation give false.
     */
    private static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }
}
