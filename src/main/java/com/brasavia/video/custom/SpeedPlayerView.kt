/*
 * Extends the JzvdStd player with a playback-speed picker and a switch that can block seeking.
 * Tapping the speed frame shows a list of five fixed speeds. Picking one stores its index in the
 * adapter, sends the speed to the media interface, updates the label and hides the list. Every
 * onPrepared resets the speed to index 2, which is 1x. When canChangeProgress is false, touches on
 * the progress bar are swallowed with a toast, and in screen mode 1 horizontal drags are dropped
 * before the base class can seek. Prepared, back, finish and error events go to myVideoCallback.
 */
package com.brasavia.video.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZUtils
import cn.jzvd.JzvdStd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.video.MyVideoCallback
import com.brasavia.video.R
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.utils.ToastUtil
import kotlin.math.abs

@SuppressLint("SetTextI18n")
class SpeedPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JzvdStd(context, attrs) {

    companion object {
        private const val TAG = "SpeedPlayerView"
        /**
         * Ordered fastest to slowest; index 2 is 1f, the normal speed that onPrepared and the
         * adapter default both assume.
         */
        private val speedList = arrayOf(1.5f, 1.2f, 1f, 0.7f, 0.5f)
    }

    private var mAdapter: SpeedListAdapter? = null
    var myVideoCallback: MyVideoCallback? = null
    private var rv_speed_list: RecyclerView? = null
    private var tv_speed: TextView? = null

    /**
     * 是否可以改变进度
     */
    var canChangeProgress = true

    override fun getLayoutId(): Int {
        return R.layout.layout_speed_player_view
    }

    override fun init(context: Context) {
        super.init(context)
        titleTextView.setOnClickListener(this)
        tv_speed = findViewById(R.id.tv_speed)
        findViewById<View>(R.id.fl_speed).setOnClickListener(this)

        // Returning true consumes the touch so the seek bar never moves; returning false lets the
        // bar handle it as usual.
        progressBar.setOnTouchListener { _: View?, _: MotionEvent? ->
            if (!canChangeProgress) {
                ToastUtil.showToast("进度调节已被禁用")
                return@setOnTouchListener true
            }
            false
        }

        initSpeedList(context)
    }

    private fun initSpeedList(context: Context) {
        mAdapter = SpeedListAdapter(speedList.toList()).apply {
            setOnItemClickListener { adapter, view, position ->
                currentSpeedIndex = position
                setSpeed(getSpeed(position))
                showSpeedList(false)
            }
        }
        rv_speed_list = findViewById(R.id.rv_speed_list)
        rv_speed_list?.adapter = mAdapter
        rv_speed_list?.layoutManager = LinearLayoutManager(context)
    }

    override fun onPrepared() {
        super.onPrepared()
        // A speed picked during the previous source does not carry over, because each prepare
        // forces 1x and moves the highlight back to it.
        setSpeed(getSpeed(2))
        mAdapter?.currentSpeedIndex = 2
        myVideoCallback?.onVideoPrepared()
    }

    /**
     * 全屏下禁止进度调节时屏蔽水平滑动调整进度
     */
    override fun touchActionMove(x: Float, y: Float) {
        // Deltas are measured from the down point, not the previous move, so they grow over the
        // whole drag.
        val xDistance = x - mDownX
        val yDistance = y - mDownY
        val absDeltaX = abs(xDistance)
        val absDeltaY = abs(yDistance)
        if (screen == 1) {

            // 全屏下的操作
            if (mDownX > JZUtils.getScreenWidth(context)
                || mDownY < JZUtils.getStatusBarHeight(context)
            ) {
                // 触摸点超出屏幕宽度或位于状态栏内时不处理
                return
            }
            // This runs only before the base class has chosen a gesture mode; once seeking, volume
            // or brightness is active, moves pass straight to super.
            if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                // Example: dx=100, dy=30 passes 80 in x, so the timer is cancelled and, with
                // seeking blocked, super is skipped and no seek starts; dx=30, dy=100 reaches
                // super for the vertical gesture.
                if (absDeltaX > 80f || absDeltaY > 80f) {
                    cancelProgressTimer()
                    if (absDeltaX >= 80f) {
                        // 非错误状态下，禁止进度调节时不响应进度拖动
                        if (state != 8) {
                            if (!canChangeProgress) {
                                return
                            }
                        }
                    }
                }
            }
        }
        super.touchActionMove(x, y)
    }

    override fun onClick(v: View) {
        val id = v.id
        // Both the back button and the title route to the callback instead of the base class.
        if (id == R.id.back || id == R.id.title) {
            myVideoCallback?.onClickBack()
        } else if (id == R.id.fl_speed) {
            showSpeedList(true)
        } else {
            super.onClick(v)
        }
    }

    private fun showSpeedList(show: Boolean) {
        rv_speed_list?.changeVisible(show)
    }

    /**
     * Valid indexes are 0 to 4; anything else throws ArrayIndexOutOfBoundsException.
     */
    private fun getSpeed(index: Int) = speedList[index]

    private fun setSpeed(speed: Float) {
        mediaInterface?.setSpeed(speed)
        // %s uses Float.toString, so 1.5f shows as "1.5X" and 1f as "1.0X".
        tv_speed?.text = String.format("%sX", speed)
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        showSpeedList(false)
        myVideoCallback?.onVideoFinish()
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        myVideoCallback?.onVideoError("ijk error: what = $what extra = $extra")
    }

    override fun onCompletion() {
        // In screen mode 1, completion goes straight to onStateAutoComplete, which hides the list
        // and fires onVideoFinish.
        if(screen == 1) {
            onStateAutoComplete()
        } else {
            super.onCompletion()
        }
    }

    fun getProgress() : Int {
        // Reads the thin bottom bar, not the draggable progressBar.
        return bottomProgressBar.progress
    }
    private class SpeedListAdapter(data: List<Float>) :
        BaseQuickAdapter<Float, BaseViewHolder>(R.layout.item_speed, data) {

        override fun convert(helper: BaseViewHolder, item: Float) {
            // Speeds render through toString, so 1f appears as "1.0" and 0.5f as "0.5".
            helper.setText(R.id.tv_speed, item.toString())
            if (currentSpeedIndex == helper.adapterPosition) {
                helper.setTextColor(R.id.tv_speed, colorOf("#ffffff"))
            } else {
                helper.setTextColor(R.id.tv_speed, colorOf("#999999"))
            }
        }

        /**
         * Starts at 2 to match the 1x default; every assignment rebinds all rows, so only the
         * matching position turns white.
         */
        var currentSpeedIndex = 2
            set(value) {
                field = value
                notifyDataSetChanged()
            }

    }

}
