/*
 * Hosts the whiteboard screen for a micro lesson recording and prepares its pages before launch.
 * The companion's start turns an optional Bundle into PageModel lists, groups them by source into
 * the process-wide pageData map, and sets currentGroup and paperPenRecord. Anything that reads
 * these fields after launch therefore sees the pages of the latest request. The activity itself
 * only mounts MicroRecordFragment. While a recording is running or paused, it also asks for the
 * floating controls when the app goes to background.
 */
package com.brasavia.pptAssistant.microlesson.record

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.view.graffiti2.PageModel
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.microlesson.record.fragment.MicroRecordFragment
import com.brasavia.screenrecorder.RecorderEvent
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils
import com.drabelia.screenrecord.ImageRecorder
import org.greenrobot.eventbus.EventBus

class MicroRecordActivity : BaseActivity(R.layout.activity_micro_record, true) {
    companion object{

        /**
         * Bundle keys read by initPages; each group key also becomes the group of the pages it
         * produces and their key in pageData.
         */
        const val KEY_HWTYPECODE = "KEY_HWTYPECODE"
        const val KEY_TIKU_QUESTION = "KEY_TIKU_QUESTION"
        const val KEY_CUSTOM_QUESTION = "KEY_CUSTOM_QUESTION"
        const val KEY_CUSTOM_ANSWER = "KEY_CUSTOM_ANSWER"
        const val KEY_STUDENT_ANSWER = "KEY_STUDENT_ANSWER"
        const val KEY_PAPERPEN_QUES_RECORD = "KEY_PAPERPEN_QUES_RECORD"
        const val KEY_PAPERPEN_RECORD = "KEY_PAPERPEN_RECORD"
        const val KEY_FROM_REPORT = "KEY_FROM_REPORT"

        private const val TAG = "MicroRecordActivity"

        var position = 0

        /**
         * Pages keyed by group, in the order each group first appears in the built page list;
         * every start call refills it from scratch.
         */
        val pageData: MutableMap<String, MutableList<PageModel>> = mutableMapOf()

        /**
         * True only when some page of the current request is a paper-pen page; clear resets it
         * first so an earlier request cannot leave it set.
         */
        var paperPenRecord = false

        /**
         * Group of the first built page; empty after clear until initPages sets it.
         */
        var currentGroup = ""


        /**
         * Pages are built before the launch so the companion state is complete when the activity
         * opens; a null data yields a single white page.
         */
        fun start(context: Context,  data: Bundle?=null) {
            initPages(data)
            ImageRecorder.stop()
            context.startActivity(
                Intent(
                    context,
                    MicroRecordActivity::class.java
                ))
        }

        /**
         * Pages are appended in a fixed order: tiku question, custom questions, custom answers,
         * student answers, then paper-pen pages; empty strings or lists add nothing. Example: a
         * tiku question q plus two custom answers a1, a2 gives pageList [q, a1, a2], currentGroup
         * KEY_TIKU_QUESTION and pageData {KEY_TIKU_QUESTION: [q], KEY_CUSTOM_ANSWER: [a1, a2]}.
         */
        private fun initPages(data: Bundle?){
            clear()
            val pageList = mutableListOf<PageModel>()

            if (data != null){
                data.getString(KEY_TIKU_QUESTION)?.let {
                    if(it.isNotEmpty()) {
                        val pageModel = PageModel()
                        // Pairs the KEY_HWTYPECODE string, or an empty string when it is missing,
                        // with the KEY_TIKU_QUESTION string.
                        pageModel.questionInfo = Pair(data.getString(KEY_HWTYPECODE) ?: "", it)
                        pageModel.group = KEY_TIKU_QUESTION
                        // In paper-pen mode this page gets the shared width and height (0 when
                        // missing) and pen width 4, but unlike the image pages below its pageType
                        // is left unchanged.
                        if (data.getBoolean(KEY_PAPERPEN_QUES_RECORD)) {
                            pageModel.paperPenRecord = true
                            pageModel.pageSize = AppConfig.Size(data.getInt("width", 0), data.getInt("height", 0))
                            pageModel.penWidth = 4f
                        }
                        pageList.add(pageModel)
                    }
                }
                data.getStringArrayList(KEY_CUSTOM_QUESTION)?.let {
                    if (it.isNotEmpty()){
                        // Each path becomes its own page, keeping the list's order.
                        pageList.addAll(it.map {path->
                            PageModel().apply {
                                pagePicPath = path
                                group = KEY_CUSTOM_QUESTION
                                if (data.getBoolean(KEY_PAPERPEN_QUES_RECORD)) {
                                    paperPenRecord = true
                                    pageSize = AppConfig.Size(data.getInt("width", 0),
                                        data.getInt("height", 0))
                                    penWidth = 4f
                                    pageType = 3
                                }
                            }
                        })
                    }
                }

                data.getStringArrayList(KEY_CUSTOM_ANSWER)?.let {
                    if (it.isNotEmpty()){
                        pageList.addAll(it.map {path->
                            PageModel().apply {
                                pagePicPath = path
                                group = KEY_CUSTOM_ANSWER
                                if (data.getBoolean(KEY_PAPERPEN_QUES_RECORD)) {
                                    paperPenRecord = true
                                    pageSize = AppConfig.Size(data.getInt("width", 0),
                                        data.getInt("height", 0))
                                    penWidth = 4f
                                    pageType = 3
                                }
                            }
                        })
                    }
                }
                data.getStringArrayList(KEY_STUDENT_ANSWER)?.let {
                    if (it.isNotEmpty()){
                        pageList.addAll(it.map {path->
                            PageModel().apply {
                                pagePicPath = path
                                group = KEY_STUDENT_ANSWER
                                if (data.getBoolean(KEY_PAPERPEN_QUES_RECORD)) {
                                    paperPenRecord = true
                                    pageSize = AppConfig.Size(data.getInt("width", 0),
                                        data.getInt("height", 0))
                                    penWidth = 4f
                                    pageType = 3
                                }
                            }
                        })
                    }
                }
                // Added after any image pages, so this page comes last and sits in its own group.
                if (data.getBoolean(KEY_PAPERPEN_RECORD)) {
                    //硬笔，只有一页
                    pageList.add(PageModel().apply {
                        pagePicPath = ""
                        pageType = 3
                        pageSize = AppConfig.Size(data.getInt("width", 0),
                            data.getInt("height", 0))
                        penWidth = 4f
                        group = KEY_PAPERPEN_RECORD
                        paperPenRecord = true
                    })
                }
                // Only a fallback: the blank page is added when no other page was built, the
                // KEY_PAPERPEN_RECORD page above included.
                if (data.getBoolean(KEY_PAPERPEN_QUES_RECORD)) {
                    //硬笔，只有一页
                    if (pageList.isEmpty()) {
                        pageList.add(PageModel().apply {
                            pagePicPath = ""
                            pageType = 3
                            pageSize = AppConfig.Size(data.getInt("width", 0),
                                data.getInt("height", 0))
                            penWidth = 4f
                            group = KEY_PAPERPEN_QUES_RECORD
                            paperPenRecord = true
                        })
                    }
                }
            }

            // Guarantees at least one page so pageList.first() below cannot throw; with null data
            // this is the only page.
            if (pageList.isEmpty()){
                //添加一个空白页
                val white = Color.parseColor("#ffffff")
                pageList.add(PageModel(white))
            }
            currentGroup = pageList.first().group
            // OR-folded over all pages, starting from the false set by clear.
            pageList.forEach {
                paperPenRecord = paperPenRecord || it.paperPenRecord
            }
            // Groups keep first-appearance order because mutableMapOf is a LinkedHashMap, and each
            // group's list keeps page order.
            val groupedMap = mutableMapOf<String, MutableList<PageModel>>()
            for (item in pageList) {
                val key = item.group
                val list = groupedMap?.getOrPut(key) { mutableListOf() }
                list?.add(item)
            }
            for ((key, value) in groupedMap) {
                pageData[key] = value.toMutableList()
            }
        }
        /**
         * Unlike start, this does not call initPages, so the activity opens with whatever pages
         * the companion already holds; FLAG_ACTIVITY_NEW_TASK lets it start from a non-activity
         * context.
         */
        fun startNewTask(context: Context){
            context.startActivity(
                Intent(context,  MicroRecordActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
        }


        fun clear(){
            pageData.clear()
            paperPenRecord = false
            currentGroup = ""
            position = 0
        }

    }

    override fun initView(){
        // Adds the fragment only when none is present, so a recreated activity whose fragment was
        // restored does not get a second one.
        if (findFragment(MicroRecordFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, MicroRecordFragment())
        }
        AppUtils.registerAppStatusChangedListener(this,object : Utils.OnAppStatusChangedListener {
            override fun onForeground() {
            }
            override fun onBackground() {
                // When the recorder is idle, going to background does nothing.
                if (ImageRecorder.isRecordingOrPause){
                    LogUtils.iTag(TAG, "onBackground")
                    //播 放时候 最小化app 也要显示悬浮框的控制窗
                    EventBus.getDefault().post(RecorderEvent(RecorderEvent.TYPE_FLOAT,
                        "FLOAT_MODE_WB_SHOW"))
                }
            }

        })

    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener that initView registered under this activity.
        AppUtils.unregisterAppStatusChangedListener(this)
    }
    override fun isUseImmersionBar(): Boolean {
        return false
    }
}
