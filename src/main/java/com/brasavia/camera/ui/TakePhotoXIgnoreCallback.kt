/*
 * An (Int) -> Unit function object whose invoke discards its argument.
 */
package com.brasavia.camera.ui

private object TakePhotoXIgnoreCallback : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
