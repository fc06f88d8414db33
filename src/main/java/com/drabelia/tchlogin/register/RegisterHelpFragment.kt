/*
 * Shows a support phone number and lets the user dial it with a tap. initView sets up the back and
 * tap handlers, then requests the support phone list for the app type from PhoneHelper. The number
 * shown is the first entry's userMobile. If the list is empty or the request fails, PhoneHelper's
 * default number is shown instead. The tap handler dials whatever text is on screen at that
 * moment.
 */
package com.drabelia.tchlogin.register

import android.view.View
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.PhoneUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.base.BaseFullScreenFragment
import com.drabelia.tchlogin.constant.LoginWebPath
import com.drabelia.tchlogin.databinding.FragmentRegisterHelpBinding
import com.drabelia.tchlogin.helper.PhoneHelper
import com.drabelia.tchlogin.register.model.SupportPhoneModel
import com.rxjava.rxlife.life
import io.reactivex.disposables.Disposable

/**
 * @description：注册说明
 */
class RegisterHelpFragment : BaseFullScreenFragment() {
    private val binding: FragmentRegisterHelpBinding by FragmentViewBinding(
        FragmentRegisterHelpBinding::class.java,
        this
    )
    private var mDisposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_register_help
    }

    override fun initView() {
        val backView: View? = findViewById(R.id.iv_back)
        backView?.setOnClickListener {
            _mActivity.onBackPressed()
        }

        binding.tvHelpNumber.setOnClickListener {
            val number = binding.tvHelpNumber.text.toString()
            PhoneUtils.dial(number.trim())
        }

        showPhone()
    }

    private fun showPhone() {
        // This returns early while a previous lookup is still running, so repeated calls don't
        // stack requests.
        if (mDisposable.isRunning()) return
        mDisposable = MkHttp.get(LoginWebPath.getSupportPhone())
            .add("appType", PhoneHelper.getPhoneParamCode())
            .asResponseList(SupportPhoneModel::class.java)
            .compose(RxTransformer.switchSchedulers())
            .life(this)
            .subscribe({ it ->
                if (it.isNotEmpty())
                    // Only the first entry is used, and any further entries are ignored.
                    binding.tvHelpNumber.text = it[0].userMobile
                else
                    binding.tvHelpNumber.text = PhoneHelper.getDefaultPhone()
            }) {
                // A failed request shows the same fallback number as an empty list.
                binding.tvHelpNumber.text = PhoneHelper.getDefaultPhone()
            }
    }
}
