/*
 * Supplies the network addresses the app calls, as static getters that build a new string on each
 * call instead of caching it. Most getters append a fixed service path to getUrl(), whose base
 * comes from EnvironmentSwitcher, so they follow whichever environment is active when they are
 * called. Web pages and a few services use private host constants instead. Conditional chains pick
 * among them by checking isServer() first and then the test flags, and most chains fall back to
 * getUrl() when no flag matches. addAliYunUrlIfNeed and removeAliRootUrl convert file addresses
 * between relative and full form against the two fixed file roots. The class keeps no mutable
 * state, so the getters can be called in any order.
 */
package com.brasavia.pptAssistant.config;

import android.text.TextUtils;

import com.brasavia.common.config.environment.EnvironmentSwitcher;
import com.brasavia.lib_websocket.util.ClassRoomUtils;

/**
 * All members are static and every getter reads the environment flags again when it is called. If
 * the flags reported by EnvironmentSwitcher change at runtime, the next address returned changes
 * with them, and nothing here needs to be reset.
 */
public class WebPath {

    /**
     * Delegates to EnvironmentSwitcher on each call. In most selectors below it is consulted only
     * after isServer() has returned false. getSuperWhiteBoardUrl and getHuoHuaUrl use it on its
     * own, without checking the server flag.
     */
    public static boolean isTest(){return EnvironmentSwitcher.isTest();}

    /**
     * Second test flag. Every three-way selector checks it after isTest(), so when both flags
     * report true the isTest() branch wins and this one is never reached.
     */
    public static boolean isXwTest(){return EnvironmentSwitcher.isXwTest();}

    /**
     * Base address for most endpoints in this class. It is fetched from EnvironmentSwitcher on
     * each call rather than stored. It is also the last fallback in most selectors when no
     * environment flag matches.
     */
    public static String getUrl() {
        return EnvironmentSwitcher.getBaseUrl();
    }

    /**
     * Host pair for the dictation pages. getH5Url chooses between only these two, so every
     * non-server build, including one with the second test flag, receives the test host.
     */
    private static final String word_test_url = "http://webtest.eduplatform.example:9902";
    private static final String word_service_url = "https://word.eduplatform.example";

    /**
     * Two-way choice on isServer() alone. Unlike most selectors here, it has no getUrl() fallback,
     * so the result is always one of the two constants above.
     */
    public static String getH5Url() {
        return EnvironmentSwitcher.isServer()?word_service_url:word_test_url;
    }

    /**
     * Example: on a server build this is the dictation service host followed by the dictationHome
     * path. On any other build it is the same path on the dictation test host.
     */
    public static String getC30WordUrl() {
        return getH5Url()+"/dictationHome";
    }

    /**
     * One host per environment flag for the class-learning page. getClassLearningUrl appends the
     * page path to whichever of these is chosen.
     */
    private static final String class_learning_test_url="http://webtest.eduplatform.example:1003";
    private static final String class_learning_xw_test_url="https://xwtestweb.eduplatform.example";
    private static final String class_learning_service_url="https://ydskzs.eduplatform.example";

    /*新-课中测验*/
    private static final String class_practise_test_url = "https://webtest.eduplatform.example:9100";
    /**
     * The practice hosts are selected by getClassPractiseUrl in the order server, test, second
     * test, with getUrl() as the last fallback.
     */
    private static final String class_practise_xw_test_url = "https://webtest.eduplatform.example:96";
    private static final String class_practise_service_url = "https://kklteacherh5.eduplatform.example";

    /**
     * Student-side learning-wall hosts, selected in getLearningWallUrl by the same server, test,
     * second-test order. The page path is appended only after the host has been chosen.
     */
    private static final String learn_wall_test_url="http://nav.eduplatform.example:1002";
    private static final String learn_wall_xw_test_url="http://nav.eduplatform.example:1006";
    private static final String learn_wall_service_url="https://student-h5.eduplatform.example";

    /**
     * 新-课中测验-服务地址
     */
    public static String getClassPractiseUrl() {
        // The whole conditional chain is wrapped in parentheses so the trailing slash is added to
        // every branch. In Java, + binds tighter than ?:, so without the parentheses the slash
        // would attach only to the getUrl() fallback. Example: with isServer() and isTest() false
        // and isXwTest() true, the result is the second practice test host followed by a slash.
        return  (
                EnvironmentSwitcher.isServer() ? class_practise_service_url :
                (isTest())?class_practise_test_url : (isXwTest() ? class_practise_xw_test_url : getUrl()))+"/";
    }

    /**
     * 新-课堂学习-服务地址
     */
    public static String getClassLearningUrl() {
        // Uses the same check order as getClassPractiseUrl, but the suffix added after the
        // parenthesised chain is the class-learning page path instead of a bare slash. The
        // getUrl() fallback also receives that suffix, so all four outcomes point at the same
        // page.
        return  (EnvironmentSwitcher.isServer() ? class_learning_service_url :
                isTest()?class_learning_test_url : (isXwTest()?class_learning_xw_test_url:getUrl()))+"/classtudy/classLearning";
    }

    /**
     * 新-学习墙-服务地址
     */
    public static String getLearningWallUrl() {
        // Worked case: if isServer() and isTest() are false and isXwTest() is true, the result is
        // learn_wall_xw_test_url followed by the learning-wall page path. If all three flags are
        // false, the same path is appended to getUrl().
        return  (EnvironmentSwitcher.isServer() ? learn_wall_service_url :
                (isTest())?learn_wall_test_url : (isXwTest()?learn_wall_xw_test_url:getUrl()))+"/pages/inquiry1/learningWall/learningWall";
    }


    /**
     * Home-page test hosts used by getHomeUrl. There is no server-specific home host, so on a
     * server build getHomeUrl returns report_service_url instead.
     */
    private static final String home_test_url = "https://webtest.eduplatform.example:99";
    private static final String home_XwTest_url = "https://webtest.eduplatform.example:9901";

    /**
     * Report hosts for getReportUrl. There is no second-test report host, so a build with only
     * that flag falls through to getUrl().
     */
    private static final String report_test_url = "https://webtest.eduplatform.example:98";
    private static final String report_service_url = "http://mobile.eduplatform.example";
    /*精准教学*/
    private static final String precision_service_url = "https://region.eduplatform.example";
    /**
     * When isTest() is true, getPrecisionPath returns this host. precision_test_gc_url below holds
     * the same string, so both precision selectors give the same test address.
     */
    private static final String precision_test_url = "https://regiontest.eduplatform.example";
    /*精准教学-gc*/
    private static final String precision_service_gc_url = "https://gc.eduplatform.example";
    /**
     * getPrecisionGcPath returns this constant for every build where isServer() is false,
     * whichever test flag is set.
     */
    private static final String precision_test_gc_url = "https://regiontest.eduplatform.example";

    /**
     * Pad learning-wall hosts. The service entry already includes a path, while the two test
     * entries are bare hosts. getPadLearningWallUrl appends nothing, so callers receive each
     * string exactly as written here.
     */
    private static final String learn_wall_pad_test_url = "http://nav.eduplatform.example:1001";
    private static final String learn_wall_pad_xw_test_url = "http://nav.eduplatform.example:1012";
    private static final String learn_wall_pad_service_url = "https://xxq.eduplatform.example/dashboard/publish";

    private static final String homework_situation_pad_service_url = "https://zy.eduplatform.example";


    /**
     * Three-way choice: the server flag first, then isTest(). Any other build, including one with
     * only the second test flag, falls back to getUrl(). The student, group and class evaluation
     * report pages further down append their paths to this result.
     */
    public static String getReportUrl() {
        return EnvironmentSwitcher.isServer() ?
                report_service_url : isTest() ? report_test_url : getUrl();
    }

    /**
     * Private helper, called in this class only by getEvaluationHome. Server builds get
     * report_service_url, and other builds get the home test host, the second home test host or
     * getUrl(), in that order.
     */
    private static String getHomeUrl() {
        return EnvironmentSwitcher.isServer() ?
                report_service_url :
                isTest() ? home_test_url : (isXwTest()?home_XwTest_url:getUrl());
    }

    /**
     * Returns the chosen host with no suffix. A server build therefore gets an address that
     * already has its path, while the test builds get bare hosts.
     */
    public static String getPadLearningWallUrl() {
        return EnvironmentSwitcher.isServer() ?
                learn_wall_pad_service_url :
                isTest() ? learn_wall_pad_test_url : (isXwTest() ? learn_wall_pad_xw_test_url : getUrl());
    }

    /**
     * Independent of the environment flags: the same constant is returned on server and test
     * builds alike.
     */
    public static String getHomeworkSituationUrl() {
        return homework_situation_pad_service_url;
    }

    /**
     * PC-超级白板授权地址，获取和编辑使用同一个URL
     */
    public static String getSuperWhiteBoardUrl() {
        // Only isTest() is consulted. A build where isTest() is false receives the production
        // whiteboard address, whatever isServer() or isXwTest() report. Both literals end in a
        // slash, so callers append relative paths.
        return isTest() ? "http://webtest.eduplatform.example:1008/wbCloud/" : "https://screenweb.eduplatform.example/wbCloud/";
    }

    /**
     * The list, delete and restore recycle-bin endpoints share one service prefix on getUrl(), so
     * all three always resolve against the same environment.
     */
    public static String getHomeworkRecyclerBinList(){ return getUrl()+"/homework/teahomework/getRecycleBinWorkList";}

    public static String deleteHomeworkRecyclerBin(){ return getUrl()+"/homework/teahomework/deleteRecycleBinWork";}

    public static String revertHomeworkRecyclerBin(){ return getUrl()+"/homework/teahomework/reductionRecycleBinWork";}

    /**
     * 通过app信息获取PushID
     */
    public static String getBindPushId() {
        // Resolved against getUrl() at call time, like the login, token and ticket endpoints that
        // follow. Those endpoints therefore hit the same environment as this device binding only
        // if the flags have not changed between calls.
        return getUrl() + "/screen/Msg/bindDevice";
    }

    /**
     * The login endpoints use the base path prefix, while the user-info, token and ticket
     * endpoints below use the userMgr prefix. All of them sit on the same getUrl() host.
     */
    public static String getLogin() {
        return getUrl() + "/base/baselogin/login";
    }
    public static String leZhiLogin() {
        return getUrl() + "/base/baselogin/leZhiLogin";
    }
    /**获取用户基本信息**/
    public static String getLoginUserInfo() {
        return getUrl() + "/userMgr/baselogin/getLoginUserInfo";
    }
    /**刷新token**/
    public static String refreshToken() {
        return getUrl() + "/userMgr/token/refreshToken";
    }
    /**
     * Validates a ticket on the userMgr login service. The next two methods repeat the validation
     * and refresh pair under their own final path segments.
     */
    public static  String validateTgt(){
        return getUrl() + "/userMgr/baselogin/validateTgt";
    }
    /**tgt效验**/
    public static String validateShenmuTgt(){
        return getUrl() + "/userMgr/baselogin/validateShenMuTgt";
    }
    /**根据TGT刷新TGT**/
    public static String refreshTgt(){
        return getUrl() + "/userMgr/baselogin/refreshTgt";
    }
    /**tgt刷新**/
    public static String refreshShenmuTgt(){
        return getUrl() + "/userMgr/baselogin/refreshShenmuTgt";
    }
    /**根据json串获取的user_id获取用户详细信息**/
    public static String getUserInfoByJiangBeiTokenId() {
        return getUrl() + "/userMgr/baselogin/getUserInfoByJiangBeiTokenId";
    }

    /**根据json串获取的user_id获取用户详细信息**/
    public static String getUserInfoByJlwxTokenId() {
        return getUrl() + "/userMgr/baselogin/getUserInfoByJlwxTokenId";
    }

    public static String checkIsDemoAccount(){
        return getUrl()+"/public/commonPublic/newJudgeDemoAccount";
    }

    public static String get17TokenByUserId(){
        return getUrl() + "/base/baselogin/get17TokenByUserId";
    }

    public static String addAliYunUrlIfNeed(boolean isNewOss,String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The checks are case-sensitive prefix tests. Because https also starts with http, secure
        // addresses pass through untouched as well. A scheme-less address on either file host is
        // kept as it is rather than being prefixed a second time.
        if (url.startsWith("http") || url.startsWith("www.")|| url.startsWith("fs.legacyfiles") || url.startsWith("fs.eduplatform")) {
            return url;
        }
        // Example: with isNewOss true, "img/a.png" becomes getOssUrl() + "img/a.png". Both roots
        // already end in a slash, so the relative path is expected without a leading one.
        if (isNewOss) {
            return getOssUrl() + url;
        } else {
            return getOssUrlOld() + url;
        }
    }

    /**
     * Convenience overload that always targets the newer file root.
     */
    public static String addAliYunUrlIfNeed(String url) {
        return addAliYunUrlIfNeed(true, url);
    }

    /**
     * 移除阿里云oss根目录
     * @param url
     * @return
     */
    public static String removeAliRootUrl(String url) {
        // Removes every occurrence of the old root and then of the new root. This undoes the
        // prefixing done by addAliYunUrlIfNeed for either root. Example: getOssUrl() + "doc/x.pdf"
        // becomes "doc/x.pdf", and an address on any other host comes back unchanged. A null
        // argument throws NullPointerException at the first replace call.
        return url.replace(getOssUrlOld(), "").replace(getOssUrl(), "");
    }

    /**获取安全因子ID**/
    public static String getSafeId() {
        // The safety-factor id, SMS code request, code check, registration and password-reset
        // endpoints all sit under the base register prefix on getUrl(), so a single registration
        // flow stays within one environment.
        return getUrl() + "/base/register/getsafetyid";
    }

    /**获取验证码**/
    public static String getCheckCode() {
        return getUrl() + "/base/register/getNewSMSCodeByMobileNumber";
    }

    /**
     * Lives under the verification-code service rather than the register prefix used by its
     * neighbours.
     */
    public static String getTencentAuthId() {
        return getUrl() + "/base/verificationCode/getAppId";
    }

    /**立即注册**/
    public static String registerbymobile() {
        return getUrl() + "/base/register/registByMobile";
    }

    /**效验验证码**/
    public static String validateCheckCode() {
        return getUrl() + "/base/register/checkMobileCode";
    }
    /**重置密码**/
    public static String editPassword() {
        return getUrl() + "/base/register/resetPassWordByMobile";
    }

    /**
     * 修改个人基础信息
     */
    public static String modifyUserBasicsInfo() {
        return getUrl() + "/base/baselogin/modifyUserBasicsInfo";
    }

    /**
     * Built on the new file root rather than on getUrl(), so this help image has the same address
     * in every environment.
     */
    public static String getConnectHelp(){
        return getOssUrl()+"/aliba/appResource/pptassistant_connect_tip.jpg";
    }
    /**
     * 修改个人密码
     */
    public static String userEditPassword() {
        return getUrl() + "/base/baselogin/modifyPassWord";
    }

    /**推送通道客户端请求服务器的端口配置地址**/
    public static String[] getSocketConfig(){
        // Returns a new two-element array on each call, so callers may modify it freely. Index 0
        // is the host name and index 1 is the port as a string, which the caller must parse to a
        // number. Neither value follows the environment flags.
        return new String[]{"imservice.eduplatform.example","7901"};
    }

    public static String getSchoolSetUpInfo() {
        return getUrl() + "/public/config/getPublicConfigBySchoolInfo";
    }

    /**
     * Resource-center and course-ware endpoints. Each is getUrl() plus a fixed path, so renaming a
     * service path here affects every caller of that getter at once.
     */
    public static String batchInsertResource() {
        return getUrl() + "/resource/center/batchInsertResource";
    }


    public static String getEditMicro() {
        return getUrl() + "/online/courseWares/coursewareUpdate";
    }

    public static String getDeleteMicro() {
        return getUrl() + "/online/courseWares/delete";
    }

    public static String getMicroList() {
        return getUrl() + "/online/courseWares/list";
    }

    public static String getResourceList() {
        return getUrl() + "/resource/center/getResourceList";
    }
    /**获取公共资源接口**/
    public static String getPublicResList() {
        return getUrl() + "/resource/public/getList";
    }
    /**获取学校资源**/
    public static String getSchoolResList() {
        return getUrl() + "/resource/resource/getSchoolResList";
    }
    /**获取学校学科资源**/
    public static String getSchoolResourseList() {
        return getUrl() + "/resource/school/getSchoolResourseList";
    }

    public static String getCataLogResource() {
        return getUrl() + "/screen/ebooknew/getCataLogResource";
    }

    public static String getWhiteboardList() {
        return getUrl() + "/screen/base/getWhiteboardList";
    }

    public static String getSchoolWhiteboardList() {
        return getUrl() + "/screen/schoolWhiteboard/getSchoolWhiteboardList";
    }

    /**
     * MD5 validation endpoint on the resource service. It shares the resource/resource prefix with
     * the rename and delete calls that follow.
     */
    public static String validatemd5() {
        return getUrl() + "/resource/resource/validatemd5";
    }

    public static String getRenameResource() {
        return getUrl() + "/resource/resource/rename";
    }

    public static String getDeleteResource() {
        return getUrl() + "/resource/resource/delete";
    }

    /**
     * 批量移除
     * @return
     */
    public static String removeResCatalog(){
        return getUrl() + "/resource/resource/removeResCatalog";
    }

    public static String batchJoinResource() {
        return getUrl() + "/resource/center/batchJoinResource";
    }

    /**
     * The getter name mentions a share-class list, but the path it builds targets the substitute
     * endpoint of the base login service.
     */
    public static String getShareClassList() {
        return getUrl() + "/base/baselogin/getSubstitute";
    }

    public static String getSharedClassIds() {
        return getUrl() + "/online/common/getShareClassIds";
    }

    public static String cancelShareToSchool() {
        return getUrl() + "/resource/resource/cancelShareToSchool";
    }

    public static String addDownloadsOrPreviews() {
        return getUrl() + "/resource/resource/addDownloadsOrPreviews";
    }

    public static String addShareRecord() {
        return getUrl() + "/resource/share/addShareRecord";
    }

    public static String getShareList() {
        return getUrl() + "/resource/share/getMyShare";
    }

    public static String getDeleteShare() {
        return getUrl() + "/resource/share/deleteShare";
    }

    public static String getStuSituation() {
        return getUrl()+ "/resource/share/getStuSituation";
    }

    /**获取app最新版本信息**/
    public static String getAppUpdateInfo() {
        // App update, package info and hot-fix lookups all resolve against getUrl(), so which
        // release information is returned depends on the active environment.
        return getUrl() + "/base/appUpdate/getAppUpdateInfo";
    }

    public static String getAppInfoByProductIdPackageName() {
        return getUrl() + "/appmgr/school/getAppinfoByPackageName";
    }

    public static String getHotFix() {
        return getUrl() + "/public/commonPublic/getHotFix";
    }
    public static String getRegion() {
        return getUrl() + "/userMgr/baseregion/getRegion";
    }

    public static String getZySchool() {
        return getUrl() + "/base/baseschool/getZySchoolsByRegionCode";
    }
    public static String getSubjectList() {
        return getUrl() + "/base/basesubject/getSubjectListByPhase";
    }
    public static String getStudentEvaList() {
        return getUrl() + "/screen/evaluate/getStuEvaList";
    }
    public static String getGroupEvaList() {
        return getUrl() + "/screen/evagroup/getGroupEvaList";
    }

    /**
     * Returns exactly the same address as getEvaluationListUrl below. The two getters are
     * independent strings, so editing one does not change the other.
     */
    public static String getAllEvaList(){
        return getUrl() + "/screen/evaltype/getList";
    }

    public static String getEvaluationListUrl() {
        return getUrl() + "/screen/evaltype/getList";
    }
    public static String getDeleteEvaluation() {
        return getUrl() + "/screen/evaltype/deleteEvaType";
    }

    public static String getSaveEvaluationOrder() {
        return getUrl() + "/screen/evaltype/updateSort";
    }
    public static String getAppPower() {
        return getUrl() + "/base/BaseAppPower/getAppPower";
    }

    /*获取分组学生列表*/
    public static String getGroupStudent() {
        // Group endpoints under the userMgr group segment. The classGroup endpoints further down
        // use a separate segment, so the two families reach different server addresses.
        return getUrl() + "/userMgr/group/getGroupStuByClassId";
    }
    /*根据分组id删除分组*/
    public static String getDeleteGroupUrl() {
        return getUrl() + "/userMgr/group/delGroupByIds";
    }
    /*根据班级id，删除所有分组*/
    public static String getDeleteAllGroup() {
        return getUrl() + "/userMgr/group/delGroupByClassId";
    }
    /*保存分组*/
    public static String getSaveGroup() {
        return getUrl() + "/userMgr/group/saveGroupList";
    }

    /**
     * 学生表现评价保存
     * */
    public static String getReviewStudentUrl(){
        // Student and group evaluations are saved through separate insert endpoints. EvaDelete and
        // EvaGroupDelete at the end of the class remove them on the matching paths.
        return getUrl() + "/screen/evaluate/insert";
    }
    /*保存分组评价*/
    public static String getReviewGroupUrl() {
        return getUrl() + "/screen/evagroup/insert";
    }
    /*新增评价项*/
    public static String getAddEvaluationUrl() {
        return getUrl() + "/screen/evaltype/addEvaType";
    }

    /*课堂评价报告-学生*/
    public static String getStudentEvaluationReport(){
        // The three evaluation report pages are built on getReportUrl rather than getUrl(). They
        // follow its server and test choice, and a build with only the second test flag falls back
        // to the base URL.
        return getReportUrl()+"/stuEvaluation";
    }
    /*课堂评价报告-分组*/
    public static String getGroupEvaluationReport(){
        return getReportUrl()+"/groupEvaluate";
    }

    public static String getEvaluationHome(){
        // The only caller of the private getHomeUrl, so this page follows the home-host selection
        // rather than the report one.
        return getHomeUrl()+"/evaluateHome";
    }

    /**
     * Checks server, then test, then second test, then falls back to getUrl(). The server branch
     * and the second-test branch both return precision_service_url.
     */
    public static String getPrecisionPath(){
        return  EnvironmentSwitcher.isServer() ?
                precision_service_url :
                isTest() ? precision_test_url : (isXwTest()?precision_service_url:getUrl());
    }

    /**
     * Two-way choice on isServer() alone. With no getUrl() fallback, the result is always one of
     * the two gc constants.
     */
    public static String getPrecisionGcPath(){
        return  EnvironmentSwitcher.isServer() ?
                precision_service_gc_url : precision_test_gc_url;
    }
    /*课堂评价报告-班级*/
    public static String getClassEvaluationReport(){return getReportUrl()+"/classEva";}
    /**
     * 意见反馈地址
     * */
    public static String getFeedBack() {
        return getUrl() + "/base/feedback/addFeedBack";
    }

    /**
     * 获取技术支持电话
     */
    public static String getSupportPhone() {
        return getUrl() + "/public/commonPublic/getTechnicalSupport";
    }

    /**
     * Upload-address saving and service-info lookup share the screen interact prefix on getUrl().
     */
    public static String getBuriedPointUrl() {
        return getUrl() + "/screen/interact/saveUploadAddress";
    }

    public static String getServiceInfoUrl() {
        return getUrl() + "/screen/interact/getServiceInfo";
    }
    /**查询教师班级列表**/
    public static String getClassListByLeaderId() {
        return getUrl() + "/base/baseclass/getClassListByLeaderId";
    }

    public static  String getTeacherClassList(){
        return getUrl() + "/userMgr/baseclass/getTeacherClassList";
    }

    public static String getLeaderClassList() {
        return getUrl() + "/homework/teahomework/getLeaderClassList";
    }

    /**根据班级编号班级学生列表**/
    public static String getStuListByClassId() {
        return getUrl() + "/base/baseclass/getStuListByClassId";
    }

    /**
     * 获取班级关联老师列表（含头像）
     * @return
     */
    public static String getClassTeachList(){ return getUrl() + "/base/baserelation/getClassTeachList";}

    /**
     * 班级允许学生注册
     * @return
     */
    public static String setAllowRegister(){return getUrl()+"/base/baseclass/setAllowRegister";}

    /**
     * 学生端重置密码
     * @return
     */
    public static String getResetPassWord(){return getUrl()+"/base/baselogin/resetPassWord";}

    /**
     * 教师移除班级学生注册信息
     * @return
     */
    public static String delUsers(){return getUrl()+"/base/baselogin/delUsers";}

    /**
     * Student removal and teacher-by-subject lookups. Both are on the base prefix, like the class
     * registration helpers above them.
     */
    public static String removeStudentByClassId(){return getUrl()+"/base/baseclass/removeStudentByClassId";}

    public static String getTeaListBySubjectId(){return getUrl()+"/base/baselogin/getTeaListBySubjectId";}

    public static String getQuesStudentsResources(){return getUrl() + "/homework/stuhomework/getQuesStudentsResources";}


    /**分享教师作业**/
    public static String getShareTeaHomeWork() {
        return getUrl() + "/homework/quesTeaHomeWork/shareTeaHomeWork";
    }

    /**老师作业列表**/
    public static String getTeaHomeWorkList() {
        // Teacher homework list, detail and statistics. The homework and homeworkstatic prefixes
        // are mixed in this block, so two getters that look alike can reach different services.
        return getUrl() + "/homework/teahomework/getTeaHomeWorkList";
    }

    public static String getTeaHomeWorkById() {
        return getUrl() + "/homework/teahomework/getTeaHomeWorkById";
    }

    public static String getStaticByWorkId() {
        return getUrl() + "/homework/teahomework/getStaticByWorkId";
    }

    public static String getWorkTimeAnalysis() {
        return getUrl() + "/homework/statsanalysis/getWorkTimeAnalysis";
    }

    public static String getWorkQualityStat() {
        // Quality statistics come from the homeworkstatic analysis path, while the time analysis
        // above and the ranking below come from the homework statsanalysis path.
        return getUrl() + "/homeworkstatic/analysis/getWorkQualityStat";
    }

    public static String getStuRankingList() {
        return getUrl() + "/homework/statsanalysis/getStuRankingList";
    }

    public static String getStuWorkStats() {
        return getUrl() + "/homework/statsanalysis/getStuWorkStats";
    }

    /**角标列表**/
    public static String getBottomImgList() {
        return getUrl() + "/penpaper/work/getBottomImgList";
    }

    /**学生主观题答题**/
    public static String getStuDoHomework() {
        return getUrl() + "/homework/stuhomework/stuDoHomework";
    }

    /**学生提交题库题目答案**/
    public static String getStuDoHomework_TK() {
        return getUrl() + "/homework/stuhomework/stuDoHomework_TK";
    }

    /**题库题目详情**/
    public static String getTKHomeWorkQuesDetails() {
        // Question-bank detail lookup. It sits under the questionbank service, unlike the homework
        // submission endpoints just above it.
        return getUrl() + "/questionbank/17question/getQuesDetails";
    }
    /**创建作业**/
    public static String getCreateHomework() {
        return getUrl() + "/homework/teahomework/createHomework";
    }

    public static String getSaveHomeworkResource() {
        return getUrl() + "/homework/teaWorkResource/saveResourse";
    }

    public static String getCorrectClassQueList() {
        return getUrl() + "/homework/teahomework/getCorrectClassQueList";
    }

    public static String getQuickPreviewByQue() {
        return getUrl() + "/homework/teahomework/quickPreviewByQue";
    }

    public static String getClassListByWorkId() {
        return getUrl() + "/homework/teahomework/getClassListByWorkId";
    }
    public static String getStuListByState() {
        return getUrl() + "/homework/stuhomework/getStuListByState";
    }

    public static String getAnswerStatic() {
        return getUrl() + "/homework/statsanalysis/getAnswerStatic";
    }

    public static String getKnowledgePointAnalysis() {
        return getUrl() + "/homeworkstatic/analysis/getKnowledgePointAnalysis";
    }

    public static String getWrongQuesAnalysis() {
        return getUrl() + "/homeworkstatic/analysis/getWrongQuesAnalysis";
    }

    /**
     * Deletes a published homework. Drafts are renamed, deleted and fetched through the
     * draft-specific paths below.
     */
    public static String delHomeworkById() {
        return getUrl() + "/homework/teahomework/delHomeworkById";
    }
    /**重命名草稿**/
    public static String renameDraftById() {
        return getUrl() + "/homework/teahomework/modifyDraftHomeWork";
    }

    /**删除草稿**/
    public static String delDarftById() {
        return getUrl() + "/homework/teaHomeworkDarft/delDarftById";
    }

    /**根据草稿ID获取草稿信息**/
    public static String getDarftById() {
        return getUrl() + "/homework/teaHomeworkDarft/getDarftById";
    }

    /**根据workId获取发布作业信息**/
    public static String getWorkInfoByWorkId() {
        return getUrl() + "/homework/teahomework/getWorkInfoByWorkId";
    }

    /**根据workId获取作业题目信息**/
    public static String getQuesInfoByWorkId() {
        return getUrl() + "/homework/teahomework/getQuesInfoByWorkId";
    }

    /**获取用户学校角色**/
    public static String getUserRole(){return getUrl() + "/base/baseSchoolRole/getUserRole";}

    /**作业催交**/
    public static String expeditingHomeWork(){return  getUrl() + "/homework/teahomework/expeditingHomeWork";}

    /**获取学生各题答题PK结果及历史答题记录**/
    public static String getStuQuesResources(){return  getUrl() + "/homework/stuhomework/getStuQuesResources";}

    /**获取当前作业作答的学生已批改和未批改的集合数据**/
    public static String getAllQuesCorrectOrReviseList(){return  getUrl() + "/homework/teahomework/getAllQuesCorrectOrReviseList";}

    /**提交学生发布题批改结果**/
    public static String saveCorrectResult(){return  getUrl() + "/homework/teahomework/saveCorrectResult";}

    /**17题库获取教辅书本**/
    public static  String getUserTextbooks(){return  getUrl() +"/questionbank/17question/getUserTextbooks";}

    /**17题库获取某教辅出版社列表**/
    public static  String getUserPress(){return getUrl() + "/questionbank/17question/getUserPress";}

    /**17题库更新用户出版社**/
    public static  String getUpdateUserPress(){return getUrl() + "/questionbank/17question/updateUserPress";}

    /**17获取学校查询信息**/
    public  static  String get17AndJyeooPaperInfo(){return getUrl() + "/questionbank/questionWork/getSearchInfo";}

    /**17获取试卷标签**/
    public static  String getPaperTag(){return getUrl() + "/questionbank/17paper/getPaperProperty";}

    /**17题库精准搜题-题目列表**/
    public static  String getTikuQuestionList(){return getUrl() + "/questionbank/17question/questionList";}

    /**17精准搜题-章节列表**/
    public static String getKnowledgeList(){return getUrl() + "/questionbank/17question/getKnowLedgeInfos";}

    /**17精准搜题-通过知识点查询题目**/
    public static String getTikuQuestionListByKnowledge(){return getUrl() + "/questionbank/17question/getQuesByKnowLedge";}

    /**17题库获取精品试卷列表**/
    public static String getSuitPaperList(){return getUrl() + "/questionbank/17paper/getPaperList";}

    /**17题库获取试卷详情信息**/
    public static String getSuitPaperInfo(){return getUrl() + "/questionbank/17paper/getPaperInfos";}

    /**教师主观题驳回**/
    public static String repulseStuHomework(){return getUrl() + "/homework/stuhomework/repulseStuHomework";}

    /**试卷生成作业**/
    public static  String getCreateTikuHomework(){return getUrl() + "/homework/quesTeaHomeWork/createQuesHomework";}

    /**
     * Question-bank user info lookup. It shares the getUrl() host with the draft and preview
     * endpoints that follow.
     */
    public static String getTikuUserInfo(){return getUrl() + "/questionbank/basequestion/getUser17InfoById";}

    /**获取草稿信息**/
    public static String getTikuDraftById(){return getUrl() + "/homework/teaHomeworkDarft/getQuesDarftById";}

    /**作业iClass_work_id获取作用基础配置**/
    public static String getTikuWorkInfoByWorkId(){return getUrl() + "/homework/quesTeaHomeWork/getQueWorkInfoByWorkId";}

    /**获取题库预览的试卷**/
    public static String getTikuPreview() {return getUrl() + "/questionbank/quesbasket/paperPriview";}

    /**
     * The three batch question lookups that start here use three different service paths, under
     * questionbank, testbank and testbank again, each for its own question source.
     */
    public static String getJingYouPreview() {return getUrl() +"/questionbank/jyeooques/getBatchQues";}

    public static String getSchoolPreview() {return getUrl() +"/testbank/TBQuestion/getQuestionInfoBatch";}

    public static String getOCRSearch() {return getUrl() +"/questionbank/jyeooques/ocrSearchQues";}

    public static String getDtQuestionBatch() {return getUrl() +"/testbank/DtQuestion/getDtQuestionBatch";}
    /**教师批改多题目学生**/
    public static String setCorrectType(){return getUrl() + "/homework/teahomework/setCorrectType";}
    /**精优获取教辅出版社**/
    public static String getJyeooPressList(){return getUrl() + "/questionbank/jyeooques/getEditions";}
    /**精优获取某出版社的教辅书本信息**/
    public static String getBooksByEdition(){return getUrl() + "/questionbank/jyeooques/getBooksByEdition";}
    /**精优获取教辅目录**/
    public static String getCatalogByBookId(){return getUrl() + "/questionbank/jyeooques/getCatalogByBookId";}
    /**记录用户点击的题目**/
    public static String insertCommonCatch(){return getUrl() + "/public/catch/insertCommonCatch";}
    /**获取用户点击过的题目**/
    public static String getCommonCatchList(){return getUrl() + "/public/catch/getCommonCatchList";}
    /**精优获取知识点**/
    public static String getPointsBySubId(){return getUrl() + "/questionbank/jyeooques/getPointsBySubId";}
    /**获取题目列表**/
    public static String getQuesByCategoryId(){return getUrl() + "/questionbank/jyeooques/getQuesByCategoryId";}
    /**获知识点主键id查询题目列表**/
    public static String getQuesByPointId(){return getUrl() + "/questionbank/jyeooques/getQuesByPointId";}
    /**获取试卷类型，年级等搜索条件**/
    public static String getSearchKeyWord(){return getUrl() + "/questionbank/jyeooques/getSearchKeyWord";}
    /**根据试卷类型，年级等获取试卷列表**/
    public static String getSearchResult(){return getUrl() + "/questionbank/jyeooques/SearchReport";}

    /**
     * Report detail for a result from getSearchResult above. Both are on the same jyeooques path
     * prefix.
     */
    public static String getReportDetail(){return getUrl() + "/questionbank/jyeooques/getReportDetail";}
    /**精优题目筛选**/
    public static String getJyeooQueTypeList(){return getUrl() + "/questionbank/jyeooques/getQueTypeList";}
    /**获取province信息**/
    public static String getRegionInfo(){return getUrl() + "/questionbank/jyeooques/getRegionInfo";}
    /**获取配套教辅-教辅类型**/
    public static String getTeachingSupplementsType(){return getUrl() + "/questionbank/17question/teachingSupplementsType";}
    /**试卷分析获取筛选条件**/
    public static String getTestBankSearchInfo(){return getUrl() + "/testbank/testBank/getTestBankSearchInfo";}
    /**试卷分析获取试卷列表**/
    public static String getTestPaperList(){return getUrl() + "/testbank/testBank/getTestPaperList";}
    /**
     * Returns a paper list from the testbank service. It is a separate endpoint from
     * getTestPaperList just above, even though the names are close.
     */
    public static String getPaperList(){return getUrl() + "/testbank/testBank/getPaperList";}
    /**试卷分析获取试卷分析结果**/
    public static String getTestBankQuestionInfo(){return getUrl() + "/testbank/TBQuestion/getTestBankQuestionInfo";}

    /**
     * Loads a paper structure from the testbank service, on the same getUrl() host as the paper
     * analysis calls above.
     */
    public static String getLoadTestStructure(){return  getUrl() + "/testbank/testBank/loadTestStructure";}

    /**获取学校子库试卷列表**/
    public static String getSchoolPaperBookList(){return getUrl() + "/testbank/QuestionBookSchool/findAllQuestionSchoolBook";}
    /**获取学校子库科目列表**/
    public static String getSchoolPaperSubject(){return getUrl() + "/resource/subject/getAllSubjectList";}
    /**获取学校配套教辅-年级列表**/
    public static String getSchoolPaperGrade(){return getUrl() + "/resource/grade/getAllGradeList";}
    /**分步批量获取学校子库题目目录**/
    public static String getSchoolQueStructureByCatalog(){return getUrl() + "/testbank/TBQuestion/getQueStructureByCatalog";}
    /**获取目录下批量题目**/
    public static String getSchoolQueListByCatalog(){return getUrl() + "/testbank/TBQuestion/getQueListByCatalog";}


    /**获取教辅-目录类型下的教辅章节**/
    public static String getTeachingSupplementsChapter(){return getUrl() + "/questionbank/17question/teachingSupplementsChapter";}

    /**配套教辅获取单个章节的所有试卷**/
    public static String teachingSupplementsPaper(){return  getUrl() + "/questionbank/17question/teachingSupplementsPaper";}

    /**获取配套教辅题目详情**/
    public static String getXkwQuesInfo(){return getUrl() + "/questionbank/xkw/getXkwQuesInfo";}

    /**获取可获取作业的及预览的试卷信息**/
    public static String getXkwPreviewInfo(){return getUrl() + "/questionbank/xkw/getNewPaperQuestionInfo";}

    /**获取题型**/
    public static String getQuesType(){return getUrl() + "/questionbank/17question/getQueTypeListBySubId";}

    /**或区间随机题目作用理由及题型**/
    public static String getTeaQuestionUseData(){return getUrl() + "/questionbank/questionWork/getTeaQuestionUseData";}

    /**
     * Dictionary list on the base prefix. getDictList further down uses the userMgr prefix, so the
     * two are separate addresses.
     */
    public static String getHomeworkFeedbackDictList(){return getUrl() + "/base/basedict/getDictList";}

    public static String getHomeworkFeedback(){return getUrl() + "/homework/teahomework/markQuestionCorrection";}

    /**
     * Chat and interaction endpoints under the public interact prefix. getUnreadTips below uses
     * the screen message path instead.
     */
    public static String getTeacherInteractList(){return getUrl() + "/public/interact/getTeacherInteractList";}

    public static String hideChattingRecords(){return getUrl() + "/public/interact/hideChattingRecords";}

    public static String clearChattingRecords(){return getUrl() + "/public/interact/clearChattingRecords";}

    public static String getTeaStuInteractContent(){return getUrl() + "/public/interact/getTeaStuInteractContent";}

    public static String saveInteractContent(){return getUrl() + "/public/interact/saveInteractContent";}

    public static String getTeaUnreadMessageCount(){return getUrl() + "/public/interact/getTeaUnreadMessageCount";}

    public static String setTopChat(){return getUrl() + "/public/interact/setTopChat";}

    /**
     * Shares the screen message prefix with getBindPushId near the top of the class.
     */
    public static String  getUnreadTips(){return getUrl() + "/screen/Msg/findPersonalUnreadTips";}

    public static String setStuProhibit(){return getUrl() + "/public/interact/setStuProhibit";}

    public static String setStudentBlackList(){return getUrl() + "/public/interact/setStudentBlackList";}

    public static String getStuIsProhibit(){return getUrl() + "/public/interact/getStuIsProhibit";}

    public static String relayInteractContent(){return getUrl() + "/public/interact/relayInteractContent";}

    public static String removeChatMessage(){return getUrl() + "/public/interact/removeChatMessage";}

    public static String setClassBatchProhibit(){return getUrl() + "/public/interact/setClassBatchProhibit";}

    public static String getClassIsProhibit(){return getUrl() + "/public/interact/getClassIsProhibit";}

    /**
     * Class activity info comes from the znbk service path, not from the interact service around
     * it.
     */
    public static String getClassMaterialUrl(){return getUrl() + "/znbk/classactivity/getClassActivityInfo";}

    public static String getJyeooQuesDetail(){return getUrl() + "/questionbank/jyeooques/getQues";}

    public static String getFillBlankStuAnswers(){return getUrl()+"/homework/teahomework/getFillBlankStuAnswers";}

    public static String modifyStuFillCorrect(){return getUrl()+"/homework/teahomework/modifyStuFillCorrect";}

    /**
     * 添加班级日志
     * @return
     */
    public static String addNewClassRecord(){return getUrl() + "/screen/classrecord/insert";}

    /**
     * 添加班级日志详情
     * @return
     */
    public static String addClassRecordDetail(){return getUrl() + "/screen/classrecord/insertDetail";}

    /**
     * 新的推送通知/班级通告发布
     * @return
     */
    public static String teaSendNotice(){return getUrl() + "/public/teaSendNotice";}

    /**
     * 获取通知/班级通告列表
     * @return
     */
    public static String getTeaSendNoticeList(){return getUrl() + "/public/getTeaSendNoticeList";}

    /**
     * 根据通告ID获取班级通知/班级通告信息
     * @return
     */
    public static String getPublicNoticeInfo(){return getUrl() + "/public/getPublicNoticeInfo";}

    /**
     * 根据通告ID删除通告
     * @return
     */
    public static String deleteNoticeId(){return getUrl() + "/public/deleteNoticeId";}

    /**
     * 根据通告id获取班级课堂反馈列表
     * @return
     */
    public static String getNoticeClassList(){return getUrl() + "/public/getNoticeClassList";}

    /**
     * 根据接收通告ID获取班级学生课堂反馈
     * @return
     */
    public static String getNoticeStuList(){return getUrl() + "/public/getNoticeStuList";}

    /**
     * 获取考试老师列表
     * @return
     */
    public static String getExamTeacherList(){return getUrl() + "/homework/cloudexam/getExamTeacherList";}

    /**
     * 获取用户学校角色 电教用
     *
     * @return
     */
    public static String getDJUserRole() {
        // Differs from getUserRole only in its first path segment, which is userMgr here instead
        // of base. The two getters return different addresses.
        return getUrl() + "/userMgr/baseSchoolRole/getUserRole";
    }

    /**
     * 获取考试学科
     * @return
     */
    public static String getExamDetailAnalyzeList(){return getUrl() + "/homework/cloudexam/getExamDetailAnalyzeList";}

    /**
     *获取考试基本信息
     * @return
     */
    public static String getExamInfo(){return getUrl() + "/homework/cloudexam/getExamInfo";}

    /**
     *获取考试批改的题目列表
     * @return
     */
    public static String getTeaCorrectQuesList(){return getUrl() + "/homework/cloudexam/getTeaCorrectQuesList";}

    /**
     * 获取考试批改的学生列表
     * @return
     */
    public static String getCorrectStuList(){return getUrl() + "/homework/cloudexam/getCorrectStuList";}

    /**
     * 提交批改数据
     * @return
     */
    public static String saveCorrectData(){return getUrl()+ "/homework/cloudexam/saveCorrectData";}

    /**
     * Correction statistics for a cloud exam. It sits on the same cloudexam prefix as the exam
     * info and save calls above.
     */
    public static String getTeaCorrectQuesStatistic(){return getUrl() + "/homework/cloudexam/getTeaCorrectQuesStatistic";}

    /**清除批改效率**/
    public static String clearCorrectEfficiency(){return getUrl() + "/homework/cloudexam/clearCorrectEfficiency";}

    /**
     * Unlike its neighbours, this uses getSchoolQuestionUrl() as its host. On server and isTest()
     * builds it therefore goes to the school-question hosts, and only other builds use getUrl().
     */
    public static String getStuPaperImages(){return getSchoolQuestionUrl() + "/pexam/_/scan-paper-stu-no";}

    /**
     * Common question micro-course list. It shares the teahomework prefix with the save, delete
     * and edit calls that follow.
     */
    public static String getCommonQuesMicroCourseList(){return getUrl() + "/homework/teahomework/getCommonQuesMicroCourseList";}

    /**保存作业微课**/
    public static String saveHomeWorkMicroCourse(){return getUrl() + "/homework/teahomework/saveHomeWorkMicroCourse";}

    /**删除作业微课**/
    public static String deleteQuesMicroCourse(){return getUrl() + "/homework/teahomework/deleteQuesMicroCourse";}

    /**编辑作业微课**/
    public static String editHomeWorkMicroCourse(){ return getUrl() +"/homework/teahomework/editHomeWorkMicroCourse";}

    /**
     * Subject list on the userMgr prefix. getSchoolSubjectList below uses the base prefix, so the
     * two can return different data.
     */
    public static String getSchoolTextbookAllSubjectList(){return getUrl() + "/userMgr/basesubject/getSubject";}

    public static String getSchoolSubjectList(){return getUrl() + "/base/basesubject/getSubject";}

    /**
     * 获取学校教材年级列表
     * @return
     */
    public static String getSchoolTextbookGradeList(){return getUrl() + "/resource/grade/list";}

    /**
     * 获取学校教材科目目录
     * @return
     */
    public static String getSchoolTextSubjectList(){return getUrl() + "/resource/subject/list";}

    /**
     * 获取版本列表
     * @return
     */
    public static String getSchoolTextbookEditionList(){return getUrl() + "/resource/edition/list";}

    /**
     * 获取book列表和specially_label
     * @return
     */
    public static String getSchoolTextbookBookList(){return getUrl() + "/resource/book/list";}

    /**
     * 通过bookId获取book目录
     * @return
     */
    public static String getSchoolTextbookBookCatalogue(){return getUrl() + "/resource/catalog/getStructureCatalogList";}

    /**根据文件id批量删除文件**/
    public static String deleteResourceByIds(){return getUrl() + "/resource/resource/deleteByIds";}

    /**移动文件夹和根据文件ids移动文件**/
    public static String moveResource(){return getUrl() + "/resource/resource/move";}

    /**获取学校书单**/
    public static String getSchoolBookList(){return getUrl() + "/resource/book/listBySchoolId";}

    /**删除用户书单**/
    public static String deleteBook(){return getUrl() + "/resource/userbook/delete";}

    /**获取班级使用的书单**/
    public static String getUnitBookList(){return getUrl() + "/resource/userbook/list";}

    /**使用题库或新建文件夹**/
    public static String setResCatalog(){return getUrl() + "/resource/resource/setResCatalog";}

    /**获取文件夹目录树**/
    public static String getFolderTree(){return getUrl() + "/resource/resource/getFolderTree";}

    /**共享到学校**/
    public static String getShareToSchool(){return getUrl() + "/resource/center/shareToSchool";}

    /**教师资源分享跳转链接**/
    public static String getResourceShareUrl() {
        // The ternary chain is parenthesised so the share path is appended in every branch. There
        // is no second-test branch, so such a build uses getUrl() plus the share path.
        return (EnvironmentSwitcher.isServer()
                ? "https://screenweb.eduplatform.example"
                : (isTest())
                ? "http://webtest.eduplatform.example:1010"
                : getUrl()) + "/panshare";
    }

    /**
     * 学生注册课程注册
     */
    public static String getStudentRegisterUrl() {
        // Selects a host in the same way as getResourceShareUrl: server, then test, then getUrl().
        // The registration path is added after the parenthesised choice.
        return (EnvironmentSwitcher.isServer()
                ? "https://www.eduplatform.example"
                : (isTest())
                ? "https://webtest.eduplatform.example"
                : getUrl()) + "/register/main";
    }

    /**
     * Card template save, edit, list and delete all share the teahomework prefix on getUrl().
     */
    public static String saveTeaCardTemplate(){return getUrl()+"/homework/teahomework/saveTeaCardTemplate";}

    public static String editTeaCardTemplate(){return getUrl()+"/homework/teahomework/editTeaCardTemplate";}

    public static String getTeaCardTemplateList(){return getUrl()+"/homework/teahomework/getTeaCardTemplateList";}

    public static String deleteTeaCardTemplate(){return getUrl()+"/homework/teahomework/deleteTeaCardTemplate";}

    /**
     * Device log endpoint. Its path uses underscores, unlike the rest of the class.
     */
    public static String record_device_log(){return getUrl()+"/log/log_service/save_device_log";}

    /**
     * Comment list, add and delete endpoints. The add and delete getters map to addComments and
     * deleteComments, not to names matching the getters.
     */
    public static String listComments(){return getUrl() + "/homework/teahomework/listComments";}

    public static String addUserCommentList(){return getUrl() + "/homework/teahomework/addComments";}

    public static String deleteUserCommentList(){return getUrl() + "/homework/teahomework/deleteComments";}

    /**
     * Returns a bare host with no path. getCriterActionUrl adds the page path, and there is no
     * second-test branch, so such a build uses getUrl().
     */
    public static String getTeaInteractionBaseUrl() {
        return EnvironmentSwitcher.isServer()
                ? "https://screenweb.eduplatform.example"
                : (isTest())
                ? "http://webtest.eduplatform.example:1060"
                : getUrl();
    }

    /**
     * ClassRoomUtils.isOld is read on every call, so the interaction path switches between the two
     * page names as soon as that static flag changes. The four arrange page getters below inherit
     * this choice.
     */
    public static String getCriterActionUrl() {
        if (ClassRoomUtils.isOld) {
            return getTeaInteractionBaseUrl() + "/classroomInteraction";
        }
        return getTeaInteractionBaseUrl() + "/criteraction";
    }

    /**
     * Built on getCriterActionUrl(), so the same sub-page ends up under whichever interaction path
     * the isOld flag selects at call time. The same holds for the report, drafts list and report
     * list getters below.
     */
    public static String getArrangeQuestion() {
        return getCriterActionUrl() + "/arrangeQuestion";
    }

    public static String getArrangeReport() {
        return getCriterActionUrl() + "/report";
    }

    public static String getArrangeDraftsList() {
        return getCriterActionUrl() + "/draftsList";
    }

    public static String getArrangeReportList() {
        return getCriterActionUrl() + "/reportList";
    }

    /**
     * App theme and desktop app version lookups share the appmgr prefix on getUrl().
     */
    public static String getAppTheme(){ return getUrl()+"/appmgr/theme/getUserUseThemeByVersionCode";}

    public static String getAppAndVersionByCptTypeCodes(){
        return getUrl()+"/appmgr/desktopapp/getAppAndVersionByCptTypeCodes";
    }

    public static String getInsideAppVersionByVersionCode(){
        return getUrl()+"/appmgr/appversion/getInsideAppVersionByVersionCode";
    }

    /**
     * classGroup endpoints. They are a separate family from the group endpoints near the
     * evaluation section.
     */
    public static String deleteGroupByClassIds(){
        return getUrl()+"/userMgr/classGroup/deleteGroupByClassIds";
    }

    public static String deleteGroupByIds(){
        return getUrl()+"/userMgr/classGroup/deleteGroupByIds";
    }

    public static String getClassGroupList(){
        return getUrl()+"/userMgr/classGroup/getClassGroupList";
    }

    public static String getChooseGroupSchemeList(){
        return getUrl()+"/userMgr/baseGroupScheme/getChooseGroupSchemeList";
    }

    public static String saveChooseGroupScheme(){
        return getUrl()+"/userMgr/baseGroupScheme/saveChooseGroupScheme";
    }

    /**
     * Ends in the same segment as getSaveGroup but sits under classGroup instead of group, so the
     * two are distinct addresses.
     */
    public static String saveGroupList(){
        return getUrl()+"/userMgr/classGroup/saveGroupList";
    }

    /**
     * The getter name is singular, but the path it builds ends in getGroupInfoByIds.
     */
    public static String getGroupInfoById(){
        return getUrl()+"/userMgr/classGroup/getGroupInfoByIds";
    }

    public static String getTeacherSubjectList(){
        return getUrl()+"/userMgr/baselogin/getTeacherSubjectList";
    }

    /**
     * School year and history homework endpoints under homeworkstatic.
     */
    public static String getSchoolYearList(){
        return getUrl()+"/homeworkstatic/common/getSchoolYearList";
    }

    public static String getHistoryTeaHomeWorkList(){
        return getUrl()+"/homeworkstatic/analysis/getHistoryTeaHomeWorkList";
    }

    public static String delHomeWork(){
        return getUrl()+"/homeworkstatic/analysis/delHomeWork";
    }

    /**
     * Reads and saves a teacher's selected subject through the userMgr catch service. The save
     * getter maps to insertSelectedSubjectData.
     */
    public static String getSelectedSubject(){
        return getUrl()+"/userMgr/catch/getSelectedSubject";
    }

    public static String saveSelectedSubject(){
        return getUrl()+"/userMgr/catch/insertSelectedSubjectData";
    }

    public static String getClassListBySubjectId(){
        return getUrl()+"/userMgr/baseclass/getClassListBySubjectId";
    }

    public static String getSubjectSortByIds(){
        return getUrl()+"/userMgr/basesubject/getSubjectSortByIds";
    }

    public static String getClassPageReportList(){
        return getUrl()+"/penpaper/teacherBook/getClassPageReportList";
    }

    /**
     * School-question host pair used by getSchoolQuestionUrl. There is no second-test host, so
     * such a build falls back to getUrl().
     */
    private static final String SCHOOL_QUESTION_TEST = "https://kklservicetest.eduplatform.example";
    private static final String SCHOOL_QUESTION_SER = "https://kklservice.eduplatform.example";

    /**
     * Three-way choice: server, then test, then getUrl(). Several getters use it instead of
     * getUrl(), including getStuPaperImages, findPointSubject, getDictionaryInfo, schChapter and
     * getSubjectMatter.
     */
    private static String getSchoolQuestionUrl(){
        return EnvironmentSwitcher.isServer() ? SCHOOL_QUESTION_SER : isTest() ? SCHOOL_QUESTION_TEST : getUrl();
    }

    public static String findPointSubject(){
        return getSchoolQuestionUrl()+"/ptask/catalog/findPointSubject";
    }

    /**
     * Uses getUrl() and the testbank service, unlike findPointSubject just above it, which uses
     * the school-question host.
     */
    public static String getSubPointTree(){
        return getUrl()+"/testbank/point/getSubPointTree";
    }

    /**
     * This getter and the two after it use the school-question host, so they follow its
     * two-constant choice rather than the base URL.
     */
    public static String getDictionaryInfo(){return getSchoolQuestionUrl()+"/ptask/baseDictionary/getDictionaryInfo";}

    public static String getQuesWithPoint(){return getSchoolQuestionUrl()+"/pbook/search/getQuesWithPoint";}

    public static String getSchoolTbQuestionList(){return getSchoolQuestionUrl()+"/pbook/tbtestbank/getSchoolTbQuestionList";}

    public static String getPersonWorkStatic(){return getUrl()+"/homeworkstatic/analysis/getPersonWorkStatic";}

    /**
     * Ranking from the homeworkstatic analysis path. The older getStuRankingList uses the homework
     * statsanalysis path instead.
     */
    public static String getPersonStuRankingList(){return getUrl()+"/homeworkstatic/analysis/getStuRankingList";}

    public static String getPersonWorkKnowledgeAnalysis(){return getUrl()+"/homeworkstatic/analysis/getPersonWorkKnowledgeAnalysis";}

    public static String getPersonWorkQueAnalysis(){return getUrl()+"/homeworkstatic/analysis/getPersonWorkQueAnalysis";}

    /**
     * Group scheme list, public toggle, save and delete. Deleting the groups of a scheme goes
     * through classGroup, not through baseGroupScheme.
     */
    public static String getGroupSchemeList(){return getUrl()+"/userMgr/baseGroupScheme/getGroupSchemeList";}

    public static String setOrCancelPublicGroupScheme(){return getUrl()+"/userMgr/baseGroupScheme/setOrCancelPublicGroupScheme";}

    public static String insertOrUpdateGroupScheme(){return getUrl()+"/userMgr/baseGroupScheme/insertOrUpdateGroupScheme";}

    public static String deleteGroupScheme(){return getUrl()+"/userMgr/baseGroupScheme/deleteGroupScheme";}

    public static String deleteGroupBySchemeId(){return getUrl()+"/userMgr/classGroup/deleteGroupBySchemeId";}

    /**
     * Evaluation classification endpoints on the screen evaltype prefix. Each returns getUrl()
     * plus its path.
     */
    public static String getUserClassifyList(){return getUrl() + "/screen/evaltype/getUserClassifyList";}

    public static String getDefaultImgList(){ return getUrl() + "/screen/evaltype/getDefaultImgList";}

    public static String modifyClassify(){return getUrl() + "/screen/evaltype/modifyClassify";}

    public static String deleteClassify(){return getUrl() + "/screen/evaltype/deleteClassify";}

    public static String deleteTypeFromClassify(){return getUrl() + "/screen/evaltype/deleteTypeFromClassify";}
    /**
     * 批量移动评分内容
     * @return
     */
    public static String batchModifyType(){return getUrl() + "/screen/evaltype/batchModifyType";}

    public static String addClassify(){return getUrl() + "/screen/evaltype/addClassify";}
    /**
     * 评分内容添加至分类
     */
    public static String addTypeToClassify(){return getUrl() + "/screen/evaltype/addTypeToClassify";}

    public static String getTypeListInClassify(){return getUrl() + "/screen/evaltype/getTypeListInClassify";}

    public static String getTypeList(){return getUrl() + "/screen/evaltype/getTypeList";}
    /**
     * 获取单个评分内容信息
     * @return
     */
    public static String getTypeInfo(){return getUrl() + "/screen/evaltype/getTypeInfo";}

    /**
     * Moves a scoring item between classifications. It shares the evaltype prefix with the add and
     * delete classification calls above.
     */
    public static String modifyTypeClassify(){return getUrl() + "/screen/evaltype/modifyTypeClassify";}

    /**
     * The thematic endpoints use getTeareSearchUrl() as their host, which is defined a few lines
     * below.
     */
    public static String screenQueryThematicManagement(){return getTeareSearchUrl() + "/regionResource/thematicManagement/screenQueryThematicManagement";}

    public static String addThematicViews(){return getTeareSearchUrl() + "/regionResource/thematicManagement/addThematicViews";}

    /**
     * Two-way choice: the server flag gives a fixed host ending in a slash, and every other build
     * gets getUrl().
     */
    public static String getTeareSearchUrl(){return EnvironmentSwitcher.isServer() ? "https://tearesearch.eduplatform.example/" : getUrl();}

    public static String queryScreenThematicCatalogue(){return getTeareSearchUrl()+"/regionResource/thematicResource/queryScreenThematicCatalogue";}

    public static String queryScreenThematicResourceList(){return getTeareSearchUrl()+"/regionResource/thematicResource/queryScreenThematicResourceList";}

    public static String deleteThematic(){return getTeareSearchUrl()+"/regionResource/thematicManagement/deleteThematic";}

    public static String deleteScreenThematicResource(){return getTeareSearchUrl()+"/regionResource/thematicResource/deleteScreenThematicResource";}

    public static String addOrEditThematic(){return getTeareSearchUrl()+"/regionResource/thematicManagement/addOrEditThematic";}

    /**
     * Whiteboard rename and delete endpoints share the screen base prefix with getWhiteboardList.
     */
    public static String renameWhiteboard(){return getUrl() + "/screen/base/renameWhiteboard";}

    public static String deleteWhiteboard(){return getUrl() + "/screen/base/deleteWhiteboard";}

    public static String getTeacherListSupportSubjectAndGrade(){return getUrl() + "/userMgr/baselogin/getTeacherListSupportSubjectAndGrade";}

    public static String getUserInfoDetail(){return getUrl() + "/userMgr/baselogin/getUserInfoDetail";}

    public static String addStudent(){return getUrl() + "/userMgr/baselogin/addStudent";}

    /**
     * Same final path as modifyUserBasicsInfo but under the userMgr prefix instead of base, so the
     * two are separate endpoints.
     */
    public static String modifyUserInfo(){return getUrl() + "/userMgr/baselogin/modifyUserBasicsInfo";}

    public static String getGradeListBySchoolId(){return getUrl() + "/userMgr/basegrade/getGradeListBySchoolId";}

    /**
     * Sharing a resource to a teacher maps to the shareToUser endpoint on the resource share
     * service.
     */
    public static String shareToTeacher(){return getUrl() + "/resource/share/shareToUser";}

    public static String getDictList(){return getUrl() + "/userMgr/basedict/getDictList";}

    public static String insertSchoolTextBook(){return getUrl() + "/resource/userbook/insert";}

    public static String getToTeacherRecord(){return getUrl() + "/resource/share/getToTeacherRecord";}
    /**
     * 学校资源共享列表
     * @return
     */
    public static String getMySchoolResourseShareList(){return getUrl() + "/resource/school/getMySchoolResourseShareList";}

    /**
     * Share-to-me, share deletion and school-resource deletion all sit on resource service paths
     * on getUrl().
     */
    public static String getShareToMeResource(){return getUrl() + "/resource/share/getShareToMeResource";}

    public static String deleteShareToTeacherByShareId(){return getUrl() + "/resource/share/deleteShareToTeacherByShareId";}

    public static String delSchoolResource(){return getUrl() + "/resource/school/delSchoolResource";}

    public static String deleteShareToUser(){return getUrl() + "/resource/share/deleteShareToUser";}

    public static String saveShareObject(){return getUrl() + "/resource/share/saveShareObject";}

    /**
     * School whiteboard cloud deletion. It shares the schoolWhiteboard prefix with the batch
     * insert below.
     */
    public static String deleteSchoolWhiteBoardCloud(){return getUrl() + "/screen/schoolWhiteboard/deleteSchoolWhiteBoardCloud";}

    public static String getShareToMeCourseware(){return getUrl() + "/resource/share/getShareToMeCourseware";}

    public static String getShareToMeWhiteboard(){return getUrl() + "/resource/share/getShareToMeWhiteboard";}

    public static String batchInsertSchoolWhiteboard(){return getUrl() + "/screen/schoolWhiteboard/batchInsertSchoolWhiteboard";}

    /**
     * Fixed new file root, used by addAliYunUrlIfNeed, removeAliRootUrl and getConnectHelp. It
     * ends in a slash so relative paths can be appended directly, and it does not follow the
     * environment flags.
     */
    public static String getOssUrl() {
        return "https://fs.eduplatform.example/";
    }

    /**
     * Fixed old file root, chosen by addAliYunUrlIfNeed when isNewOss is false and stripped first
     * by removeAliRootUrl.
     */
    public static String getOssUrlOld() {
        return "http://fs.legacyfiles.example/";
    }

    public static String getPlatFromInfoBySchoolId(){return getUrl() + "/platformManage/getPlatFromInfoBySchoolId";}

    /**
     * Regional sharing and preview counting use getTeareSearchUrl() as their host, like the
     * thematic endpoints above, rather than getUrl().
     */
    public static String shareResourceToRegion(){return getTeareSearchUrl()+"/regionResource/resource/shareResourceToRegion";}

    public static String addResourcePreviews(){return getTeareSearchUrl()+"/regionResource/thematicResource/addResourcePreviews";}

    /**
     * Records an operation on the resource center. The school whiteboard version below has the
     * same final segment but a different prefix.
     */
    public static String recordOperationAction(){return getUrl()+"/resource/center/recordOperationAction";}

    public static String addScreenThematicResource(){return getTeareSearchUrl()+"/regionResource/thematicResource/addScreenThematicResource";}

    public static String recordBoardOperationAction(){return getUrl()+"/screen/schoolWhiteboard/recordOperationAction";}

    /**
     * Student lookup and question pictures for a homework, on the teahomework prefix.
     */
    public static  String getStudentByWorkId(){return getUrl() + "/homework/teahomework/getStudentByWorkId";}

    public static  String getStuWorkQuePic(){return getUrl() + "/homework/teahomework/getStuWorkQuePic";}

    public static String saveCommentSimple(){return getUrl() + "/homework/teahomework/saveCommentSimple";}

    public static String clearRead(){return getUrl() + "/public/interact/clearRead";}

    public static String getSchoolEvaAndTeaCount(){return getUrl() +"/screen/evaluate/getSchoolEvaAndTeaCount";}
    /**
     * schChapter, getTeachingCatalog and getListRes use the school-question host. The book, file
     * and statistics getters beside them use getUrl().
     */
    public static String schChapter(){return getSchoolQuestionUrl() + "/pbook/teachingProgress/schChapter";}
    public static String getLocalBookList(){return getUrl() + "/resource/book/getSchoolBookList";}
    public static String getBookList(){return getUrl() + "/resource/book/getBookList";}
    public static String getTeachingCatalog(){return getSchoolQuestionUrl() + "/ptask/teachingProgress/getTeachingCatalog";}
    public static String getListRes(){return getSchoolQuestionUrl() + "/ptask/pointResourceRelation/listRes";}
    public static String getResourceFileListByIds(){return getUrl() + "/resource/file/getResourceFileListByIds";}
    public static String getGradeStatistics(){return getUrl() +"/homeworkstatic/analysis/getGradeStatistics";}
    public static String getGradeClassStatistics(){return getUrl() +"/homeworkstatic/analysis/getGradeClassStatistics";}
    public static String sendGradeStatisticsMessage(){return getUrl() +"/homeworkstatic/analysis/sendGradeStatisticsMessage";}

    //获取班级批改列表
    public static String getClassListByWorkIdNew(){return getUrl() + "/homework/teahomework/getClassListByWorkIdNew";}

    /**
     * Whiteboard cloud conversion info on the screen whiteboard path.
     */
    public static String getWhiteboardCloudConvertInfo(){return getUrl() + "/screen/whiteboard/getWhiteboardCloudConvertInfo";}

    /**
     * Uses the school-question host. The user grade-subject list on the next line uses getUrl()
     * instead.
     */
    public static String getSubjectMatter(){return getSchoolQuestionUrl() + "/pbook/teachingProgress/getSubjectMatter";}
    public static String getUserGradeSubjectList(){return getUrl() + "/userMgr/teachManage/getUserGradeSubjectList";}
    /**
     * 获取火花各端的老师信息
     */

    public static String getToken(){
        // getHuoHuaUrl() already ends in a slash, so the path is appended without a leading one.
        return getHuoHuaUrl()+"api-hh/oauth/request/token";
    }

    /**
     * 获取跳转到火花首页的url
     */

    public static String getHuoHuaUrl(){
        // Only isTest() decides here. The server flag and the second test flag are not read, so
        // any build where isTest() is false gets the production host.
        if (isTest()) {
            return "https://test.huohuaschool.com/";
        } else {
            return "https://prod.huohuaschool.com/";
        }
    }

    /**
     * History answers for a student question and the question history list, both on the
     * stuhomework prefix.
     */
    public static String getStuQueHistoryAnswer(){return getUrl() + "/homework/stuhomework/getStuQueHistoryAnswer";}
    public static String getQuesHistory(){return getUrl()+"/homework/stuhomework/getQuesHistory";}

    /**
     * User info through the v2 login path. This is a different endpoint from getLoginUserInfo near
     * the top of the class.
     */
    public static String getUserInfo() {
        return getUrl() + "/userMgr/v2/baselogin/getUserInfo";
    }

    public static String classList() {
        return getUrl() + "/userMgr/baseclass/classList";
    }

    /**删除表现评价--个人**/
    public static String EvaDelete() {
        return getUrl() + "/screen/evaluate/delete";
    }

    /**删除表现评价--分组**/
    public static String EvaGroupDelete() {
        return getUrl() + "/screen/evagroup/delete";
    }

    /**
     * 设置权重信息接口
     * @return
     */
    public static String getSchoolMetrics() {
        // Weight settings are read from the screen evaltype service, on the same getUrl() host as
        // the rest of the evaluation endpoints.
        return getUrl() + "/screen/evaltype/getSchoolMetrics";
    }
}
