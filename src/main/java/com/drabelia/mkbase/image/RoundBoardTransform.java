/*
 * Draws the same as RoundBorderTransform, but its own class name in the cache keys keeps its
 * results cached separately.
 */
package com.drabelia.mkbase.image;

import com.drabelia.mkbase.glide.RoundBorderTransform;

/**
 * 圆角加描边，与 {@link RoundBorderTransform} 相同，roundingRadius为圆角半径(px)
 */
public class RoundBoardTransform extends RoundBorderTransform {

    public RoundBoardTransform(int roundingRadius) {
        super(roundingRadius);
    }
}
