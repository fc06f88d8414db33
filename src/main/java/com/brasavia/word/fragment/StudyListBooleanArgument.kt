/*
 * Lazily reads a Boolean fragment argument by key. A missing or non-Boolean value falls back to
 * defaultValue, and it throws IllegalArgumentException with the key when that is null too.
 */
package com.brasavia.word.fragment

import androidx.fragment.app.Fragment

class StudyListBooleanArgument(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: Any?
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val value = fragment.arguments?.get(key) as? Boolean
        return (value ?: defaultValue ?: throw IllegalArgumentException(key)) as Boolean
    }
}
