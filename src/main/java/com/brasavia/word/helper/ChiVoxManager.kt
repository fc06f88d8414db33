/*
 * Wraps a speech-evaluation engine for reading-aloud scoring: chiVoxInit stores the keys and init
 * builds the engine config and creates the engine asynchronously. start asks for permissions,
 * records 16 kHz mono audio into a per-id wav file and streams scores back. Every outcome reaches
 * the single shared mListener through onResult, with the code telling events apart. Keys must be
 * set before init, and init must have succeeded before start.
 */
package com.brasavia.word.helper

import android.Manifest
import android.content.Context
import android.util.Log
import com.chivox.aiengine.AudioSrc
import com.chivox.aiengine.Engine
import com.chivox.aiengine.EvalResult
import com.chivox.aiengine.EvalResultListener
import com.chivox.aiengine.RetValue
import com.brasavia.common.user.tchuser.UserHelper
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds one shared engine, which stays null until Engine.create succeeds and again after destroy, so
 * start needs a successful init first; stop does nothing without an engine.
 */
object ChiVoxManager {

    /**
     * Log tag shared by init, start and stop; getFilePath logs its failure under it too.
     */
    val TAG = "chivoxManager"
    private var appKey = ""
    private var secretKey = ""
    private var aiengine: Engine? = null
    /**
     * Set by init, then passed to the engine's start and used by recordPath; it stays null until
     * init runs.
     */
    var mContext: Context? = null
    var mListener: ChiVoxListener? = null


    /**
     * 初始化
     */
    fun chiVoxInit(context: Context, akey: String, sKey: String) {
        // Keys are stored before init because init copies them into the engine config.
        appKey = akey
        secretKey = sKey
        init(context)
    }

    fun setListener(listener: ChiVoxListener?) {
        mListener = listener
    }

    /**
     * Clearing the reference after destroy makes stop a no-op and makes start fail on its non-null
     * assertion until init succeeds again.
     */
    fun destroy() {
        aiengine?.destroy()
        aiengine = null
    }

    /**
     * Engine.create reports back through its callback, so readiness is known only from the
     * listener: code 0 with "onSuccess" on success, or the engine's errId and message on failure,
     * always with isLast false.
     */
    fun init(context: Context) {
        val config = JSONObject()
        this.mContext = context
        try {
            val provisionPath = mContext?.let {
                AIEngineHelper.extractResourceOnce(it, "aiengine.provision", false)
            }
            // The non-null assertion throws a NullPointerException, which the JSONException catch
            // below does not handle, if the provision resource cannot be extracted.
            Log.i(TAG, "provisionPath:" + provisionPath!!)
            val logPath = mContext?.let { AIEngineHelper.getFilesDir(it)!!.path + "/Log.txt" }

            config.put("appKey", appKey)
            config.put("secretKey", secretKey)
            config.put("provision", provisionPath)

            JSONObject().also {
                it.put("enable", 1) // 1: enable, 0: disable
                it.put("output", logPath)
            }.run {
                config.put("prof", this)
            }

            JSONObject().also {
                it.put("enable", 1)
            }.run { config.put("cloud", this) }

        } catch (e: JSONException) {
            Log.e(TAG, e.toJson())
            // A config error ends init without creating the engine or calling the listener.
            return
        }

        Engine.create(context, config, object : Engine.CreateCallback {
            override fun onSuccess(engine: Engine) {
                aiengine = engine
                Log.e(TAG, "init onSuccess:$aiengine")
                mListener?.onResult("onSuccess", 0, false)
            }

            override fun onFail(err: RetValue) {
                Log.e(TAG, "init onFail:" + err.errId + ", " + err.error)
                mListener?.let {
                    it.onResult(err.error, err.errId, false)
                }
            }
        })
    }

    /**
     * 0：单词
     * 1：句子
     * 2：音素
     */
    fun start(
        type: Int = 1,
        refText: String = "i want to know the past and present of hongkong",
        id: String = "test1"
    ) {
        // Scoring is set up inside the permission callback, so nothing is recorded from this call
        // path until requestXXP runs it.
        PermissionUtils.requestXXP(ActivityUtils.getTopActivity(), true, {
            // For example, type 2 selects en.vocabs.pron, and any value outside 0 to 2, such as 5,
            // falls back to word scoring.
            var coreType = when (type) {
                0 -> "en.word.score"
                1 -> "en.sent.score"
                2 -> "en.vocabs.pron"
                else -> "en.word.score"
            }
            val config = JSONObject()
            try {
                config.put("coreProvideType", "cloud")//本地或云端、引擎选择：local、cloud
                JSONObject().also {
                    it.put("userId", UserHelper.getUserId())
                }.run { config.put("app", this) }
                JSONObject().also {
                    it.put("audioType", "wav")
                    it.put("channel", 1)
                    it.put("sampleBytes", 2)
                    it.put("sampleRate", 16000)
                    it.put("compress", "speex")
                }.run { config.put("audio", this) } //音频格式：wav，mp3，wav等
                JSONObject().also {
                    it.put("coreType", coreType)//评测内核类型：en.word.score-英文单词朗读评测内核    en.sent.score-英文句子朗读评测内核    en.vocabs.pron-英文词汇音素评测内核
                    it.put("refText", refText) //英文单词、句子的评测文本
                    it.put("accent", 1) //accent=1, 指定英音评分，en_us=2，指定美音评分
                    it.put("rank", 100) //分数系统：100-百分制
                    it.put("attachAudioUrl", 1) //保存评测音频（指定为1）,返回评测音频的url
                }.run { config.put("request", this) } //请求参数
            } catch (e: JSONException) {
                // A malformed config returns from the callback without recording and without
                // telling the listener.
                return@requestXXP
            }

            val recorder = AudioSrc.InnerRecorder()
            // These values match the audio block of the request: 2-byte samples at 16000 Hz.
            recorder.recordParam.sampleBytes = 2
            recorder.recordParam.sampleRate = 16000   //16000=16k音频   8000=8k音频

            // For id "test1", the file is filesDir/chivox/record/test1.wav; getFilePath creates it
            // and deleteFile then clears it before the recorder is given it.
            val file = File(getFilePath(id))
            Log.e(TAG, "file:$file")
            FileUtils.deleteFile(file)
            recorder.recordParam.saveFile = file //录音保存的文件

            val tokenId = StringBuilder()
            Log.e(TAG, "tokenId:$tokenId")
            // The non-null assertion throws if no engine exists yet, for example when init failed
            // or destroy was called.
            val ret = aiengine!!.start(mContext, recorder, tokenId, config, object : EvalResultListener {
                override fun onEvalResult(id: String, evalResult: EvalResult) { //中间结果、最终结果都走这里，通过 evalResult.isLast() 区分最终评测结果
                    mListener?.let {
                        // Intermediate and final scores both use code 1; only isLast marks the
                        // final result.
                        it.onResult(evalResult.text(), 1, evalResult.isLast)
                    }
                }

                override fun onError(id: String, evalResult: EvalResult) {
                    mListener?.let {
                        it.onResult(evalResult.text(), -1, false)
                    }
                }

                override fun onSoundIntensity(id: String, evalResult: EvalResult) { //录音音量监听

                }

                override fun onVad(s: String, evalResult: EvalResult) {

                }

                override fun onBinResult(s: String, evalResult: EvalResult) {

                }

                override fun onOther(s: String, evalResult: EvalResult) {

                }
            })
            // A failure returned directly by start is reported with code -1, the same code used by
            // onError.
            if (ret.errId != 0) {
                mListener?.onResult(ret.error, -1, false)
            }
        }, null, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * 手动结束录音评测
     */
    fun stop() {
        // The elvis return skips stopping when there is no engine; a non-zero errId is only logged
        // and never reaches the listener.
        val ret = aiengine?.stop() ?: return
        if (ret.errId != 0) {
            Log.i(TAG, "stop errorid" + ret.errId)
        }
    }

    /**
     * 录音播放存放的路径
     */
    private fun recordPath(): String {
        // Falls back to the application while init has not set mContext; both share one filesDir.
        return (mContext ?: Utils.getApp()).filesDir.absolutePath + "/chivox/record/"
    }

    /**
     * 删除录音
     */
    fun deleteRecord() {
        // Removes the recordings of every id, not just one.
        FileUtils.deleteDir(recordPath())
    }

    /**
     * Returns an empty string when the file cannot be created or found, and logs the path.
     */
    fun getFilePath(id: String): String {
        val path = recordPath() + id + ".wav"
        return if (FileUtils.createOrExistsFile(path)) {
            path
        } else {
            LogUtils.iTag(TAG, "getFilePath $path failed!")
            ""
        }
    }

    interface ChiVoxListener {
        /**
         * Code is 0 for init success, the engine errId for init failure, 1 for evaluation results
         * and -1 for errors.
         */
        fun onResult(result: String, code: Int, isLast: Boolean)
    }
}
