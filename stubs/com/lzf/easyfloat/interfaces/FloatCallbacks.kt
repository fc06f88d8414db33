// Stand-in for EasyFloat (com.lzf.easyfloat), written from this project's callers.
package com.lzf.easyfloat.interfaces

import android.view.View

/** Kotlin DSL form of the float callbacks: registerCallback { createResult { ok, msg, view -> } }. */
class FloatCallbacks {

    internal var builder: Builder? = null

    inner class Builder {
        internal var createdResult: ((Boolean, String?, View?) -> Unit)? = null

        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createdResult = action
        }
    }

    fun registerListener(builder: Builder.() -> Unit) {
        this.builder = Builder().also(builder)
    }
}
