/*
 * A nullable-Int callback that does nothing, for callers that must supply one.
 */
package com.brasavia.browser

object EmptyIntCallback : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
    }
}
