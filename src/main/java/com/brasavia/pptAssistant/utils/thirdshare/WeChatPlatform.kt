/*
 * Sends text, web page, music and video messages to WeChat through its open SDK. One IWXAPI in the
 * companion object is created and registered lazily by init and shared by all instances. Each send
 * method calls init first, wraps a media object in a WXMediaMessage and puts it in a
 * SendMessageToWX.Req. The request gets a timestamp transaction and a scene mapped from a
 * 302/303/304 code. A null API after init raises NullPointerException rather than silently
 * dropping the request.
 */
package com.brasavia.pptAssistant.utils.thirdshare

import android.content.Context
import android.graphics.Bitmap

import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.Utils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatPlatform : IPlatform {
    override fun isInstall(context: Context): Boolean {
        return AppUtils.isAppInstalled("com.tencent.mm")
    }

    companion object {
        const val WX_APP_ID_DATEDU = "YOUR_WX_APP_ID_DATEDU"
        const val WX_APP_ID_DRABELIA = "YOUR_WX_APP_ID_DRABELIA"
        /**
         * Shared handle; set only by init and never cleared.
         */
        private var iwxapi: IWXAPI? = null

        /**
         * The package name "com.brasavia.pptAssistant" selects WX_APP_ID_DATEDU, and any other
         * package selects WX_APP_ID_DRABELIA. Later calls reuse the first handle regardless of
         * context.
         */
        private fun init(mContext: Context) {
            if (iwxapi == null) {
                val appId=if (AppUtils.getAppPackageName() == "com.brasavia.pptAssistant")
                    WX_APP_ID_DATEDU
                else
                    WX_APP_ID_DRABELIA
                iwxapi = WXAPIFactory.createWXAPI(mContext, appId, true)//第二个参数 是否检测 微信开放平台和签名密钥 是否匹配
                // Registers with the same id the API was created with, right after creation.
                iwxapi!!.registerApp(appId)
            }
        }
    }

    override fun shareText(context: Context, model: ShareModel) {
        init(context)

        val wxTextObject = WXTextObject()//分享文本
        // model.title serves as both the text and the description; model.description is not sent.
        wxTextObject.text = model.title

        val msg = WXMediaMessage()
        msg.mediaObject = wxTextObject
        msg.description = model.title

        // 构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = getCurrTime()
        req.message = msg
        // Any code other than 302, 303 or 304 maps to -1, leaving req.scene at the SDK's default.
        if (getScene(model.share) != -1) {
            req.scene = getScene(model.share)
        }
        if (iwxapi != null) {
            iwxapi!!.sendReq(req)
        } else {
            throw NullPointerException("\u8bf7\u5148\u8c03\u7528WechatShare.init()\u65b9\u6cd5")
        }
    }

    /**
     * 暂未实现
     */
    fun shareImage(bitmap: Bitmap, sharePlace: Int) {
    }

    /**
     * Has no context parameter, so init runs with the application context.
     */
    fun shareMusic(shareModel: ShareModel, target: Int) {
        init(Utils.getApp())
        val music = WXMusicObject()
        music.musicUrl = shareModel.url

        val msg = WXMediaMessage()
        msg.mediaObject = music
        msg.title = shareModel.title
        msg.description = shareModel.description
        // Uses the rendered app icon rather than thumbPath. This may be null when the icon cannot
        // load.
        msg.thumbData = shareModel.getThumbData()

        val req = SendMessageToWX.Req()
        req.transaction = getCurrTime()
        req.message = msg
        // The scene comes from the target argument, not from shareModel.share.
        if (getScene(target) != -1) {
            req.scene = getScene(target)
        }
        if (iwxapi != null) {
            iwxapi!!.sendReq(req)
        } else {
            throw NullPointerException("\u8bf7\u5148\u8c03\u7528WechatShare.init()\u65b9\u6cd5")
        }

    }

    /**
     * Like shareMusic, init runs with the application context.
     */
    fun shareVideo(shareModel: ShareModel, target: Int) {
        init(Utils.getApp())
        val video = WXVideoObject()
        video.videoUrl = shareModel.url

        val msg = WXMediaMessage(video)
        msg.title = shareModel.title
        msg.description = shareModel.description
        msg.thumbData = shareModel.getThumbData()

        val req = SendMessageToWX.Req()
        req.transaction = getCurrTime()
        req.message = msg
        if (getScene(target) != -1) {
            req.scene = getScene(target)
        }
        if (iwxapi != null) {
            iwxapi!!.sendReq(req)
        } else {
            throw NullPointerException("\u8bf7\u5148\u8c03\u7528WechatShare.init()\u65b9\u6cd5")
        }

    }

    override fun shareURL(context: Context,shareModel: ShareModel) {
        init(context)
        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareModel.url

        // The webpage object becomes the message's media object through the constructor.
        val msg = WXMediaMessage(webpage)
        msg.title = shareModel.title
        msg.description = shareModel.description
        msg.thumbData = shareModel.getThumbData()

        val req = SendMessageToWX.Req()
        req.transaction = getCurrTime()
        req.message = msg
        // Unlike shareMusic and shareVideo, the scene here comes from shareModel.share, the same
        // code ShareTools passes in.
        if (getScene(shareModel.share) != -1) {
            req.scene = getScene(shareModel.share)
        }
        if (iwxapi != null) {
            iwxapi!!.sendReq(req)
        } else {
            throw NullPointerException("\u8bf7\u5148\u8c03\u7528 WechatShare.init()\u65b9\u6cd5")
        }

    }


    /**
     * Yields a 14-digit timestamp string, so two requests in the same second share a transaction
     * value.
     */
    fun getCurrTime(): String = TimeUtils.getNowString("yyyyMMddHHmmss")

    /**
     * Code 302 maps to a chat session, 303 to the timeline and 304 to favorites. Every other
     * value, e.g. 300, returns -1.
     */
    private fun getScene(target: Int): Int {
        var scene = -1
        when (target) {
            302 -> scene = SendMessageToWX.Req.WXSceneSession
            303 -> scene = SendMessageToWX.Req.WXSceneTimeline
            304 -> scene = SendMessageToWX.Req.WXSceneFavorite
        }
        return scene
    }
}
