/*
 * Full-screen dialog in which a user changes their password. All three inputs are filtered for
 * emoji, spaces and a 16-character limit, checked in a fixed order on submit, and then posted as a
 * form. The isCustomized flag only chooses between two sets of field and button backgrounds. While
 * the user types, beforeTextChanged installs a shared listener on PwdInputFliterUtil that hides
 * the keyboard and shows a 16-character warning, and dismiss clears that listener again. Success
 * shows a toast and closes the dialog, while failure shows the error text and keeps the inputs.
 */
package com.brasavia.common.user

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import com.brasavia.common.R
import com.brasavia.common.config.WebPath
import com.brasavia.common.databinding.DialogModifyPwdBinding
import com.brasavia.common.utils.PwdInputFliterUtil
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.drabelia.mkbase.ext.errorMsg
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.InputFliterUtil
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.ToastUtil
import com.weikaiyun.fragmentation.SupportHelper

class ModifyPwdDialog(
    context: Context,
    var userId: String = "",
    var isCustomized: Boolean = true
) : Dialog(context, R.style.BaseDialogTheme), View.OnClickListener, TextWatcher {
    companion object{
        val weakPwd: List<String> = arrayListOf(
            "111111"
        )
    }

    private val binding by DialogViewBinding(DialogModifyPwdBinding::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_modify_pwd)
        // Stretches the window to match its parent in both directions so the dialog layout fills
        // the screen.
        window?.apply {
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (isCustomized) {
            binding.etOldpassword.setBackgroundResource(R.drawable.psd_edt_bg)
            binding.etNewpassword.setBackgroundResource(R.drawable.psd_edt_bg)
            binding.etCnewpassword.setBackgroundResource(R.drawable.psd_edt_bg)
            binding.btnModifyPassword.setBackgroundResource(R.drawable.weak_selector_pad)
        } else {
            binding.etOldpassword.setBackgroundResource(R.drawable.psd_edt_phone_bg)
            binding.etNewpassword.setBackgroundResource(R.drawable.psd_edt_phone_bg)
            binding.etCnewpassword.setBackgroundResource(R.drawable.psd_edt_phone_bg)
            binding.btnModifyPassword.setBackgroundResource(R.drawable.weak_selector_phone)

        }
        // Touching the root view hides the keyboard; returning false lets the touch continue to
        // other handlers.
        findViewById<View>(R.id.view_root).setOnTouchListener { v: View, _: MotionEvent ->
            SupportHelper.hideSoftInput(v)
            false
        }
        // Every field gets the same three filters: emoji rejection, a 16-character cap from
        // LengthFilterHideInput, and space rejection.
        binding.etOldpassword.filters = arrayOf(
            InputFliterUtil.EmojiFilter(),
            PwdInputFliterUtil.LengthFilterHideInput(16),
            InputFliterUtil.SpaceFilter()
        )
        binding.etNewpassword.filters = arrayOf(
            InputFliterUtil.EmojiFilter(),
            PwdInputFliterUtil.LengthFilterHideInput(16),
            InputFliterUtil.SpaceFilter()
        )
        binding.etCnewpassword.filters = arrayOf(
            InputFliterUtil.EmojiFilter(),
            PwdInputFliterUtil.LengthFilterHideInput(16),
            InputFliterUtil.SpaceFilter()
        )
        // The dialog itself watches all three fields, so beforeTextChanged runs on an edit in any
        // of them.
        binding.etOldpassword.addTextChangedListener(this)
        binding.etNewpassword.addTextChangedListener(this)
        binding.etCnewpassword.addTextChangedListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.btnModifyPassword.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismiss()
            R.id.btn_modify_password -> {
                hideSoftInput()
                modifyPassword()
            }
        }
    }

    /**
     * Hides the keyboard for whichever view in this window has focus, and does nothing when no
     * view is focused.
     */
    fun hideSoftInput() {
        window?.currentFocus?.apply {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                windowToken,
                0
            )
        }
    }

    /**
     * Empties all three fields and puts focus back on the old-password field.
     */
    fun resetData() {
        binding.etOldpassword.setText("")
        binding.etNewpassword.setText("")
        binding.etCnewpassword.setText("")
        binding.etOldpassword.requestFocus()
    }

    /**
     * Stops at the first failed check and marks that field: empty old, empty new, empty
     * confirmation, new length outside 6..16, then mismatch. For example, new '12345' with
     * confirmation '12345' fails on length before the match is checked.
     */
    private fun modifyPassword() {
        // Clears earlier error markers so only the current failure is shown.
        binding.etOldpassword.error = null
        binding.etNewpassword.error = null
        binding.etCnewpassword.error = null
        val oldPsd = binding.etOldpassword.text.toString()
        val newPsd = binding.etNewpassword.text.toString()
        val newPsdAgain = binding.etCnewpassword.text.toString()
        if (TextUtils.isEmpty(oldPsd)) {
            binding.etOldpassword.requestFocus()
            binding.etOldpassword.error = "请输入旧密码"
            return
        }
        if (TextUtils.isEmpty(newPsd)) {
            binding.etNewpassword.requestFocus()
            binding.etNewpassword.error = "请输入新密码"
            return
        }
        if (TextUtils.isEmpty(newPsdAgain)) {
            binding.etCnewpassword.requestFocus()
            binding.etCnewpassword.error = "请再次输入新密码"
            return
        }
        if (!isPasswordOneValid(newPsd)) {
            binding.etNewpassword.requestFocus()
            binding.etNewpassword.error = "请输入6-16位密码"
            return
        }
        if (!TextUtils.equals(newPsd, newPsdAgain)) {
            binding.etCnewpassword.requestFocus()
            binding.etCnewpassword.error = "两次新密码不一致"
            return
        }
        // Reached only after every check passes; userId is sent both as userId and as optUserId.
        MkHttp.postForm(WebPath.getModifypasswordUrl())
            .add("userId", userId)
            .add("oldPassWord", oldPsd)
            .add("newPassWord", newPsd)
            .add("optUserId", userId)
            .asResponse(Any::class.java)
            .compose(RxTransformer.showLoading())
            .subscribe({
                ToastUtil.showToast("密码修改成功")
                dismiss()
            }, {
                ToastUtil.showToast(it.errorMsg)
            }).isDisposed
    }

    /**
     * Hides the keyboard before closing and clears the shared listener, whose callback refers back
     * to this dialog.
     */
    override fun dismiss() {
        hideSoftInput()
        PwdInputFliterUtil.listener = null
        super.dismiss()
    }

    /**
     * Checks length only, with both ends inclusive: 6 and 16 pass, while 5 and 17 fail.
     */
    private infix fun isPasswordOneValid(password_one: String) =
        password_one.length in 6..16

    /**
     * Replaces the shared static listener on every edit. Its callback hides the keyboard and shows
     * the 16-character limit message.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        PwdInputFliterUtil.listener = object :PwdInputFliterUtil.imageLoadListener{
            override fun loadOver() {
                hideSoftInput()
                var warnMsg = "最多支持输入%s字符".format(16)
                ToastUtil.showToast(warnMsg)
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

}
