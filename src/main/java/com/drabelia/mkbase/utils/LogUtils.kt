/*
 * Sends every level helper through log. log joins the varargs into one message, prints it to
 * logcat in chunks when the console switch is on, and, once agreementConfirm is set, queues the
 * line for a single-thread executor. That executor appends the line to a per-day file under
 * config.mDir and is the only thread that uses LINE_TIME and FILE_DATE. Cleanup and upload run as
 * coroutines on an IO scope, and their outcomes go to the succeeded and failed handlers; the
 * upload handlers run on the main thread.
 */
package com.drabelia.mkbase.utils

import android.util.Log
import com.drabelia.mkbase.utils.uploadLog2OSS as zipAndUploadLogs
import com.drabelia.mkbase.utils.cleanLogs as deleteOldLogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * 日志：输出到 logcat（mLog2ConsoleSwitch），同意用户协议后同时按天写入 config.mDir 下的文件，
 * 这些文件由 cleanLogs 清理、由 uploadLog2OSS 打包上传。
 */
object LogUtils {

    private const val DEFAULT_TAG = "LogUtils"
    /**
     * Maximum chars per logcat call; longer messages are split into pieces of this size.
     */
    private const val MAX_LEN = 3000

    /** 与日志行相同的时间格式，uploadLog2OSS 用它给日志压缩包命名 */
    @JvmField
    val FORMAT = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault())

    // 以下两个只在写文件的线程上使用（SimpleDateFormat 非线程安全）
    private val LINE_TIME = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault())
    /**
     * Gives the day part of each file name, so there is one file per calendar day in the default
     * time zone.
     */
    private val FILE_DATE = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Read on every log call, so a change takes effect from the next call.
     */
    @JvmField
    val config = Config()

    /**
     * A single worker thread, so file appends happen one at a time in submission order.
     */
    private val fileExecutor = Executors.newSingleThreadExecutor()
    /**
     * The SupervisorJob keeps the scope usable after one launched job fails.
     */
    private val logScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    class Config {
        /** 日志文件目录，为空时使用应用外部文件目录下的 log */
        var mDir: String = ""
            get() = field.ifEmpty {
                // An empty mDir is resolved again on every read and the result is not stored. It
                // uses the external files dir, or the internal filesDir when external storage is
                // unavailable.
                val app = Utils.getApp()
                (app.getExternalFilesDir(null) ?: app.filesDir).absolutePath + "/log"
            }

        /** 是否输出到 logcat */
        @JvmField
        var mLog2ConsoleSwitch: Boolean = true

        /** 用户已同意协议，之后才写日志文件 */
        @JvmField
        var agreementConfirm: Boolean = false

        // Gives Java callers isAgreementConfirm and setAgreementConfirm accessors over
        // agreementConfirm.
        var isAgreementConfirm: Boolean
            get() = agreementConfirm
            set(value) {
                agreementConfirm = value
            }

        fun setMLog2ConsoleSwitch(log2Console: Boolean) {
            mLog2ConsoleSwitch = log2Console
        }
    }

    @JvmStatic
    fun getConfig(): Config = config

    /**
     * Each helper passes its vararg array straight to log; the helpers without a tag use
     * DEFAULT_TAG.
     */
    @JvmStatic
    fun vTag(tag: String?, vararg contents: Any?) = log(Log.VERBOSE, tag, contents)

    @JvmStatic
    fun d(vararg contents: Any?) = log(Log.DEBUG, DEFAULT_TAG, contents)

    @JvmStatic
    fun dTag(tag: String?, vararg contents: Any?) = log(Log.DEBUG, tag, contents)

    @JvmStatic
    fun i(vararg contents: Any?) = log(Log.INFO, DEFAULT_TAG, contents)

    @JvmStatic
    fun iTag(tag: String?, vararg contents: Any?) = log(Log.INFO, tag, contents)

    @JvmStatic
    fun w(vararg contents: Any?) = log(Log.WARN, DEFAULT_TAG, contents)

    @JvmStatic
    fun wTag(tag: String?, vararg contents: Any?) = log(Log.WARN, tag, contents)

    @JvmStatic
    fun e(vararg contents: Any?) = log(Log.ERROR, DEFAULT_TAG, contents)

    @JvmStatic
    fun eTag(tag: String?, vararg contents: Any?) = log(Log.ERROR, tag, contents)

    @JvmStatic
    fun aTag(tag: String?, vararg contents: Any?) = log(Log.ASSERT, tag, contents)

    /**
     * 记录异常及其堆栈
     */
    @JvmStatic
    fun t(throwable: Throwable?) = log(Log.ERROR, DEFAULT_TAG, arrayOf(throwable))

    /**
     * Wrapping the throwable in an array makes format print its full stack trace. A null throwable
     * is logged as "null".
     */
    @JvmStatic
    fun t(tag: String?, throwable: Throwable?) = log(Log.ERROR, tag, arrayOf(throwable))

    /**
     * 清理超过 10 天的日志文件
     */
    @JvmStatic
    fun cleanLogs() {
        // Returns at once. Any Throwable from the cleanup, cancellation included, goes to
        // cleanLogsFailed instead of the scope.
        logScope.launch {
            try {
                // deleteOldLogs is the top-level cleanLogs function imported under an alias, so
                // this call does not recurse into this method.
                deleteOldLogs()
                cleanLogsSucceeded(this, Unit)
            } catch (e: Throwable) {
                cleanLogsFailed(this, e)
            }
        }
    }

    /**
     * 将最近 3 天的日志打包上传到 OSS，结果以 toast 提示
     */
    @JvmStatic
    fun uploadLog2OSS(userName: String?) {
        logScope.launch {
            try {
                // This is the top-level uploadLog2OSS under its alias; a null userName becomes "".
                zipAndUploadLogs(userName.orEmpty())
                // Both result handlers are switched to the main thread before they run.
                withContext(Dispatchers.Main) { uploadSucceeded(this, Unit) }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { uploadFailed(this, e) }
            }
        }
    }

    private fun log(level: Int, tag: String?, contents: Array<out Any?>) {
        // A null or empty tag falls back to DEFAULT_TAG.
        val realTag = if (tag.isNullOrEmpty()) DEFAULT_TAG else tag
        val message = format(contents)
        if (config.mLog2ConsoleSwitch) {
            // The do-while means an empty message still prints one empty line. Example: a
            // 7000-char message prints as 0-3000, 3000-6000 and 6000-7000.
            var start = 0
            do {
                val end = minOf(message.length, start + MAX_LEN)
                Log.println(level, realTag, message.substring(start, end))
                start = end
            } while (start < message.length)
        }
        // The timestamp is taken here, so the file line shows when log was called, not when the
        // write ran.
        if (config.agreementConfirm) {
            write2File(level, realTag, message, System.currentTimeMillis())
        }
    }

    private fun format(contents: Array<out Any?>): String {
        // Items are joined with single spaces; a Throwable expands to its full stack trace.
        return contents.joinToString(" ") {
            when (it) {
                is Throwable -> Log.getStackTraceString(it)
                else -> it.toString()
            }
        }
    }

    private fun write2File(level: Int, tag: String, message: String, time: Long) {
        fileExecutor.execute {
            try {
                val date = Date(time)
                // mDir is resolved again and the directory is created if missing on every write.
                val dir = File(config.mDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(dir, "log-${FILE_DATE.format(date)}.txt")
                // The file is opened in append mode and closed after each line.
                FileWriter(file, true).use {
                    it.write("${LINE_TIME.format(date)} ${levelName(level)}/$tag: $message\n")
                }
            } catch (e: Exception) {
                // Failures go straight to logcat rather than through log, so a failing write does
                // not queue another write.
                Log.e(DEFAULT_TAG, "write log file failed", e)
            }
        }
    }

    /**
     * ASSERT and any unrecognised level map to "A".
     */
    private fun levelName(level: Int): String = when (level) {
        Log.VERBOSE -> "V"
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        else -> "A"
    }
}
