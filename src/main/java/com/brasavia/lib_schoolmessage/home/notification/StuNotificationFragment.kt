/*
 * Hosts a tabbed pager of notification child pages and marks the tab bar with a red point when new
 * notifications arrive. initView wires the pager adapter, the MagicIndicator navigator and a page
 * listener that refreshes the selected child page. The fragment is an EventBus subscriber from
 * onCreate to onDestroy; each NotificationEvent turns the red point on, and hideRedPoint turns it
 * off. navigatorAdapter is the state shared by the setup, the event handler and hideRedPoint.
 */
package com.brasavia.lib_schoolmessage.home.notification

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brasavia.common.view.CustomNavigatorAdapter
import com.brasavia.lib_schoolmessage.R
import com.brasavia.lib_schoolmessage.home.notification_child.NotificationChildFragment
import com.brasavia.lib_schoolmessage.push.NotificationEvent
import com.drabelia.mkbase.base.BaseFragment
import kotlin.jvm.JvmStatic
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 通知 Fragment
 */
class StuNotificationFragment : BaseFragment(R.layout.fragment_notification) {
    /**
     * Stays null until initView reaches the navigator setup, so red point calls made before then
     * do nothing.
     */
    private var navigatorAdapter: CustomNavigatorAdapter? = null

    override fun initView() {
        val adapter = NotificationViewAdapter(childFragmentManager)
        // If the pager view is missing, setup stops here and the indicator and page listener are
        // never created.
        val viewPager = findViewById<ViewPager>(R.id.vp_notification) ?: return
        viewPager.adapter = adapter
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator) ?: return
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true
        navigatorAdapter = CustomNavigatorAdapter(viewPager, adapter.getTitle())
        commonNavigator.adapter = navigatorAdapter
        magicIndicator.navigator = commonNavigator
        // Binding makes the indicator follow the pager's scroll and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // 发起请求获取该页数据
                (getChildFragmentAt(adapter,position) as? NotificationChildFragment)?.apply {
                    // A refresh is requested only if the child reports isInit; otherwise selecting
                    // the page triggers nothing.
                    if (isInit){
                        startMessageListRequest(true)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
    }

    private fun getChildFragmentAt(mAdapter : FragmentPagerAdapter,position : Int) : Fragment? {
        // Uses the tag FragmentPagerAdapter gives the fragments it adds. With the default item id
        // equal to the position, page 1 gives "android:switcher:<pager id>:1". The result is null
        // if that page has not been created yet.
        val name = "android:switcher:${R.id.vp_notification}:${mAdapter.getItemId(position)}"
        return childFragmentManager.findFragmentByTag(name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy lets events arrive even while no view
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun subscribeNewNoticeEvent(event: NotificationEvent) {
        // Any NotificationEvent shows the red point, whatever it contains.
        navigatorAdapter?.showRedPoint(true)
    }

    /**
     * 隐藏 navigator 上的小红点
     */
    fun hideRedPoint() {
        navigatorAdapter?.showRedPoint(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): StuNotificationFragment {
            val args = Bundle()
            val fragment = StuNotificationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
