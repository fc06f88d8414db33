/*
 * Lazily reads a String fragment argument by key. A missing or non-String value falls back to
 * defaultValue, and it throws IllegalArgumentException with the key when that is null too.
 */
package com.brasavia.word.fragment

import androidx.fragment.app.Fragment

class StudyListStringArgument2(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: Any?
) : Function0<String> {
    override fun invoke(): String {
        val value = fragment.arguments?.get(key) as? String
        return (value ?: defaultValue ?: throw IllegalArgumentException(key)) as String
    }
}
