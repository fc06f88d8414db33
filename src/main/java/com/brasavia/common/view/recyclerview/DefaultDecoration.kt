/*
 * Builds a DefaultDecoration set to grid orientation, with the given divider value and a
 * transparent color.
 */
package com.brasavia.common.view.recyclerview

import android.content.Context
import android.graphics.Color

fun defaultGrid(context: Context, divider: Int): DefaultDecoration =
        DefaultDecoration(context).apply {
            orientation = DividerOrientation.GRID
            setDivider(divider)
            color = Color.TRANSPARENT
        }
