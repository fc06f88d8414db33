// Stand-in for hi-dhl Binding (com.hi.dhl.binding), written from this project's callers.
package com.hi.dhl.binding.viewbind;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * {@code private val binding by DialogViewBinding(XBinding::class.java[, lifecycle])}.
 * On first read the binding is bound to the dialog's content view if one was set, otherwise it is
 * inflated with {@code XBinding.inflate(LayoutInflater)} and set as the dialog's content view.
 * With a lifecycle, the binding is dropped when that lifecycle is destroyed.
 */
public class DialogViewBinding<T extends ViewBinding> implements ReadOnlyProperty<Dialog, T> {

    private final Class<T> classes;
    private T viewBinding;

    public DialogViewBinding(@NonNull Class<T> classes) {
        this(classes, null);
    }

    public DialogViewBinding(@NonNull Class<T> classes, @Nullable final Lifecycle lifecycle) {
        this.classes = classes;
        if (lifecycle != null) {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this);
                        viewBinding = null;
                    }
                }
            });
        }
    }

    @Override
    public T getValue(Dialog thisRef, @NonNull KProperty<?> property) {
        if (viewBinding != null) {
            return viewBinding;
        }
        T binding = null;
        ViewGroup content = thisRef.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            try {
                binding = BindingReflection.bind(classes, root);
            } catch (RuntimeException e) {
                binding = null;
            }
        }
        if (binding == null) {
            binding = BindingReflection.inflate(classes, thisRef.getLayoutInflater());
            thisRef.setContentView(binding.getRoot());
        }
        viewBinding = binding;
        return binding;
    }
}
