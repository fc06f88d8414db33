/*
 * Lazily creates a view binding for a custom ViewGroup by calling a static inflate method found
 * through reflection, and caches the result for later reads. The constructor picks the form that
 * takes a parent or the form that takes only an inflater, depending on whether a parent was given.
 * getValue calls that method on first access.
 */
package com.hi.dhl.binding.viewbind

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.inflateMethod
import com.hi.dhl.binding.inflateMethodWithViewGroup
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewGroupViewBinding<T : ViewBinding> internal constructor(
    classes: Class<T>,
    val inflater: LayoutInflater,
    val viewGroup: ViewGroup? = null
) : ReadOnlyProperty<ViewGroup, T> {

    private val layoutInflater: Method =
        if (viewGroup != null) classes.inflateMethodWithViewGroup() else classes.inflateMethod()
    private var viewBinding: T? = null

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {

        // Inflation happens once per delegate, and later reads return the cached binding.
        if (viewBinding == null) {
            viewBinding = if (viewGroup != null) {
                // The method is static, so the receiver passed to invoke is null.
                layoutInflater.invoke(null, inflater, viewGroup) as T
            } else {
                layoutInflater.invoke(null, inflater) as T
            }

            // Without a parent the inflated root has to be attached manually
            if (viewGroup == null) {
                thisRef.addView(viewBinding!!.root)
            }
        }
        return viewBinding as T
    }

    private fun destroyed() {
        this.viewBinding = null
    }
}
