/*
 * Lazily reads an Int fragment argument by key. A missing or non-Int value falls back to
 * defaultValue, and it throws IllegalArgumentException with the key when that is null too.
 */
package com.brasavia.word.fragment

import androidx.fragment.app.Fragment

class QuesAddLearnSelectArgument(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: Any?
) : Function0<Int> {
    override fun invoke(): Int {
        val value = fragment.arguments?.get(key) as? Int
        return (value ?: defaultValue ?: throw IllegalArgumentException(key)) as Int
    }
}
