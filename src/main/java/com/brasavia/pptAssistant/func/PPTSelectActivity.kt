/*
 * Screen for retrying a presentation open on the connected peer or switching to whiteboard mode.
 * It reacts to results that arrive as EventBus messages. initView binds the views and registers
 * with EventBus, and onDestroy unregisters, so the handlers only run while the activity exists.
 * Both buttons first check the connection, and the retry button also refuses while PPTController
 * is running. A loading overlay shown by a retry or an upload completion is cleared by the open
 * success or open failure handler.
 */
package com.brasavia.pptAssistant.func

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout

import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.connect.msg.FileUploadFinishMsg
import com.brasavia.pptAssistant.connect.msg.GotoWbMsg
import com.brasavia.pptAssistant.connect.msg.OpenFailedMsg
import com.brasavia.pptAssistant.connect.msg.OpenSuccessMsg
import com.brasavia.pptAssistant.func.controller.PPTController
import com.brasavia.pptAssistant.func.model.FuncStatus
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonLoadView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PPTSelectActivity : BaseActivity(R.layout.activity_select_ppt),
    View.OnClickListener {

    /**
     * bindView must run before the listeners are attached, because the lateinit fields throw if
     * they are read before assignment.
     */
    override fun initView() {
        bindView()

        //注册监听事件
        EventBus.getDefault().register(this)

        retry.setOnClickListener(this)
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        white_board.setOnClickListener(this)

    }

    private lateinit var retry: FrameLayout
    private lateinit var white_board: FrameLayout

    private fun bindView() {
        retry = findViewById(R.id.retry)
        white_board = findViewById(R.id.white_board)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.retry -> {
                //打开ppt
                if (!NsConnectManger.getInstance().isConnect()) {
                    ToastUtil.showToast("连接已断开，请重新连接")
                    return
                }
                if (PPTController.getInstance().isRunning()) {
                    ToastUtil.showToast("正在打开ppt，请稍后再试")
                    return
                }
                // The overlay stays up until an OpenSuccessMsg or OpenFailedMsg arrives and calls
                // removeAll.
                CommonLoadView.show("加载中...")
                PPTController.getInstance().tryOpenPPT("", "")
            }
            R.id.white_board -> {
                //进入白板模式
                if (!NsConnectManger.getInstance().isConnect()) {
                    ToastUtil.showToast("连接已断开，请重新连接")
                    return
                }
                NsConnectManger.getInstance().sendGotoWBCommand()
            }
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PPTSelectActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Unregistering here stops EventBus from delivering messages to a finished activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 接收ppt打开成功的通知
     * @param msg OpenSuccessMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeOpenSuccessMsg(msg: OpenSuccessMsg?) {
        //关闭弹窗
        CommonLoadView.removeAll()
    }

    /**
     * 接收ppt打开失败的通知
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeOpenFailMsg(msg: OpenFailedMsg?) {
        CommonLoadView.removeAll()
        // The toast is skipped when another activity is in front, so the failure message does not
        // appear over a different screen.
        if (ActivityUtils.isTopActivity(this)) {
            ToastUtil.showToast("pc端打开ppt失败")
        }
    }

    /**
     * This uses EventBus's default thread mode, so it runs on whichever thread posted the message.
     * The other handlers are forced to the main thread.
     */
    @Subscribe
    fun subscribeGotoWBMsg(msg: GotoWbMsg){
        //跳转至涂鸦
        if (ActivityUtils.isTopActivity(this)) {
            // It opens FuncActivity with the "wb" status and passes on the count and index carried
            // by the message.
            FuncActivity.start(this, FuncStatus("wb", true, msg.count, msg.index))
        }
    }

    /**
     * 上传完成
     * @param msg FileUploadFinishMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeFileUploadFinishMsg(msg: FileUploadFinishMsg?) {
        // This re-shows the loading overlay after the upload finishes. The open success or open
        // failure handler removes it later.
        CommonLoadView.show("正在打开ppt文件...")
        PPTController.getInstance().setAcceptPPTCommand(true)
        PPTController.getInstance().startTimer()
    }
}
