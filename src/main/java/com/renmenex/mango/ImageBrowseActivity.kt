/*
 * Shows a swipeable image browser over the images described by a MangoConfigModel passed in the
 * launching intent. onCreate reads the model, applies its window options, wires click and touch
 * listeners, fills the ViewPager2 adapter and jumps to the starting index. Page changes come back
 * through a page-change callback that updates the "n/total" hint, the title and the previous/next
 * buttons. Navigation comes from the buttons, a page-index popup and horizontal drags on the
 * title, and each ends in setCurrentItem on the pager. start builds the intent and launches
 * through DLauncher when it is given an Activity.
 */
package com.renmenex.mango

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.renmenex.mango.adapter.ImagerAdapter
import com.renmenex.mango.databinding.ActivityImageBrowseNewBinding
import com.renmenex.mango.model.MangoConfigModel
import com.renmenex.mango.model.MultiplexImage
import com.renmenex.mango.pop.PageIndexPopup
import com.drabelia.mkbase.ext.boolOf
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.Utils
import java.util.Locale
import kotlin.math.roundToInt

open class ImageBrowseActivity : AppCompatActivity(),View.OnTouchListener,View.OnClickListener {
    private val binding : ActivityImageBrowseNewBinding by ActivityViewBinding(ActivityImageBrowseNewBinding::class.java, this)
    /**
     * Last x coordinate used as the drag anchor on the title; it is reset after each page step, so
     * further movement is measured from there.
     */
    private var mCurrentIndexX = 0f
    private var currentPos = 0
    /**
     * Read once from the intent extras and cached; null when the extra is missing or is not a
     * MangoConfigModel.
     */
    private val configModel: MangoConfigModel? by lazy {
        intent?.extras?.get(INTENT_MANGO_DATA) as? MangoConfigModel
    }
    /**
     * Created on first use in showPopupMenu and reused afterwards.
     */
    private var mPagePop : PageIndexPopup ? = null
    private lateinit var mAdapter: ImagerAdapter

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The return inside run leaves initView, so with no model the activity finishes without
        // any of the setup below.
        var configModel : MangoConfigModel = this.configModel ?: run {
            finish()
            return
        }
        if (configModel.fullScreen){
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        if (configModel.keepScreenOn){
            window.decorView.findViewById<View>(android.R.id.content).keepScreenOn = true
        }
        requestedOrientation = configModel.orientation
        ImmersionBar.with(this).statusBarDarkFont(boolOf(R.bool.myStatusBarDarkFont)).keyboardEnable(true).statusBarColor(
            R.color.myStatusBarColor).fitsSystemWindows(true).init()
        binding.refresh.setOnClickListener(this)
        binding.rotate.setOnClickListener(this)
        binding.pre.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.hint.setOnClickListener(this)
        // Only the title gets the touch listener, for drag-to-page navigation.
        binding.tvTitle.setOnTouchListener(this)
        initRecyclerView()
        checkViewState()
        refreshTitle()
    }

    private fun refreshTitle() {
        // Falls back to an empty title when the item or its title is null.
        binding.tvTitle.text = mAdapter.getItem(getCurrentPos())?.title?:""
    }

    private fun initRecyclerView() {
       val configModel  = checkNotNull(configModel)
        mAdapter = ImagerAdapter(configModel.useCache)
        mAdapter.replaceData(configModel.images)

        binding.mViewPager2.adapter = mAdapter
        binding.mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Shown 1-based, e.g. position 0 of 12 images shows 1/12.
                binding.hint.text =
                    String.format(Locale.CHINA, "%d/%d", position + 1, mAdapter.data.size)
                val entity = mAdapter.getItem(position)?:return
                binding.tvTitle.text = entity.title
                checkPreNextState(position)
            }
        })
        // Set here so the hint is correct before any page-selected callback arrives.
        binding.hint.text = String.format(Locale.CHINA, "%d/%d", configModel.position + 1, mAdapter.data.size)
        binding.mViewPager2.setCurrentItem(configModel.position,false)
    }

    private fun showPopupMenu(){
        if (mPagePop == null) {
            val screenHeight =
                Utils.getApp().resources.displayMetrics.heightPixels
            // The popup is limited to 60% of screen height, e.g. 1200 px on a 2000 px screen.
            val maxPopViewHeight = (screenHeight * .6).toInt()
            mPagePop = PageIndexPopup.newPop(this, checkNotNull(configModel).images.size, maxPopViewHeight)
            {i : Int ->
                if (i in 1..mAdapter.data.size)
                    setCurrentPos(i-1)
            }
        }
        mPagePop?.apply {
            setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            setCurrentPage(getCurrentPos() + 1)
            showPopupWindow(binding.hint)
        }
    }

    private fun setCurrentPos(position: Int) {
        currentPos = position
        binding.mViewPager2.setCurrentItem(position)
    }

    private fun getCurrentPos(): Int {
        // The position is read from the pager, so it reflects swipes as well as moves made in
        // code.
        return binding.mViewPager2.currentItem
    }

    private fun checkViewState(){
        binding.refresh.visibility = if (checkNotNull(configModel).canRefresh) View.VISIBLE else View.GONE
        binding.rotate.visibility = if (!checkNotNull(configModel).canRotate) View.GONE else View.VISIBLE
    }

    private fun checkPreNextState(pos : Int){
        // Hides the previous button on the first page and the next button on the last; with a
        // single image both are hidden.
        if (pos == 0){
            binding.pre.visibility = View.GONE
        }else{
            binding.pre.visibility = View.VISIBLE
        }
        if (pos == mAdapter.data.size - 1){
            binding.next.visibility = View.GONE
        }else{
            binding.next.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.refresh -> {
                val itemData = mAdapter.getItem(getCurrentPos()) ?: return
                // Removes the cached file for the current image, then rebinds that page.
                FileUtils.deleteFile(itemData.glideCachePath)
                mAdapter.notifyItemChanged(getCurrentPos())
            }
            R.id.iv_back -> {
                onBackPressed();
            }
            R.id.pre -> {
                if (getCurrentPos() > 0)
                    setCurrentPos(getCurrentPos() - 1)
            }
            R.id.next -> {
                if (getCurrentPos() < mAdapter.data.size - 1)
                    setCurrentPos(getCurrentPos() + 1)
            }
            R.id.rotate -> {
                val itemData: MultiplexImage = mAdapter.getItem(getCurrentPos()) ?: return
                // Each tap adds 90 degrees to the stored angle, then every item is rebound.
                itemData.rotateAngle = itemData.rotateAngle + 90
                mAdapter.notifyDataSetChanged()
            }
            R.id.hint -> {
                // The page picker is offered only when there is more than one image.
                if (mAdapter.data.size > 1)
                    showPopupMenu()
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v === binding.tvTitle) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> mCurrentIndexX = event.x
                MotionEvent.ACTION_MOVE -> {
                    // Horizontal drag distance on the title maps proportionally to a page offset
                    val moveXPix = event.x - mCurrentIndexX
                    val pageCount = checkNotNull(configModel).images.size
                    // The drag is taken as a fraction of the title width times the page count,
                    // then rounded. On a 500 px title with 10 images, a 60 px drag gives 1.2, so
                    // the pager moves one page forward. A 20 px drag gives 0.4 and nothing moves,
                    // but the anchor stays put, so the movement keeps adding up.
                    val item: Int = (moveXPix / v.width * pageCount).roundToInt()
                    if (item != 0) {
                        // The target is clamped to 0..size-1 before the pager moves.
                        setCurrentPos(Math.max(getCurrentPos() + item, 0)
                            .coerceAtMost(mAdapter.data.size - 1));
                        mCurrentIndexX = event.x
                    }
                }
            }
        }
        // Returning true consumes every event, so the title gets no other touch handling.
        return true
    }
    companion object {
        const val INTENT_MANGO_DATA: String = "INTENT_MANGO_DATA"

        @JvmStatic
        fun start(context: Context, model: MangoConfigModel) {
            start(context, model,null)
        }

        @JvmStatic
        fun start(context: Context, configModel: MangoConfigModel,callback : DLauncher.Callback? = null) {
            val intent = Intent(context, ImageBrowseActivity::class.java)
            intent.putExtra(INTENT_MANGO_DATA, configModel)
            // Only an Activity context goes through DLauncher, which receives the callback; other
            // contexts start the activity directly, and the callback is not used.
            if (context is Activity) {
                DLauncher.init(context).startActivityForResult(intent,callback);
            } else{
                context.startActivity(intent)
            }
        }
    }
}
