/*
 * PointWork builds one work-report record and passes it to PointManager.save with the value 1.
 * Because the constructor is private, records come only from the three companion methods. save
 * lets a caller's block fill any field, while saveStu and saveTea set type, category and one
 * content block. Account-based fields are read from MkBaseManager when each record is built.
 */
package com.drabelia.mkbase.pointreport.model

import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.pointreport.PointManager

/**
 * work_id defaults to empty, but every factory below passes one explicitly.
 */
class PointWork private constructor(cls: String, var work_id : String = "") : BasePoint(cls) {
    var type = ""
    var category = ""
    /**
     * Taken at construction, which in each factory happens just before saving.
     */
    var client_time :Long = System.currentTimeMillis()
    var teacher_content:TeacherContent? = null
    var student_content:StudentContent? = null
    // 未登录时按用户类型使用占位标识
    var login_id: String = run {
        val userId = MkBaseManager.getMkAccount().userId
        if (userId.isEmpty()) {
            // userType 1 yields "tea"; any other value, including 0, yields "stu".
            if (MkBaseManager.getMkAccount().userType == 1) "tea" else "stu"
        } else {
            userId
        }
    }
    var class_id :String = MkBaseManager.getMkAccount().classId
    /**
     * Starts at 0 and is set here only if a save block assigns it.
     */
    var handle_time :Long = 0

    class Student(var id:String, var name:String)
    class TeacherContent{
        var send_class:String? = null
        var join_quick_num:Int? = null
        var join_rand_num:Int? = null
        var quick_result:List<Student>? = null
        var rand_result:List<Student>?  = null
    }
    data class StudentAnswer(var content:String?, var score_rate:Float, var quesid:String
                             , var handup:Boolean, var questype:String, var quesgroup:Int)
    data class Discuss(var content:String)

    data class StudentContent(
            var like_students:List<String>? = null,
            var stu_answers:List<StudentAnswer>? = null,
            var like_count:Int? = null,
            var correct_userid:String? = null,
            //该作答耗时
            var answer_time:Long? = null,
            var level:String? = null,
            //讨论内容
            var discuss:List<Discuss>? = null,
            //图片个数
            var photo_count:Int? = null,
            var h5restype:String? = null,
            var right_count :Long? = null ,
            var wrong_count :Long? = null
    )
    companion object {
        /**
         * 创建记录，由 data 填充内容后保存
         */
        @JvmStatic
        @JvmOverloads
        fun save(cls :String, work_id:String , data:PointWork.()-> Unit = {}){
            val model = PointWork(cls, work_id)
            // The block runs with the record as receiver, so it may overwrite defaults such as
            // login_id before saving; the default empty block saves a record whose type and
            // category are empty strings.
            data(model)
            PointManager.save(1,model)
        }

        @JvmStatic
        @JvmOverloads
        fun saveStu(cls :String, work_id:String , type : String , category :String = "normal_interact",
                    stuContent: PointWork.StudentContent? = null){
            val model = PointWork(cls, work_id)
            // Only the student block is set, so teacher_content stays null.
            model.student_content = stuContent
            model.type = type
            model.category = category
            PointManager.save(1,model)
        }

        @JvmStatic
        @JvmOverloads
        fun saveTea(cls :String, work_id:String , type : String , category :String = "normal_interact",
                    teaContent: PointWork.TeacherContent? = null){
            val model = PointWork(cls, work_id)
            // Mirrors saveStu: student_content stays null.
            model.teacher_content = teaContent
            model.type = type
            model.category = category
            PointManager.save(1,model)
        }
    }
}
