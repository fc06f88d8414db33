/*
 * Empty no-argument action; invoking it has no effect at all.
 */
package com.brasavia.homework.homeworkreport.fragment

internal object SubmitNoOpAction3 : () -> Unit {
    override fun invoke() {}
}
