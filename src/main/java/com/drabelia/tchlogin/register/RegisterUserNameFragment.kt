/*
 * Collects a new user's real name and shows the school and subject picked on other registration
 * screens, then sends the registration request. Name, school and subject are read from the views,
 * while phone, password, location and the chosen school and subject ids come from the
 * activity-scoped RegisterViewModel. Every text change and every return to this screen re-runs
 * checkBtnState to enable or disable the complete button. On success, the phone and password go in
 * a bundle to the LoginFragment found in the stack, and the shared registration data is cleared.
 */
package com.drabelia.tchlogin.register

import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.brasavia.common.utils.PreferenceHelper
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.DeviceUtils
import com.drabelia.mkbase.utils.InputFliterUtil
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.base.BaseFullScreenFragment
import com.drabelia.tchlogin.constant.LoginWebPath
import com.drabelia.tchlogin.databinding.FragmentRegisterUserNameBinding
import com.drabelia.tchlogin.fragment.LoginFragment
import com.drabelia.tchlogin.register.viewmodel.RegisterViewModel
import com.brasavia.login.view.InputView
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.disposables.Disposable

class RegisterUserNameFragment : BaseFullScreenFragment(), View.OnClickListener,
    InputView.TextChangeListener {
    /**
     * Scoped to the activity, so it holds the same registration data that the earlier steps and
     * the school and subject pickers write into.
     */
    private val viewModel: RegisterViewModel by activityViewModels()
    private val binding by FragmentViewBinding(FragmentRegisterUserNameBinding::class.java, this)
    override fun getLayoutId(): Int = R.layout.fragment_register_user_name
    /**
     * Holds the registration request so that taps while it is still running are ignored.
     */
    private var mDisposable: Disposable? = null
    override fun initView() {
        val back: View? = findViewById(R.id.iv_back)
        back?.setOnClickListener(this)
        binding.llUserName.setTextChangeListener(this)
        binding.rlSelectSchool.setOnClickListener(this)
        binding.rlSelectSubject.setOnClickListener(this)
        binding.tvComplete.setOnClickListener(this)
        binding.svFlow.setStep(3)
        //输入姓名：中文过滤并限制长度
        binding.llUserName.editText.filters = arrayOf<InputFilter>(
            InputFliterUtil.ChineseFilter(),
            InputFliterUtil.LengthFilter(MAX_NAME_LENGTH)
        )
        // Runs once on setup so the button starts disabled while every field is still empty.
        checkBtnState()
    }

    override fun onVisible() {
        super.onVisible()
        // Re-read on each return here because the school and subject are chosen on other screens
        // and stored in the view model.
        binding.tvSchoolName.text = viewModel.data.value?.school?.name
        binding.tvSubjectName.text = viewModel.data.value?.subject?.subject_name
        checkBtnState()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> pop()
            R.id.rl_select_school -> start(RegisterCitySelectFragment())
            R.id.rl_select_subject -> {
                // Subjects can only be picked after a school, so both the shown school text and
                // the stored school object must be present.
                if (binding.tvSchoolName.text.toString().trim()
                        .isEmpty() || viewModel.data.value?.school == null
                ) {
                    ToastUtil.showToast("请先选择您任教的学校")
                    return
                }
                start(RegisterSubjectFragment.newInstance())
            }
            R.id.tv_Complete -> checkAndRegister()
        }
    }

    override fun onInvisible() {
        // Hides the keyboard before the screen is left so it does not stay open on the next
        // screen.
        hideSoftInput()
        super.onInvisible()
    }

    /**
     * Enables the button only when name, school and subject are all non-blank after trimming. Name
     * length is not checked here, only in checkAndRegister.
     */
    private fun checkBtnState() {
        val name = binding.llUserName.text?.trim() ?: ""
        val school = binding.tvSchoolName.text.toString().trim()
        val subject = binding.tvSubjectName.text.toString().trim()
        binding.tvComplete.isEnabled =
            TextUtils.isEmpty(name).not() && TextUtils.isEmpty(school).not() && TextUtils.isEmpty(
                subject
            ).not()
    }

    override fun onTextChange(input: String?) {
        checkBtnState()
    }

    private fun checkAndRegister() {
        val name = binding.llUserName.text?.trim() ?: ""
        val school = binding.tvSchoolName.text.toString().trim()
        val subject = binding.tvSubjectName.text.toString().trim()
        // Trimmed name must be 2 to MAX_NAME_LENGTH characters; for example "李" (length 1) shows
        // the name hint and stops.
        if (TextUtils.isEmpty(name) || name.length < 2 || name.length > MAX_NAME_LENGTH) {
            ToastUtil.showToast(R.string.register_user_name_hint)
            return
        }
        if (TextUtils.isEmpty(school)) {
            ToastUtil.showToast(R.string.register_user_school_hint)
            return
        }
        if (TextUtils.isEmpty(subject)) {
            ToastUtil.showToast(R.string.register_user_subject_hint)
            return
        }
        // Skips the request while the previous one is still running, so repeated taps send one
        // registration.
        if (mDisposable.isRunning()) {
            return
        }
        // Field values read from the view model are passed as they are, including null when a
        // value is missing.
        mDisposable = MkHttp.get(LoginWebPath.registerbymobile())
            .add("mobile", viewModel.data.value?.phone)
            .add("guid", viewModel.data.value?.safeId)
            .add("password", viewModel.data.value?.password)
            .add("repassword", viewModel.data.value?.password)
            .add("userType", "1")
            .add("schoolId", viewModel.data.value?.school?.id)
            .add("subjectId", viewModel.data.value?.subject?.id)
            .add("realName", name)
            .add("place", viewModel.data.value?.address)
            .add("longitude", viewModel.data.value?.longitude)
            .add("latitude", viewModel.data.value?.latitude)
            .add("os", "android")
            .add("deviceModel", Build.MODEL)
            .add("deviceId", DeviceUtils.getMacAddress())
            .setAssemblyEnabled(false)
            .asResponse(Any::class.java)
            .lifeOnMain(this)
            .subscribe({
                ToastUtil.showToast("注册成功")
                // Reuses the LoginFragment already in the stack and hands it the new phone and
                // password, with OVERWRITE_NAME set to true.
                val pop = findFragment(LoginFragment::class.java)
                pop.putNewBundle(
                    bundleOf(
                        "PHONE_NAME" to viewModel.data.value?.phone,
                        "PASSWORD" to viewModel.data.value?.password,
                        "OVERWRITE_NAME" to true
                    )
                )
                start(pop, 2)
                // Clears the shared registration data and the stored "Register" preference only
                // after the server reports success.
                viewModel.data.value = null
                PreferenceHelper.removeRegister("Register")
            }) { t -> t.show() }
    }

    companion object {
        fun newInstance() = RegisterUserNameFragment()

        /**
         * Same limit is used by the input length filter and by the check in checkAndRegister.
         */
        const val MAX_NAME_LENGTH = 20
    }


}
