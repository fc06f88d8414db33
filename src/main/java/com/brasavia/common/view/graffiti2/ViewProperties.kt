/*
 * Holds a view's scale, translation and rotation, defaulting to an untransformed state.
 */
package com.brasavia.common.view.graffiti2

data class ViewProperties(
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val translationX: Float = 0f,
    val translationY: Float = 0f,
    val rotation: Float = 0f
)
