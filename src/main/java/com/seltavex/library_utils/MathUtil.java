/*
 * BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 rounded to 2 places gives
 * 2.68.
 */
package com.seltavex.library_utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MathUtil {
    private MathUtil() {
    }

    /** 四舍五入保留 scale 位小数。 */
    public static double getFormat(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
