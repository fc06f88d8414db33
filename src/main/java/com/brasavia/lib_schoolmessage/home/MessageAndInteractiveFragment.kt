/*
 * Shows a two-page pager whose tabs are a CustomRadioGroup bound to the ViewPager. A "mark all
 * read" action appears only on the second page. Each time the fragment becomes visible it clears
 * every status-bar notification and, once, jumps to the page named by the activity intent's "type"
 * extra. The mark-all-read request tells any InteractiveListFragment children to refresh when it
 * succeeds. Long-pressing the title bar or the back icon uploads logs tagged with the user's real
 * name.
 */
package com.brasavia.lib_schoolmessage.home

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.view.CustomRadioGroup
import com.brasavia.lib_schoolmessage.R
import com.brasavia.lib_schoolmessage.constant.MessageWebPath
import com.brasavia.lib_schoolmessage.databinding.FragmentNoticationInteractiveBinding
import com.brasavia.lib_schoolmessage.helper.UIHelper
import com.brasavia.lib_schoolmessage.home.interactive.InteractiveListFragment
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.disposables.Disposable

class MessageAndInteractiveFragment : BaseFragment(R.layout.fragment_notication_interactive),
    View.OnClickListener,
    ViewPager.OnPageChangeListener {
    companion object {
        fun newInstance(): MessageAndInteractiveFragment {
            val args = Bundle()
            val fragment = MessageAndInteractiveFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by FragmentViewBinding(FragmentNoticationInteractiveBinding::class.java, this)
    private var mDisposable: Disposable? = null

    private var tv_right: TextView? = null

    override fun initView() {
        // Without the radio group, initView stops before the pager, title bar and buttons are
        // wired up.
        val mCustomRadioGroup = findViewById<CustomRadioGroup>(R.id.mCustomRadioGroup) ?: return

        val adapter = MessageAndInteractivePagerAdapter(childFragmentManager)
        binding.mViewPager.adapter = adapter

        val list = adapter.mainTitle
        // The buttons are created from the adapter's titles before setupWithViewPager, so each
        // page has a matching button.
        mCustomRadioGroup.setButtonCount(*list)
        mCustomRadioGroup.setupWithViewPager(binding.mViewPager)
        binding.rlTitle.setListener(this)
        binding.rlTitle.setOnLongClickListener {
            LogUtils.uploadLog2OSS(UserInfoHelper.getRealname())
            true
        }
        tv_right = findViewById(R.id.tv_right)
        binding.mViewPager.addOnPageChangeListener(this)
        // tv_right comes from findViewById, and this listener plus onPageSelected use it with !!,
        // so the layout must contain R.id.tv_right.
        tv_right!!.setOnClickListener { clearRead() }
        UIHelper.setRadioGroupUI(this)
        findViewById<View>(R.id.iv_back)?.setOnLongClickListener {
            ToastUtil.showToast("开始上传日志")
            LogUtils.uploadLog2OSS(MkBaseManager.getMkAccount().realName)
            true
        }
    }

    override fun onVisible() {
        super.onVisible()
        // All of the app's notifications are cleared each time the fragment becomes visible, not
        // only on first entry.
        removeNotification()
        if (_mActivity.intent == null || binding.mViewPager == null) {
            return
        }
        val type = _mActivity.intent.getIntExtra("type", -1)
        if (type != -1) {
            binding.mViewPager.currentItem = type
            // Overwriting the int extra with a string makes later getIntExtra calls return -1, so
            // the jump happens once and the user's own tab choice is then kept.
            _mActivity.intent.putExtra("type", "-1")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> _mActivity.finish()
        }
    }

    /**
     * 进入时移除通知栏中的全部通知
     */
    private fun removeNotification() {
        val manager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Pages other than 0 and 1 keep whatever visibility tv_right last had.
        when (position) {
            0 -> {
                tv_right!!.visibility = View.GONE
            }
            1 -> {
                tv_right!!.visibility = View.VISIBLE
                // The label means "all read".
                tv_right!!.text = "全部已读"
                tv_right!!.setTextColor(colorOf(R.color.white))
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    private fun clearRead() {
        // While a previous request is still running, further taps are ignored, so the request is
        // never sent twice at once.
        if (isRunning(mDisposable)) return
        val path = MessageWebPath.clearRead()

        // lifeOnMain ties the request to this fragment's lifecycle and delivers results on the
        // main thread. Failures show a toast and leave the list unrefreshed.
        val disposable: Disposable =
            MkHttp.get(path).add("userType", UserInfoHelper.getUserType())
                .add("userId", UserInfoHelper.getUserId())
                .asResponse(Any::class.java).lifeOnMain(this)
                .subscribe({
                    notifyChange()
                    ToastUtil.showToast("全部已读")
                }) { ToastUtil.showToast("操作失败，请重试") }
        mDisposable = disposable
    }

    private fun notifyChange() {
        // The pager's pages live in childFragmentManager, so only these children are scanned. Only
        // InteractiveListFragment pages are told to refresh.
        val fragmentList: MutableList<Fragment> = childFragmentManager.fragments
        for (fragment in fragmentList) {
            if (fragment is InteractiveListFragment) {
                fragment.notifyChange()
            }
        }
    }
}
