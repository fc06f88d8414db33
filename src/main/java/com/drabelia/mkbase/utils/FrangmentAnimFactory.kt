/*
 * Provides the two fragment transition sets, vertical and horizontal, each built from four
 * animation resources passed in the same enter, pop-exit, pop-enter, exit order.
 */
package com.drabelia.mkbase.utils

import com.drabelia.mkbase.R
import com.weikaiyun.fragmentation.animation.FragmentAnimator

/**
 * 竖向动画效果
 */
fun verticalAnim(): FragmentAnimator {
    return FragmentAnimator(
        R.anim.v_fragment_enter, R.anim.v_fragment_pop_exit,
        R.anim.v_fragment_pop_enter, R.anim.v_fragment_exit
    )
}

/**
 * 横向动画效果
 */
fun horizontalAnim(): FragmentAnimator? {
    return FragmentAnimator(
        R.anim.h_fragment_enter, R.anim.h_fragment_pop_exit,
        R.anim.h_fragment_pop_enter, R.anim.h_fragment_exit
    )
}
