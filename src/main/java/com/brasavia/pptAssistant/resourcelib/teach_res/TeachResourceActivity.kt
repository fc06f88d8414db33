/*
 * Hosts the courseware or micro-lesson library screen, chosen by the "activityType" extra that the
 * two companion starters set. initView builds a ResourcePagerAdapter from that choice, binds it to
 * the pager and the tab indicator, wires the header buttons and the search bar, and starts
 * watching pen micro-lesson signals. Search mode hides the header and tabs and locks paging.
 * Queries and cancellations leave as TeachSearchEvent posts on the event bus, with a page index
 * derived from the inner TeachResourceFragment's current tab. Selecting page 1 hides the search
 * button and forces search mode off.
 */
package com.brasavia.pptAssistant.resourcelib.teach_res

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.brasavia.common.config.WebPath
import com.brasavia.common.view.CommonHeaderView
import com.brasavia.common.view.NoScrollViewPager
import com.brasavia.launcher.checkActivityOrientation
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.connect.msg.FileUploadFinishMsg
import com.brasavia.pptAssistant.func.controller.PPTController
import com.brasavia.pptAssistant.homework.view.HomeWorkSearchView
import com.brasavia.pptAssistant.microlesson.record.RecordHelper
import com.brasavia.pptAssistant.resourcelib.event.TeachSearchEvent
import com.brasavia.pptAssistant.resourcelib.navigator.adapter.CustomNavigatorAdapter
import com.brasavia.pptAssistant.resourcelib.navigator.adapter.TitleNavigatorAdapter
import com.brasavia.pptAssistant.resourcelib.test.TestHelper
import com.brasavia.screenrecorder.ScreenRecordService
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.utils.ServiceUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.paperpen.viewmodel.PaperPenVM
import com.drabelia.paperpen.viewmodel.PenMicroVM
import com.weikaiyun.fragmentation.SupportHelper

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc   : 课件教辅资源库
 */
class TeachResourceActivity : BaseActivity(R.layout.activity_teach_resource),
    View.OnClickListener, ViewPager.OnPageChangeListener, HomeWorkSearchView.ISearchListener {


    /**
     * Either "FROM_TEACH" or "FROM_MICRO" as sent by the starters; any other value selects the
     * micro-lesson pages and an empty search hint.
     */
    private var activityType: String? = null
    private var viewPager: NoScrollViewPager? = null
    private var iv_right: View? = null
    private var mCommonHeaderView: CommonHeaderView? = null
    private var mMagicIndicator: MagicIndicator? = null
    private var pagerAdapter: ResourcePagerAdapter? = null
    private var sv_search_bar: HomeWorkSearchView? = null
    /**
     * Read from the intent with a default of false, so it is non-null once initView has run with
     * an intent.
     */
    private var switchLocal: Boolean? = null

    companion object {
        fun startResource(context: Context) {
            val intent = Intent(context, TeachResourceActivity::class.java)
            intent.putExtra("activityType", "FROM_TEACH")
            context.startActivity(intent)
        }

        /**
         * switchLocal 控制在云端资源库的微课是否切换本地资源
         */
        fun startMicroCourse(context: Context, switchLocal: Boolean? = false) {
            val intent = Intent(context, TeachResourceActivity::class.java)
            intent.putExtra("activityType", "FROM_MICRO")
            // The extra is written only for a non-null value; in that case the reader in initView
            // falls back to false.
            switchLocal?.let {
                intent.putExtra("SWITCH_LOCAL", it)
            }
            context.startActivity(intent)
        }

    }

    override fun initView() {
        checkActivityOrientation()
        if (intent != null) {
            activityType = intent.getStringExtra("activityType")
            switchLocal = intent.getBooleanExtra("SWITCH_LOCAL", false)
        }

        // True only for courseware; passed to the adapter as isResource.
        val equals = TextUtils.equals(activityType, "FROM_TEACH")
        mCommonHeaderView = findViewById(R.id.rl_title)
        viewPager = findViewById(R.id.viewPager)
        pagerAdapter = ResourcePagerAdapter(supportFragmentManager, equals, switchLocal)
        viewPager?.adapter = pagerAdapter

        mMagicIndicator = findViewById(R.id.mMagicIndicator)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter =
            TitleNavigatorAdapter(viewPager, pagerAdapter!!.getTitleArr())
        viewPager?.addOnPageChangeListener(this)
        mMagicIndicator?.navigator = commonNavigator
        CustomNavigatorAdapter.bind(mMagicIndicator, viewPager)

        iv_right = findViewById(R.id.iv_right)
        iv_right?.setOnClickListener(this)

        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        iv_right?.setOnLongClickListener {
            //显示测试信息
            TestHelper.showTestInfo(this)
            true
        }

        sv_search_bar = findViewById(R.id.sv_search_bar)
        sv_search_bar?.setSearchListener(this)
        // Starts outside search mode, which also sets the header, the tabs and paging to their
        // normal state.
        showSearchBar(false)
        refreshEdtHint()

        // 接受到和笔开启微课模式  开启录屏准备录微课
        PenMicroVM.recordMicroData.observe(this) { isMicro ->
            if (isMicro) {
                // A micro-lesson start signal is ignored, with a toast, until a paper is known,
                // because the recording below needs its url, width and height.
                if (PaperPenVM.currentPaper == null) {
                    ToastUtil.showToast("未获取到微课纸！")
                    return@observe
                }
                // Recording is started only when the screen-record service is not already running,
                // so a repeated signal during a recording does nothing.
                if (!ServiceUtils.isServiceRunning(ScreenRecordService::class.java)) {
                    val margin = intArrayOf(
                        dpOf(R.dimen.dp_60),
                        dpOf(R.dimen.dp_50)
                    )
                    RecordHelper.toPaperPenRecord(
                        this@TeachResourceActivity, margin, "0041",
                        WebPath.addAliYunUrlIfNeed(PaperPenVM.currentPaper!!.url),
                        PaperPenVM.currentPaper!!.width.toInt(),
                        PaperPenVM.currentPaper!!.height.toInt()
                    )
                }
            }
        }
    }

    /**
     * 搜索框显示/隐藏
     */
    private fun showSearchBar(show: Boolean) {
        // The search bar is always shown opposite the header and tab pair.
        sv_search_bar!!.visibility = if (show) View.VISIBLE else View.GONE
        mCommonHeaderView!!.visibility = if (show) View.GONE else View.VISIBLE
        mMagicIndicator!!.visibility = if (!show) View.VISIBLE else View.GONE
        //显示搜索时禁止滑动
        viewPager!!.setCanScroll(!show)
        // Also locks or unlocks paging inside the page-0 fragment; that fragment may not exist
        // yet, hence the nullable cast and safe call.
        val childFragmentAt = getChildFragmentAt(0) as TeachResourceFragment?
        childFragmentAt?.setCanScroll(!show)
        if (show) {
            SupportHelper.showSoftInput(sv_search_bar!!.getEdtInput())
        } else {
            SupportHelper.hideSoftInput(sv_search_bar!!.getEdtInput())
            // Clearing the text on close makes the next search start empty.
            sv_search_bar!!.getEdtInput().setText("")
        }
    }

    /**
     * 刷新搜索提示语
     */
    private fun refreshEdtHint() {
        // The hint follows the screen type; an unknown type leaves the hint empty.
        val edtHint: String = if (activityType == "FROM_MICRO") {
            getString(R.string.micro_course_search)
        } else if (activityType == "FROM_TEACH") {
            getString(R.string.ppt_resource_search)
        } else {
            ""
        }
        sv_search_bar!!.getEdtInput().hint = edtHint
    }

    private fun getChildFragmentAt(position: Int): Fragment? {
        val id = R.id.viewPager
        // FragmentPagerAdapter tags each fragment it adds as "android:switcher:<viewId>:<itemId>",
        // and itemId defaults to the position. This looks up an already-created page without
        // creating one; for position 0 the result is the TeachResourceFragment.
        val tag = "android:switcher:" + id + ":" + pagerAdapter!!.getItemId(position)
        return supportFragmentManager.findFragmentByTag(tag)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_right -> {
                showSearchBar(true)
            }
        }
    }

    override fun onBackPressedSupport() {
        // While searching, Back first leaves search mode; only a second press leaves the screen.
        if (sv_search_bar!!.visibility == View.VISIBLE) {
            onCancel()
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard so it does not stay open while the screen is paused.
        SupportHelper.hideSoftInput(sv_search_bar)
    }

    //当文件上传完毕时回调此方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFileUploadFinishMsg(msg: FileUploadFinishMsg) {
        // When an upload finishes, PPT commands are accepted again and the controller timer is
        // started.
        PPTController.getInstance().setAcceptPPTCommand(true);
        PPTController.getInstance().startTimer();
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Only page 0 offers search, so moving to page 1 hides the search button and closes any
        // open search.
        when (position) {
            0 -> {
                iv_right!!.visibility = View.VISIBLE
            }
            1 -> {
                iv_right!!.visibility = View.GONE
                showSearchBar(false)
            }
        }
    }

    fun cancelSearch() {
        // Hides the keyboard of whichever view has focus, then leaves search mode the same way
        // Cancel does.
        SupportHelper.hideSoftInput(currentFocus)
        onCancel()
    }

    fun switchToLocal() {
        // Delegates to the TeachResourceFragment found among this activity's fragments.
        findFragment(TeachResourceFragment::class.java).switchToLocal()
    }

    override fun onSearch(search: String) {
        val fragment = findFragment(TeachResourceFragment::class.java)
        val currentItem = fragment?.getCurrentItem()
        // Maps the inner fragment's tab to the event's page index. Tab 0 gives 2, and tab 1 or a
        // missing fragment (null) gives 1.
        val pageIndex = if (currentItem == 0) 2 else 1
        SupportHelper.hideSoftInput(sv_search_bar!!.getEdtInput())
        EventBus.getDefault().post(TeachSearchEvent(search, pageIndex))
    }

    override fun onCancel() {
        showSearchBar(false)
        val fragment = findFragment(TeachResourceFragment::class.java)
        val currentItem = fragment?.getCurrentItem()
        val pageIndex = if (currentItem == 0) 2 else 1
        // An empty query is posted with the same page index mapping as onSearch, which signals
        // that the search ended.
        EventBus.getDefault().post(TeachSearchEvent("", pageIndex))
    }

}
