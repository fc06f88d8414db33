/*
 * A shared Int callback that ignores its value and returns Unit.
 */
package com.brasavia.browser

object SavePicIntNoOp : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
