/*
 * Keeps a shared registry of shown popups and gives Java callers static wrappers around the
 * Context.dialog extension. Each wrapper forwards its arguments to Context.dialog, which shows the
 * popup and registers it through addToManager. dismissAll then closes every registered popup that
 * is still reachable and empties the registry.
 */
package com.drabelia.mkbase.view

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.drabelia.mkbase.utils.LogUtils
import java.lang.ref.WeakReference

class CommonDialog {
    companion object {
        /**
         * Weak references let popups that are no longer used elsewhere be garbage-collected, and
         * their empty entries stay in the list until dismissAll clears it.
         */
        private val dialogList = mutableListOf<WeakReference<BasePopupView>>()

        /**
         * 添加一个弹框
         * @param dialog BasePopupView
         * @return BasePopupView
         */
        fun addToManager(dialog: BasePopupView): BasePopupView {
            // The same instance is returned so that calls can chain, as in show().addToManager().
            dialogList.add(WeakReference(dialog))

            return dialog
        }

        @JvmStatic
        fun dismissAll() {
            dialogList.forEach {
                // Entries whose popup has already been collected return null and are skipped.
                it.get()?.dismiss()
            }

            dialogList.clear()

            LogUtils.i("清空所有通用弹窗")
        }

        @JvmStatic
        @JvmOverloads
        fun javaShow(
            context: Context?,
            message: String?,
            okButtonCaption: String? = "确定",
            click: (() -> Unit)?
        ): BasePopupView? {
            // A null context shows nothing and returns null; the title is passed as null here.
            return context?.dialog(
                null,
                message = message,
                okButtonCaption = okButtonCaption,
                okDialogBtn = click
            )
        }

        @JvmStatic
        @JvmOverloads
        fun javaShowAll(
            context: Context?,
            title: String? = null,
            message: String?,
            okButtonCaption: String? = "确定",
            cancelButtonCaption: String? = "取消",
            click: (() -> Unit)?,
            cancel: (() -> Unit)?
        ): BasePopupView? {
            // Unlike javaShow, this also forwards the cancel caption and the cancel callback.
            return context?.dialog(
                title,
                message = message,
                okButtonCaption = okButtonCaption,
                cancelButtonCaption = cancelButtonCaption,
                okDialogBtn = click,
                noDialogBtn = cancel
            )
        }

        @JvmStatic
        @JvmOverloads
        fun javaShowOk(
            context: Context?,
            title: String? = null,
            message: String?,
            okButtonCaption: String? = "确定",
            onlyOkBtn: Boolean,
            click: (() -> Unit)?
        ): BasePopupView? {
            // When onlyOkBtn is true, Context.dialog shows only the confirm button.
            return context?.dialog(
                title,
                message = message,
                okButtonCaption = okButtonCaption,
                onlyOkBtn = onlyOkBtn,
                okDialogBtn = click
            )
        }
    }

}
