/*
 * Builds normal-type points that are either saved at once or marked first and saved later with the
 * elapsed time. save fills a new point through the caller's block and passes it to PointManager.
 * mark parks a pending point per cls in a shared map, and insert completes it, saves it and
 * removes the entry.
 */
package com.drabelia.mkbase.pointreport.model

import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.ext.numberToString
import com.drabelia.mkbase.pointreport.PointManager

class PointNormal(cls: String) : BasePoint(cls) {
    var client_time: Long = System.currentTimeMillis()
    var handle_time:Long? = null
    var tea_id:String? = null
    var stu_id:String? = null
    var class_id:String? = null
    var operation_type: String? = null
    var operation_id: String? = null

    // 登录ID，如果没有（例如家长的登录），使用 “stu” 或 “tea”
    var login_id: String = MkBaseManager.getMkAccount().userId.let {
        if (it.isEmpty()) {
            // userType 1 maps to tea and any other type to stu.
            if (MkBaseManager.getMkAccount().userType == 1) {
                "tea"
            } else {
                "stu"
            }
        } else it
    }

    //  可变数据，可为任意Object。可根据操作类型 (operation_type)、操作ID
    //  (operation_id)，传相应Object信息
    var dy_data: Map<String, Any?>? = null
        set(value) {
            // Null stays null and a map is stored after numberToString conversion.
            field = value?.numberToString()
        }

    companion object {
        /**
         * Marking the same cls again replaces the pending point and restarts its timing.
         */
        private val sPointMap = mutableMapOf<String, PointNormal>()

        @JvmStatic
        fun save(cls: String) = save(cls) {}

        @JvmStatic
        fun save(cls: String, data: PointNormal.() -> Unit = {}) {
            val pointNormal = PointNormal(cls)
            data.invoke(pointNormal)
            PointManager.save(POINT_TYPE_NORMAL,pointNormal)
        }

        @JvmStatic
        fun mark(cls: String, data: PointNormal.() -> Unit = {}) {
            if (cls.isNotEmpty()) {
                val pointNormal = PointNormal(cls)
                data.invoke(pointNormal)
                sPointMap[cls] = pointNormal
            }
        }

        @JvmStatic
        fun insert(cls: String, data: PointNormal.() -> Unit = {}) {
            // Without an earlier mark for cls, nothing is saved.
            sPointMap[cls]?.let {
                // Marked at 1000 ms and inserted at 4500 ms gives handle_time 3500.
                it.handle_time = System.currentTimeMillis() - it.client_time
                it.client_time = System.currentTimeMillis()
                data.invoke(it)
                PointManager.save(POINT_TYPE_NORMAL,it)
                sPointMap.remove(cls)
            }
        }
    }
}
