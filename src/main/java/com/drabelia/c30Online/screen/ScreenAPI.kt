/*
 * Gathers the network calls of the screen feature. The suspend functions build MkHttp requests,
 * suspend until the parsed model returns, and hand it back. The Observable functions fetch
 * OssEntity signatures with RxTransformer.switchSchedulers applied, and their request runs only
 * once the caller subscribes. encode is a local MD5 hex helper.
 */
package com.drabelia.c30Online.screen

import com.drabelia.c30Online.main.util.C30Utils
import com.drabelia.c30Online.screen.bean.CellPreviewBean
import com.drabelia.c30Online.screen.bean.ClassRoomModel
import com.drabelia.c30Online.screen.mqtt.MqttModel
import com.drabelia.c30Online.screen.upload.oss.OssEntity
import com.drabelia.mkbase.ext.await
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.param.BaseRxHttp
import com.drabelia.mkbase.http.trans
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.SPUtils
import io.reactivex.Observable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import rxhttp.toAwait

object ScreenAPI {

    /**
     * Base host for the throwing-log, STS signature and assignment signature calls.
     */
    val mqttUrl: String = "https://zjyapp.icve.com.cn"
    val icveUrl: String = "https://app.icve.com.cn/"

     /**
      * Sends the id as the "Id" query parameter to the gateway and parses the body straight into
      * MqttModel, without the wrapped parser used below.
      */
     suspend fun getMqttInfo(id: String): MqttModel {
        return MkHttp.get(C30Utils.baseUrl+"/gatewayApi/design/import/getThirdMQById")
            .add("Id", id)
            .asClass<MqttModel>()
            .await()
    }

    /**
     * Logs an entry for the current user with type 1 and isSuccess 1, using the current time in
     * milliseconds as the message text; the response is returned untyped.
     */
    suspend fun saveThrowingLogs(id: String):Any{
        return   MkHttp.get(mqttUrl + "/newmobileapi/throwinglogs/saveThrowingLogs")
            .add("userId", Constant.getUserId())
            .add("type", 1)
            .add("isSuccess",1)
            .add("message", System.currentTimeMillis().toString())
             .asClass<Any>()
            .await()
    }

    /**
     * Requests one page of classroom records with empty title, openCourseId and courseId filters
     * and the gateway token sent as a header.
     */
    suspend fun getCourseStudyByPage(page:Int,pageSize:Int):ClassRoomModel{
        val http = MkHttp.get(C30Utils.baseUrl+"/gatewayApi/faceteach/getByPage")
            .add("title", "")
            .add("openCourseId", "")
            .add("courseId", "")
            .add("page", page)
            .add("pageSize", pageSize)
            .addHeader("token",C30Utils.token)
        // Await on whichever request body type has been set up
        val await = http.noBodyParam?.toAwait(BaseRxHttp.wrapResponseParser<ClassRoomModel>(typeOf<ClassRoomModel>().javaType))?.trans()
            ?: http.formParam?.toAwait(BaseRxHttp.wrapResponseParser<ClassRoomModel>(typeOf<ClassRoomModel>().javaType))?.trans()
            ?: http.jsonParam?.toAwait(BaseRxHttp.wrapResponseParser<ClassRoomModel>(typeOf<ClassRoomModel>().javaType))?.trans()
            ?: throw IllegalStateException("请先使用get或postForm")
        return await.await()
    }

    /**
     * Follows the same wrapped-parser path as getCourseStudyByPage, keyed by cellId, openCourseId
     * and courseId.
     */
    suspend fun getCellPreview(cellId:String,openCourseId:String,courseId:String):CellPreviewBean{
        val http = MkHttp.get(C30Utils.baseUrl+"/gatewayApi/design/cell/getCellPreview")
            .add("cellId",cellId)
            .add("openCourseId",openCourseId)
            .add("courseId", courseId)
            .addHeader("token",C30Utils.token)
        // Await on whichever request body type has been set up
        val await = http.noBodyParam?.toAwait(BaseRxHttp.wrapResponseParser<CellPreviewBean>(typeOf<CellPreviewBean>().javaType))?.trans()
            ?: http.formParam?.toAwait(BaseRxHttp.wrapResponseParser<CellPreviewBean>(typeOf<CellPreviewBean>().javaType))?.trans()
            ?: http.jsonParam?.toAwait(BaseRxHttp.wrapResponseParser<CellPreviewBean>(typeOf<CellPreviewBean>().javaType))?.trans()
            ?: throw IllegalStateException("请先使用get或postForm")
        return await.await()
    }

    /**
     * Hashes the text's UTF-8 bytes with MD5 and returns 32 hex characters, two per digest byte.
     */
    fun encode(text: String): String? {
        try {
            val instance = MessageDigest.getInstance("MD5")
            val digest = instance.digest(text.toByteArray())
            val sb = StringBuffer()
            for (b in digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as ff
                // rather than the sign-extended ffffffff.
                val i = b.toInt() and 0xff
                var hexString = Integer.toHexString(i)
                // A byte below 16 yields one digit, for example 10 gives a, which is padded to 0a
                // so that every byte stays two characters wide.
                if (hexString.length < 2) {
                    hexString = "0$hexString"
                }
                sb.append(hexString)
            }
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }



    /**
     * Both STS calls are plain GETs on mqttUrl with no token parameter or header.
     */
    fun getSTSAssumeSignature(): Observable<OssEntity> {
        return MkHttp.get(mqttUrl + "/newmobileapi/AssistTeacher/getSTSAssumeSignature")
            .asClass<OssEntity>()
            .compose(RxTransformer.switchSchedulers())
    }

    fun getExamSTSAssumeSignature(): Observable<OssEntity> {
        return MkHttp.get(mqttUrl + "/newmobileapi/AssistTeacher/getExamSTSAssumeSignature")
            .asClass<OssEntity>()
            .compose(RxTransformer.switchSchedulers())
    }

    /**
     * Posts the token read from SPUtils as a form field, unlike the gateway calls, which send
     * C30Utils.token as a header.
     */
    fun getSignature(): Observable<OssEntity> {
        return MkHttp.postForm(mqttUrl + "/assignment/getSignature")
            .add("token", SPUtils.getInstance().getString("token"))
            .asClass<OssEntity>()
            .compose(RxTransformer.switchSchedulers())
    }
}
