// Stand-in for hi-dhl Binding (com.hi.dhl.binding), written from this project's callers.
package com.hi.dhl.binding.viewbind;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * {@code private val binding by ActivityViewBinding(XBinding::class.java, this)}.
 * On first read the binding is bound to the content view the activity already set, or, when there
 * is none, inflated with {@code XBinding.inflate(LayoutInflater)} and set as the content view.
 * It is dropped when the activity is destroyed.
 */
public class ActivityViewBinding<T extends ViewBinding> implements ReadOnlyProperty<Activity, T> {

    private final Class<T> classes;
    private T viewBinding;
    private boolean watching;

    /**
     * The activity argument is ignored in this stub, and the destroy watch is set up on the first
     * read by watchDestroy, whereas the library registers it when the delegate is built.
     */
    public ActivityViewBinding(@NonNull Class<T> classes, @NonNull Activity activity) {
        this.classes = classes;
    }

    @Override
    public T getValue(Activity thisRef, @NonNull KProperty<?> property) {
        if (viewBinding != null) {
            return viewBinding;
        }
        T binding = null;
        // This stub first tries to bind a content view the activity already set and inflates only
        // when that fails, whereas the library always inflates the layout and calls setContentView
        // on the first read.
        ViewGroup content = thisRef.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            try {
                binding = BindingReflection.bind(classes, root);
            } catch (RuntimeException e) {
                // The content view is another layout: fall back to inflating our own.
                binding = null;
            }
        }
        if (binding == null) {
            binding = BindingReflection.inflate(classes, thisRef.getLayoutInflater());
            thisRef.setContentView(binding.getRoot());
        }
        viewBinding = binding;
        watchDestroy(thisRef);
        return binding;
    }

    private void destroyed() {
        viewBinding = null;
    }

    private void watchDestroy(final Activity activity) {
        if (watching) {
            return;
        }
        watching = true;
        if (activity instanceof LifecycleOwner) {
            final Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this);
                        destroyed();
                    }
                }
            });
            return;
        }
        final Application application = activity.getApplication();
        Application.ActivityLifecycleCallbacks callbacks = new DestroyCallbacks() {
            @Override
            public void onActivityDestroyed(@NonNull Activity destroyedActivity) {
                if (destroyedActivity != activity) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    activity.unregisterActivityLifecycleCallbacks(this);
                } else if (application != null) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
                destroyed();
            }
        };
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(callbacks);
        } else if (application != null) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    /** Only onActivityDestroyed matters here. */
    private abstract static class DestroyCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }
    }
}
