/*
 * Two upload paths share one reporting channel: sendEvent posts each state change as a
 * GlobalUploadEvent on the default EventBus. upload sends the model's local file to OSS through
 * OssHelper; on success it marks the model complete and saves it through MicroAPI or ResourceAPI,
 * chosen by activityType. uploadNs pushes a file to the connected screen through NsUploadFile,
 * records the model in PPTController only for http paths, and handles results on the Android main
 * thread. Subscribers tell uploads apart by the itemKey and itemKeyType pair.
 */
package com.brasavia.pptAssistant.resourcelib.upload

import com.brasavia.common.oss.UploadEvent
import com.brasavia.pptAssistant.connect.model.NsUploadFile
import com.brasavia.pptAssistant.connect.msg.FileUploadFinishMsg
import com.brasavia.pptAssistant.func.controller.PPTController
import com.brasavia.pptAssistant.resourcelib.http.MicroAPI
import com.brasavia.pptAssistant.resourcelib.http.ResourceAPI
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.oss.OssResultListener

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

/**
 * 资源上传API
 */
object GlobalUploadHelper {
    //itemKeyType 1:microId 2:localUrl
    @JvmStatic
    fun upload(
        objectKey: String,
        itemKeyType: Int,
        model: ResourceModel,
        activityType: String,  //页面来源
        tip: String  //提示传入的时候什么都不用传
    ) {
        // Any other key type, including ITEM_KEY_QID (3), returns here, so nothing is uploaded and
        // no event is posted.
        val itemKey = when (itemKeyType) {
            GlobalUploadEvent.ITEM_KEY_MICRO_ID -> model.microId
            GlobalUploadEvent.ITEM_KEY_LOCAL_URL -> model.localUrl
            else -> return
        }
        // The file sent is always model.localUrl, even when the events are keyed by microId.
        val localUrl = model.localUrl
        OssHelper.upload(objectKey, localUrl, listener = object  : OssResultListener{
            override fun onProgress(progress: Float) {
                val event = UploadEvent()
                event.progress = progress
                event.result = UploadEvent.Result.PROGRESS
                sendEvent(itemKey, event, activityType, tip, itemKeyType)
            }

            override fun onSuccess() {
                val event = UploadEvent()
                event.result = UploadEvent.Result.SUCCESS
                sendEvent(itemKey, event, activityType, tip, itemKeyType)
                // Status becomes complete only after the SUCCESS event has been posted.
                model.status = ResourceModel.UploadStatus.complete
                // An activityType other than these two values gets the success event but no save
                // call.
                if (activityType == "FROM_MICRO") {
                    MicroAPI.saveMicro(model, tip)
                } else if (activityType == "FROM_TEACH") {
                    ResourceAPI.saveResource(itemKey,model, tip)
                }
            }

            override fun onFailure(msg: String) {
                val event = UploadEvent()
                event.result = UploadEvent.Result.FAIL
                event.errorMsg = msg
                sendEvent(itemKey, event, activityType, tip, itemKeyType)
            }

        })
    }


    //----------------------------------------CONNECT screen upload----------------------------------------//
    fun uploadNs(
        path: String,
        model: ResourceModel,
        itemKeyType: Int //3:qid 2:localURL 1:microId
                           ) {
        // This path accepts only ITEM_KEY_QID and ITEM_KEY_LOCAL_URL; ITEM_KEY_MICRO_ID (1)
        // returns without pushing or posting anything.
        val itemKey = when (itemKeyType) {
            GlobalUploadEvent.ITEM_KEY_QID -> {
                // 投屏上传 正常使用qid判断
                model.qid
            }

            GlobalUploadEvent.ITEM_KEY_LOCAL_URL -> {
                model.localUrl
            }

            else -> return
        }
        //网络地址时记录当前资源，否则清空
        if(path.startsWith("http")){
            PPTController.getInstance().setModel(model)
        }else{
            PPTController.getInstance().setModel(null)
        }
        //请求闪回推送

        val name = model.title
        NsUploadFile.upload(
            NsUploadFile(
                path, name
            )
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // State strings other than these three are ignored, so no event is posted for them.
            when (it.state) {
                "STATE_PROGRESS" -> {
                    val event = UploadEvent()
                    event.result = UploadEvent.Result.PROGRESS
                    event.progress = it.progress
                    sendEvent(itemKey, event, "FROM_CONNECT","",itemKeyType)
                }
                "STATE_FAIL" -> {
                    val event = UploadEvent()
                    event.result = UploadEvent.Result.FAIL
                    event.errorMsg = "推送失败"
                    sendEvent(itemKey, event, "FROM_CONNECT","",itemKeyType)
                }
                "STATE_SUCCESS" -> {
                    // FileUploadFinishMsg is posted before the SUCCESS GlobalUploadEvent for the
                    // same push.
                    EventBus.getDefault().post(FileUploadFinishMsg())
                    val event = UploadEvent()
                    event.result = UploadEvent.Result.SUCCESS
                    sendEvent(itemKey, event, "FROM_CONNECT","",itemKeyType)
                }

            }
        }) {
            // A stream error is reported exactly like STATE_FAIL, with the same error message and
            // key.
            val event = UploadEvent()
            event.result = UploadEvent.Result.FAIL
            event.errorMsg = "推送失败"
            sendEvent(itemKey, event, "FROM_CONNECT","",itemKeyType)
        }
    }

    /**
     * Parameter order differs from GlobalUploadEvent's constructor; the arguments are reordered
     * here, with itemKey passed last.
     */
    fun sendEvent(itemKey: String, event: UploadEvent, activityType: String,tip:String,itemKeyType:Int) {
        EventBus.getDefault()
            .post(GlobalUploadEvent(event, activityType, tip,itemKeyType,itemKey))
    }
}
