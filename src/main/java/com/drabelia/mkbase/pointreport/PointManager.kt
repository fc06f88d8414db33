/*
 * Buffers analytics points in a local database and uploads them in batches. save turns a BasePoint
 * into JSON and wraps it in a BuriedPoint with a new UUID and its type. insert then writes that
 * row off the main thread. initDbListener must be called for any upload to happen. It watches the
 * database separately for work and normal points and sends each non-empty batch to the test or
 * production endpoint. It deletes only the rows whose upload succeeded, so failed rows stay
 * stored.
 */
package com.drabelia.mkbase.pointreport

import android.os.Looper
import android.util.Log
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.pointreport.data.PointDatabase
import com.drabelia.mkbase.pointreport.data.entities.BuriedPoint
import com.drabelia.mkbase.pointreport.model.BasePoint
import com.drabelia.mkbase.pointreport.model.PointDeviceInfo
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.pointreport.model.PointWork
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.StringUtils
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.concurrent.TimeUnit

//前端埋点管理
internal object PointManager {
    private const val TAG = "PointManager"
    const val TEACHER = "tea"
    const val STUDENT = "stu"

    /**
     * In seconds. throttleLast passes on only the newest list from each 10-second window, so a
     * burst of inserts becomes one upload.
     */
    private const val TICK_TIME: Long = 10 //获取上传数据的方法 的间隔时间 单位 秒

    private const val SERVER_URL = "https://records.example"
    private const val TEST_URL = "https://records-test.example"
    /**
     * Read on every access, so a change in test mode affects the next upload without
     * reinitialising.
     */
    private val pURL get() = if (MkBaseManager.getIsTest()) TEST_URL else SERVER_URL


    private val SAVE_WORK_POINT get() = "$pURL/log/log_service/interact_burying_point"//上传互动埋点数据
    private val SAVE_NORMAL_POINT get() = "$pURL/log/log_service/burying_point"//上传普通埋点


    /**
     * 初始化 数据库监听 处理相关数据
     */
    internal fun initDbListener() {
        //定时扫描数据 上传 然后删除
        //互动
        PointDatabase.db.buriedPointDao().observePointByType(BuriedPoint.POINT_TYPE_WORK)
            .throttleLast(TICK_TIME, TimeUnit.SECONDS)
            .filter { it.isNotEmpty() }
            .flatMap { wps ->
                Log.i("POINT_TYPE_WORK", wps.toJson())
                // Each stored JSON string is parsed back into a PointWork, and the whole batch is
                // sent as one array under "data". On success the response is dropped and the
                // original rows are passed downstream for deletion.
                MkHttp.postForm(SAVE_WORK_POINT)
                    .add("deviceInfo", PointDeviceInfo().toJson())
                    .add("data", wps.map {
                        GsonUtil.json2Bean(
                            it.data,
                            PointWork::class.java
                        )
                    }.toJson())
                    .setAssemblyEnabled(false)
                    .setLogNotEnabled(AppUtils.isAppDebug())
                    .asResponse(Any::class.java)
                    .map { wps }
                    .onErrorReturn { listOf() } //上传失败时返回空列表 数据保留不删除
            }.observeOn(Schedulers.io())
            .doOnNext {
                // Runs on the io scheduler. After a failed upload the list is empty, so nothing is
                // deleted.
                PointDatabase.db.buriedPointDao().delete(*it.toTypedArray())
                if (AppUtils.isAppDebug()) {
                    LogUtils.dTag(TAG, "上传成功 count = ${it.size}")
                }
            }.subscribe()

        //普通
        PointDatabase.db.buriedPointDao().observePointByType(BuriedPoint.POINT_TYPE_NORMAL)
            .throttleLast(TICK_TIME, TimeUnit.SECONDS)
            .filter { it.isNotEmpty() }
            .flatMap { wps ->
                Log.i("POINT_TYPE_NORMAL", wps.toJson())
                // Same flow as the work upload, but rows are parsed as PointNormal and sent under
                // "events".
                MkHttp.postForm(SAVE_NORMAL_POINT)
                    .add("deviceInfo", PointDeviceInfo().toJson())
                    .add("events",
                        wps.map {
                            GsonUtil.json2Bean(
                                it.data,
                                PointNormal::class.java
                            )
                        }.toJson())
                    .setAssemblyEnabled(false)
                    .setLogNotEnabled(AppUtils.isAppDebug())
                    .asResponse(Any::class.java)
                    .map { wps }
                    .onErrorReturn { listOf() } //上传失败时返回空列表 数据保留不删除
            }.observeOn(Schedulers.io())
            .doOnNext {
                PointDatabase.db.buriedPointDao().delete(*it.toTypedArray())
                if (AppUtils.isAppDebug()) {
                    LogUtils.dTag(TAG, "上传成功 count = ${it.size}")
                }
            }.subscribe()
    }


    /**
     * 数据写入数据库
     */
    internal fun save(pointType: Int, point: BasePoint) {
        if (pointType == BuriedPoint.POINT_TYPE_WORK) {
            LogUtils.iTag(TAG, "互动埋点  $point")
        } else {
            LogUtils.iTag(TAG, "普通埋点  $point")
        }
        // Any type other than POINT_TYPE_WORK is logged as normal, yet stored with the given type.
        // Only the two types watched in initDbListener are ever uploaded.
        insert(BuriedPoint(StringUtils.getUUID(), pointType, point.toJson()))
    }

    private val scope: CoroutineScope by lazy {
        // Adding Dispatchers.IO replaces MainScope's main dispatcher, so launched inserts run on
        // IO threads, not the UI thread.
        MainScope() + Dispatchers.IO
    }

    private fun insert(buriedPoint: BuriedPoint) {
        // A main-thread caller returns at once and the row is written later. Any other caller
        // blocks until the insert finishes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            //在主线程
            scope.launch {
                PointDatabase.db.buriedPointDao().insert(buriedPoint)
            }
        } else {
            //不在主线程
            PointDatabase.db.buriedPointDao().insert(buriedPoint)
        }
    }
}
