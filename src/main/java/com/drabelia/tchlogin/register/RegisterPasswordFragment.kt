/*
 * Step 2 of registration, as set on the step indicator: the user enters a password twice. Next is
 * enabled only while both fields are non-empty. Tapping Next checks the password rules and that
 * the two entries match. It then writes the password into the activity-scoped RegisterViewModel
 * and pushes RegisterUserNameFragment.
 */
package com.drabelia.tchlogin.register

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.brasavia.common.utils.ToolUtils
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.base.BaseFullScreenFragment
import com.drabelia.tchlogin.databinding.FragmentRegisterPasswordBinding
import com.drabelia.tchlogin.register.viewmodel.RegisterViewModel
import com.brasavia.login.view.InputView

/**
 * @description：注册密码
 */
class RegisterPasswordFragment :
    BaseFullScreenFragment(),
    View.OnClickListener,
    InputView.TextChangeListener {

    private val binding by FragmentViewBinding(FragmentRegisterPasswordBinding::class.java, this)
    /**
     * This view model is scoped to the activity, so all registration fragments in that activity
     * share the data written here.
     */
    private val viewModel by activityViewModels<RegisterViewModel>()

    companion object {
        fun newInstance(): RegisterPasswordFragment {
            return RegisterPasswordFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_register_password
    }

    override fun initView() {
        binding.tvNext.setOnClickListener(this)
        binding.llPasswordOne.setTextChangeListener(this)
        binding.llPasswordTwo.setTextChangeListener(this)
        binding.svFlow.step = 2
        val backView: View? = findViewById(R.id.iv_back)
        backView?.setOnClickListener(this)
    }

    /**
     * The soft keyboard is hidden whenever this screen stops being visible, for example when the
     * next screen is pushed or on going back.
     */
    override fun onInvisible() {
        hideSoftInput()
        super.onInvisible()
    }

    /**
     * This only checks that both fields are non-empty; the length, character and match rules are
     * applied in checkAndNext.
     */
    private fun checkButtonState() {
        binding.tvNext.isEnabled =
            !TextUtils.isEmpty(binding.llPasswordOne.text) && !TextUtils.isEmpty(binding.llPasswordTwo.text)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                pop()
            }
            R.id.tv_Next -> {
                checkAndNext()
            }
        }
    }

    override fun onTextChange(input: String?) {
        checkButtonState()
    }

    private fun checkAndNext() {
        // Both entries are trimmed, so leading and trailing spaces never become part of the
        // password.
        val password_one = binding.llPasswordOne.text?.trim() ?: ""
        val password_two = binding.llPasswordTwo.text?.trim() ?: ""
        // Validity is checked before the match, so an invalid first entry gets its own message
        // even if the two entries differ.
        if (!isPasswordOneValid(password_one)) {
            ToastUtil.showToast(R.string.edit_password_error_invalid)
            return
        }
        if (password_one != password_two) {
            ToastUtil.showToast(R.string.edit_password_error_no_same_password)
            return
        }
        // The password is stored only if the shared data already holds a value; navigation happens
        // either way.
        viewModel.data.value?.also { it.password = password_one }
        start(RegisterUserNameFragment.newInstance())
    }

    private fun isPasswordOneValid(password_one: String): Boolean {
        val length = password_one.length
        // The length is counted after trimming and must be 6 to 16 inclusive: 5 characters fail,
        // while 6 and 16 pass this part of the check.
        return (length in 6..16) && (ToolUtils.isLetterDigit(password_one))
    }
}
