/*
 * Lazily reads a Long fragment argument by key. A missing or non-Long value falls back to
 * defaultValue, and it throws IllegalArgumentException with the key when that is null too.
 */
package com.brasavia.word.fragment

import androidx.fragment.app.Fragment

class StudyListLongArgument(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: Any?
) : Function0<Long> {
    override fun invoke(): Long {
        val value = fragment.arguments?.get(key) as? Long
        return (value ?: defaultValue ?: throw IllegalArgumentException(key)) as Long
    }
}
