// Stand-in for hi-dhl Binding (com.hi.dhl.binding), written from this project's callers.
package com.hi.dhl.binding.viewbind;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hi.dhl.binding.BindingKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls the generated binding class's static inflate / bind methods. */
final class BindingReflection {

    private BindingReflection() {
    }

    static <T extends ViewBinding> T inflate(Class<T> classes, LayoutInflater inflater) {
        return invoke(classes, BindingKt.inflateMethod(classes), inflater);
    }

    static <T extends ViewBinding> T bind(Class<T> classes, View root) {
        return invoke(classes, BindingKt.bindMethod(classes), root);
    }

    private static <T extends ViewBinding> T invoke(Class<T> classes, Method method, Object arg) {
        try {
            return classes.cast(method.invoke(null, arg));
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot create " + classes.getName(), cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot create " + classes.getName(), e);
        }
    }
}
