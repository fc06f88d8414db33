/*
 * Lists the subjects available for the school already chosen in the shared registration data, and
 * lets the user pick one. When the view is set up, it shows the school's name, attaches the
 * adapter and requests the subject list, sending the school's level as the phase parameter. The
 * result replaces the adapter's contents. Tapping a subject stores it in the activity-scoped view
 * model and then moves to the username step.
 */
package com.drabelia.tchlogin.register

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.base.BaseFullScreenFragment
import com.drabelia.tchlogin.constant.LoginWebPath
import com.drabelia.tchlogin.databinding.FragmentRegisterSubjectBinding
import com.drabelia.tchlogin.register.adapter.SubjectAdapter
import com.drabelia.tchlogin.register.model.SubjectEntity
import com.drabelia.tchlogin.register.viewmodel.RegisterViewModel
import com.rxjava.rxlife.lifeOnMain
import com.weikaiyun.fragmentation.ISupportFragment
import io.reactivex.disposables.Disposable

class RegisterSubjectFragment : BaseFullScreenFragment() {

    private val binding: FragmentRegisterSubjectBinding by FragmentViewBinding(FragmentRegisterSubjectBinding::class.java, this)

    /**
     * Scoped to the activity, so the school picked earlier and the subject picked here are shared
     * with the other registration fragments.
     */
    private val viewModel by activityViewModels<RegisterViewModel>()

    private lateinit var mAdapter: SubjectAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_register_subject
    }


    override fun initView() {

        findViewById<View?>(R.id.iv_back)?.setOnClickListener {
            _mActivity.onBackPressed()
        }

        // 选择学校后，加载学科：
        binding.tvSubjectSchool.text = viewModel.data.value?.school?.name

        mAdapter = SubjectAdapter()
        binding.rlSubjectList.layoutManager = LinearLayoutManager(context)
        binding.rlSubjectList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // Only an existing RegisterUserNameFragment is reused. If none is found, the tap
            // returns before the subject is stored.
            val fragment = findFragment(RegisterUserNameFragment::class.java) ?: return@setOnItemClickListener
            viewModel.data.value?.subject = item
            // SINGLETASK reuses the fragment instance found above instead of starting a new one.
            start(fragment, ISupportFragment.SINGLETASK)
        }


        getSubjectList()
    }


    // 获取学科列表：
    private var mDisposableSubject: Disposable? = null
    private fun getSubjectList() {
        // Returns early while the stored subscription is still running, so repeated calls do not
        // send duplicate requests.
        if (mDisposableSubject.isRunning()) {
            return
        }
        // lifeOnMain binds the request to this fragment's lifecycle and delivers results on the
        // main thread.
        mDisposableSubject = MkHttp.get(LoginWebPath.getSubjectList())
            .add("phase", viewModel.data.value?.school?.level.toString())
            .asResponseList(SubjectEntity::class.java)
            .compose(RxTransformer.showLoading())
            .lifeOnMain(this)
            .subscribe(
                { list ->
                    mAdapter.replaceData(list)
                }, {
                    it.show()
                }
            )
    }

    companion object {

        fun newInstance(): RegisterSubjectFragment {
            return RegisterSubjectFragment()
        }
    }
}
