// Stand-in for hi-dhl Binding (com.hi.dhl.binding), written from this project's callers.
@file:JvmName("BindingKt")

package com.hi.dhl.binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.hi.dhl.binding.viewbind.ViewGroupViewBinding
import java.lang.reflect.Method

/** The generated binding's static `inflate(LayoutInflater)`. */
fun <T : ViewBinding> Class<T>.inflateMethod(): Method =
    getMethod("inflate", LayoutInflater::class.java)

/** The generated binding's static `inflate(LayoutInflater, ViewGroup)` (layouts with a `<merge>` root). */
fun <T : ViewBinding> Class<T>.inflateMethodWithViewGroup(): Method =
    getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)

/** The generated binding's static `bind(View)`. */
fun <T : ViewBinding> Class<T>.bindMethod(): Method =
    getMethod("bind", View::class.java)

/**
 * Runs [destroyed] once when this owner reaches ON_DESTROY (at once if it is already destroyed).
 */
fun LifecycleOwner.observerWhenDestroyed(destroyed: () -> Unit) {
    val lifecycle = lifecycle
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        destroyed()
        return
    }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                destroyed()
            }
        }
    })
}

/** `private val binding by viewbind<XBinding>()` inside an Activity. */
inline fun <reified T : ViewBinding> Activity.viewbind(): ActivityViewBinding<T> =
    ActivityViewBinding(T::class.java, this)

/** `private val binding by viewbind<XBinding>()` inside a Fragment. */
inline fun <reified T : ViewBinding> Fragment.viewbind(): FragmentViewBinding<T> =
    FragmentViewBinding(T::class.java, this)

/** `private val binding by viewbind<XBinding>()` inside a custom ViewGroup. */
inline fun <reified T : ViewBinding> ViewGroup.viewbind(): ViewGroupViewBinding<T> =
    viewGroupBinding(T::class.java, this)

/**
 * Layouts with a `<merge>` root only have `inflate(LayoutInflater, ViewGroup)`, which attaches to
 * the parent by itself; other layouts are inflated alone and added by ViewGroupViewBinding.
 */
@PublishedApi
internal fun <T : ViewBinding> viewGroupBinding(classes: Class<T>, parent: ViewGroup): ViewGroupViewBinding<T> {
    val mergeLayout = try {
        classes.inflateMethodWithViewGroup()
        true
    } catch (e: NoSuchMethodException) {
        false
    }
    return ViewGroupViewBinding(classes, LayoutInflater.from(parent.context), if (mergeLayout) parent else null)
}
