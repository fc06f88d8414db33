/*
 * Shows the popup_danmu_prompt layout as a popup window, and the popup closes itself when the
 * rlPrompt view is tapped. containerView exposes the popup's content view for LayoutContainer view
 * lookups.
 */
package com.brasavia.classroom.interaction.view.answergroup.danmu.dailog

import android.content.Context
import android.view.View

import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.PopupDanmuPromptBinding
import com.brasavia.common.view.binding.BasePopupWindowViewBinding

import kotlinx.android.extensions.LayoutContainer

import razerdp.basepopup.BasePopupWindow

/**
 * 弹幕提示弹窗
 */
class DanmuPromptPopup(context: Context) : BasePopupWindow(context),LayoutContainer {

    private val binding by BasePopupWindowViewBinding(PopupDanmuPromptBinding::class.java)

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_danmu_prompt)

    /**
     * A getter rather than a stored value, so it always returns the popup's current contentView.
     */
    override val containerView: View get() = contentView

    init {
        // This is the only dismissal handler set in this class.
        binding.rlPrompt.setOnClickListener { dismiss() }
    }
}
