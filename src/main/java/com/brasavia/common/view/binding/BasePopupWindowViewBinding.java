/*
 * Kotlin read-only delegate that builds a view binding for a popup on first access. The first
 * getValue finds the binding class's static bind(View) by reflection, calls it on the popup's
 * content view and caches the result. The content view must already exist at that first read, or
 * an IllegalStateException is thrown.
 */
package com.brasavia.common.view.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import razerdp.basepopup.BasePopupWindow;

/**
 * {@code private val binding by BasePopupWindowViewBinding(XBinding::class.java)}：
 * 首次读取时用 XBinding.bind(View) 绑定弹窗的内容 View（onCreateContentView 创建的那个），之后复用。
 */
public class BasePopupWindowViewBinding<T extends ViewBinding> implements ReadOnlyProperty<BasePopupWindow, T> {

    private final Class<T> classes;
    /**
     * Set on the first successful read and returned unchanged afterwards.
     */
    private T viewBinding;

    public BasePopupWindowViewBinding(@NonNull Class<T> classes) {
        this.classes = classes;
    }

    @Override
    public T getValue(BasePopupWindow thisRef, @NonNull KProperty<?> property) {
        if (viewBinding == null) {
            View content = thisRef.getContentView();
            if (content == null) {
                throw new IllegalStateException("The popup has no content view yet: " + classes.getName());
            }
            try {
                Method bind = classes.getMethod("bind", View.class);
                // A null receiver is passed because bind is static; cast checks that the result
                // really is a T.
                viewBinding = classes.cast(bind.invoke(null, content));
            } catch (InvocationTargetException e) {
                // Runtime exceptions thrown inside bind are rethrown as they are, while checked
                // causes are wrapped in IllegalStateException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException("Cannot bind " + classes.getName(), cause);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                throw new IllegalStateException("Cannot bind " + classes.getName(), e);
            }
        }
        return viewBinding;
    }
}
