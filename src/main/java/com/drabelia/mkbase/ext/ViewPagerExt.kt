/*
 * Adds ViewPager and ViewPager2 helpers: onPageSelected passes only page-selection events to a
 * lambda and ignores scroll callbacks, and forward/previous move currentItem by one page.
 */
package com.drabelia.mkbase.ext

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * Each call registers a new listener, so after two calls both actions run on every selection.
 */
fun ViewPager.onPageSelected(action: (position: Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            action(position)
        }
    })
}

fun ViewPager.forward() {
    currentItem += 1
}

fun ViewPager.previous() {
    currentItem -= 1
}

fun ViewPager2.onPageSelected(action: (position: Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            action(position)
        }
    })
}

fun ViewPager2.forward() {
    currentItem += 1
}

fun ViewPager2.previous() {
    currentItem -= 1
}
