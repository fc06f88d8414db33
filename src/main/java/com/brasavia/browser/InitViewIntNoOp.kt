/*
 * A shared Int callback that does nothing with its argument.
 */
package com.brasavia.browser

object InitViewIntNoOp : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
