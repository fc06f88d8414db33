/*
 * Holds one user's account state as mutable nested classes: general profile fields in
 * UserInfoBean, an optional student-side record in UserYQModel, login credentials in
 * LoginUserInfoBean, a detail response in UserDetailModel and textbook choices in TextBookModel.
 * The top-level code, msg, responsetime, ext and toc fields sit beside them as response fields.
 * Only LoginUserInfoBean holds logic: initNewPassword turns a plaintext password into two stored
 * forms, which the password and reallyPassword getters later read back. The other nested types are
 * plain field holders with no shared state.
 */
package com.brasavia.common.user.stuuser

import android.text.TextUtils
import com.brasavia.common.config.environment.DebugModel
import com.brasavia.common.utils.DesCyUtils
import com.brasavia.common.utils.FileMd5
import java.util.Locale

/**
 * 用户信息类
 */
class UserInfoModel {
    /**
     * Starts as an empty UserInfoBean rather than null, so callers can read its fields without a
     * null check before any profile is assigned.
     */
    var data: UserInfoBean = UserInfoBean() //通用用户信息
    @JvmField
    var isLogin: Boolean = false //当前是否为已登录状态
    var userYQModel: UserYQModel? = null //优齐学生用户
    var loginUserInfoBean: LoginUserInfoBean? = null
    var userDetailModel: UserDetailModel? = null
    var debugModel: DebugModel? = null
    var textBookModel: TextBookModel? = null
    /**
     * Computed on each read and never stored: it is true exactly when userYQModel is non-null, so
     * assigning or clearing userYQModel switches it.
     */
    val isYQUserLearn: Boolean
        get() = userYQModel != null
    val isTest = false //是否是测试用户
    var code = 0
    var msg: String? = null //返回说明
    var responsetime: Long = 0
    var ext: String? = null
    var toc = 0


    /**
     * Only holds fields; the numeric codes follow their inline comments, and nothing here checks
     * them.
     */
    class UserYQModel {
        var systemCode: String? = null
        var id = 0
        var dateduId //公共用户中心
                : String? = null
        var schoolId: String? = null //学校id
        var schoolName: String? = null //学校名称
        var schoolCountyCode: String? = null
        var schoolCountyName: String? = null
        var userType = 0 //用户类型(1学生  3家长 4老师
        var stuName: String? = null //学生姓名
        var stuMobile: String? = null //点点同步账号(手机号)
        var parentCenterId //优齐用户中心家长id
                : String? = null
        var parentMobile //点点账号(手机号)
                : String? = null
        var parentRelation //如父亲 母亲
                : String? = null
        var parentInfo: String? = null
        var classJie //优齐班级
                : String? = null
        var classId: String? = null
        var className //优齐班级名称
                : String? = null
        var userState //用户状态(0正常1冻结2暂停服务9 停课 10毕业离校 11转学离校
                = 0
        var creatTime: String? = null //创建时间
        var gender = 0 //0(未知)1 (男) 2(女)
        var grade = 0
        var isDelete //0 未删除 1已删除
                = 0
        var centerId //优齐用户中心学生id
                : String? = null
        var userFrom //优齐用户来源（1 学校 2 大平台） 默认是学校渠道
                = 0
        var otherInfo //其他扩展字段
                : String? = null
    }

    /**
     * The two-argument constructor runs initNewPassword, while the no-argument one leaves every
     * password field null until initNewPassword is called.
     */
    class LoginUserInfoBean {
        @JvmField
        var username: String? = null //手机号或者其他账号(账号id)

        @JvmField
        var userId = ""
        @JvmField
        var loginName: //手机号
                String? = null
        @JvmField
        var tgt //长效票据
                : String? = null
        var isRememberPassword: Boolean = false
        var DESPassword: String? = null
        /**
         * Written only in initNewPassword, together with _password, and both receive the same
         * uppercased string.
         */
        private var md5Password //先是md5加密的密码，然后md5转大写的
                : String? = null
        /**
         * Fallback for the password getter, which returns md5Password unless TextUtils.isEmpty
         * reports it empty and otherwise returns this. After initNewPassword both hold the same
         * value, so the getter returns it; before that call both are null and the getter returns
         * null.
         */
        private var _password: String? = null
        @JvmField
        var TokenID: String? = null

        constructor()

        //重置密码
        constructor(userName: String?, reallyPassword: String?) {
            // The username is assigned before the password is processed, so it is kept even if
            // initNewPassword throws.
            username = userName
            initNewPassword(reallyPassword)
        }

        /**
         * Sets md5Password and _password from the string FileMd5.getContentMD5 returns, uppercased
         * with Locale.CHINA, then sets DESPassword from DesCyUtils().encrypt. A null
         * reallyPassword, or a null result from getContentMD5, throws NullPointerException before
         * any field changes. Calling it again overwrites all three fields.
         */
        fun initNewPassword(reallyPassword: String?) {
            md5Password = FileMd5.getContentMD5(reallyPassword!!)!!.uppercase(Locale.CHINA).apply {
                _password = this
            }
            // If encrypt throws, the stack trace is printed and DESPassword becomes an empty
            // string, while the two hash fields keep their new values.
            DESPassword = try {
                DesCyUtils().encrypt(reallyPassword)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        //真实密码
        val reallyPassword: String
            get() = try {
                // Any exception thrown by decrypt is caught and the getter returns an empty
                // string, so reading reallyPassword never throws.
                DesCyUtils().decrypt(DESPassword)
            } catch (e: Exception) {
                ""
            }

        //md5加密后的密码
        val password: String?
            get() = if (TextUtils.isEmpty(md5Password)) _password else md5Password
    }

    //用户信息类
    class UserInfoBean {
        var user_name: String = "" //用户名（一般电话号码）
        var user_type = 0 //使用者身份 0:未知 1:教师 2:域账号 3:家长 4:学生 5:未激活 6:lehweb用户 7:第三方非互动平台用户 8:临时账号
        var id: String = "" //使用者id
        var realname: String? = null //呢称
        var sex: String? = null //性别
        var email: String? = null //邮箱
        var mobile: String? = null //手机号
        var school_type = 0
        var card_id: String? = null //身份证
        var avatar: String? = null // 头像 (相对路径),
        var expire_type: String? = null
        var expire_datetime: String? = null //账号过期时间
        var gmt_create: String? = null //注册时间
        var state = 0
        var isdelete = 0
        var subjectid: String? = null // 教师科目id字符串
        var sub_list: String? = null // 教师科目id字符串
        var schoolid: String = "" // 学校id
        var school_name: String? = null // 学校名称
        var sub_name_list: String? = null // 教师科目名称字符串
        var admin_type //时役： 0否/1班主任/  2年纪管理员/3学校管理员,//
                = 0
        var huohua_id: String? = null //火花id
        var center_id //中心用户id
                : String? = null
        var pinyin_first //昵称的拼音首字母
                : String? = null
        var phase: String? = null //学段编号多个学段用逗号分开
        var token //接口ver=2才会返回
                : String? = null
    }

    /**
     * code, ext and msg describe the reply, while data holds the detail record and stays null
     * until assigned.
     */
    class UserDetailModel {
        var code = 0
        var ext: String? = null
        var msg: String? = null
        var data: DataBean? = null

        class DataBean {
            var user_name: String? = null
            var classNames: String? = null
            var password: String? = null
            /**
             * The type is non-null, but code that sets the backing field by reflection can still
             * store null. TextUtils.isEmpty treats null as empty, so the getter then returns an
             * empty string and callers always get a non-null value.
             */
            var classIds: String = ""
                get() = if (TextUtils.isEmpty(field)) "" else field
            var user_type = 0
            var sex_text: String? = null
            var cycoreid: String? = null
            var id: String? = null
            var state = 0
            var email: String? = null
            var subjectName: String? = null
            var sex: String? = null
            var mobile: String? = null
            var school_name: String? = null
            var admin_type = 0
            var avatar: String? = null
            var auxNames: String? = null
            var subjectid: String? = null
            var card_id: String? = null
            /**
             * Same getter rule as classIds: a null or empty backing value reads back as an empty
             * string.
             */
            var classId: String = ""
                get() = if (TextUtils.isEmpty(field)) "" else field
            var realname: String? = null
            var sub_name_list: String? = null
            var sub_list: String? = null
            var schoolid: String? = null
            var auxIds: String? = null
            var isdelete = 0
            var adminClassName: String? = null
            var adminClassId: String? = null
            var huohua_id: String? = null
        }
    }

    /**
     * Each subject slot is independent and nullable; the three nested bean classes declare
     * identical fields.
     */
    class TextBookModel {
        var CHINESE: CHINESEBean? = null
        var ENGLISH: ENGLISHBean? = null
        var MATH: MATHBean? = null

        class ENGLISHBean {
            var shortName: String? = null
            var name: String? = null
            var id: String? = null
        }
        class CHINESEBean {
            var shortName: String? = null
            var name: String? = null
            var id: String? = null
        }
        class MATHBean {
            var shortName: String? = null
            var name: String? = null
            var id: String? = null
        }
    }
}
