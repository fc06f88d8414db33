/*
 * An (Int) -> Unit function object that ignores its argument and returns Unit.
 */
package com.brasavia.camera.ui

private object TakePhotoWithCropIgnoreCallback : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
