// Stand-in for hi-dhl Binding (com.hi.dhl.binding), written from this project's callers.
package com.hi.dhl.binding.viewbind;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * {@code private val binding by FragmentViewBinding(XBinding::class.java, this)}.
 * Once the fragment has a view, the binding is made with {@code XBinding.bind(view)} and dropped
 * when that view is destroyed. Read before the view exists (e.g. to return {@code binding.root}
 * from onCreateView), it is inflated with {@code XBinding.inflate(LayoutInflater)} and dropped
 * when the fragment is destroyed.
 */
public class FragmentViewBinding<T extends ViewBinding> implements ReadOnlyProperty<Fragment, T> {

    private final Class<T> classes;
    private T viewBinding;

    public FragmentViewBinding(@NonNull Class<T> classes, @NonNull Fragment fragment) {
        this.classes = classes;
    }

    @Override
    public T getValue(Fragment thisRef, @NonNull KProperty<?> property) {
        View view = thisRef.getView();
        if (viewBinding != null && (view == null || viewBinding.getRoot() == view)) {
            return viewBinding;
        }
        final T binding;
        LifecycleOwner owner;
        if (view != null) {
            binding = BindingReflection.bind(classes, view);
            owner = thisRef.getViewLifecycleOwner();
        } else {
            binding = BindingReflection.inflate(classes, thisRef.getLayoutInflater());
            owner = thisRef;
        }
        viewBinding = binding;
        dropOnDestroy(owner.getLifecycle(), binding);
        return binding;
    }

    private void dropOnDestroy(final Lifecycle lifecycle, final T binding) {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            // Still handed out for this read, but not kept.
            if (viewBinding == binding) {
                viewBinding = null;
            }
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                    if (viewBinding == binding) {
                        viewBinding = null;
                    }
                }
            }
        });
    }
}
