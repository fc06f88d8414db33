/*
 * Shows a bottom sheet listing the checked items of one ImageInfoModel, titled with its correct
 * and wrong counts. onCreate builds a DictationCheckAdapter from the model's list and binds it to
 * the RecyclerView. It also wires each row's radio button to audio playback through
 * AudioPlayManager and the adapter.
 */
package com.brasavia.classroom.dictation

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brasavia.classroom.dictation.model.ImageInfoModel
import com.brasavia.classroom.lib.R
import com.brasavia.common.audio.play.AudioPlayManager
import com.lxj.xpopup.core.BottomPopupView
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.ToastUtil

/**
 * The model comes in through the only constructor, so this view is created in code rather than
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class CheckDetailsPopUp(context: Context, var imageInfoModel: ImageInfoModel) :
    BottomPopupView(context), View.OnClickListener {
    /**
     * Assigned in onCreate; touching it earlier throws.
     */
    private lateinit var mAdapter: DictationCheckAdapter
    @SuppressLint("CheckResult")
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_check_details
    }

    override fun onCreate() {
        super.onCreate()
        mAdapter = DictationCheckAdapter(imageInfoModel.list)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val info = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.iv_radio -> {
                    // Any running row animation is stopped before the next playback starts.
                    mAdapter.stopAudioAnimator()
                    // When audio is already playing, it is released and this item plays without
                    // the empty-voice check. Only the idle path refuses an item whose voice is
                    // empty, showing a toast instead.
                    if (AudioPlayManager.isPlaying()) {
                        AudioPlayManager.release()
                        mAdapter.play(info)
                    } else {
                        when {
                            TextUtils.isEmpty(info.voice) -> ToastUtil.showToast("无法获取音频")
                            else -> mAdapter.play(info)
                        }
                    }
                }

            }
        }
        val mARecycler = findViewById<RecyclerView>(R.id.mARecycler)
        mARecycler.layoutManager = LinearLayoutManager(context)

        mAdapter.bindToRecyclerView(mARecycler)
        mARecycler.adapter = mAdapter
        // Builds the title from both counts, all bold at sp_16, with only the wrong count in red.
        // For example, 8 correct and 2 wrong gives 答对8个,答错2个.
        SpanUtils.with(findViewById<TextView>(R.id.tv_title))
            .append("答对" + imageInfoModel.correctNum + "个,").setFontSize(dpOf(R.dimen.sp_16)).setBold()
            .append("答错").setFontSize(dpOf(R.dimen.sp_16)).setBold()
            .append(imageInfoModel.wrongNum.toString())
            .setForegroundColor(colorOf(R.color.color_red))
            .setFontSize(dpOf(R.dimen.sp_16)).setBold()
            .append("个").setFontSize(dpOf(R.dimen.sp_16)).setBold()
            .create()
        // The confirm button only dismisses the sheet.
        findViewById<View>(R.id.stv_know).setOnClickListener { dismiss() }
    }

    override fun onClick(v: View) {
        when (v.id) {

            else -> {

            }
        }

    }


}
