/*
 * Assembles the server endpoint URLs used by the student homework screens, plus the storage keys
 * for uploaded answer images. Each endpoint getter joins a fixed path onto a base URL that it
 * fetches at call time, so it uses whichever base is in effect at that moment. Most endpoints use
 * the common base from WebPath. The resource listing uses a separate question-service host chosen
 * by environment. The two upload-key builders produce paths split by date and grouped by homework
 * id.
 */
package com.brasavia.homework.common.config;

import android.text.TextUtils;

import com.brasavia.common.config.WebPath;
import com.brasavia.common.config.environment.EnvironmentSwitcher;
import com.drabelia.mkbase.utils.TimeUtils;

import java.io.File;
import java.util.UUID;

/**
 * @usage 学生做作业
 */
public class HomeWorkWebPath {

    /**
     * Fixed hosts for the question service, which getSchoolQuestionUrl picks for the server and
     * test environments.
     */
    private final static String school_question_service_url = "https://question-service.example";
    private final static String school_question_test_url = "https://question-service-test.example";

    private static String getUrl() {
        return WebPath.getUrl();
    }

    /**
     * The server environment takes the first host and the test environment the second. Any other
     * environment falls back to EnvironmentSwitcher's base URL, and the choice is made again on
     * every call.
     */
    private static String getSchoolQuestionUrl() {
        return EnvironmentSwitcher.isServer() ? school_question_service_url :
                EnvironmentSwitcher.isTest() ? school_question_test_url : EnvironmentSwitcher.getBaseUrl();
    }

    /**
     * The endpoints from here through getSchoolConfig, and those after the upload-key builders,
     * append their path to WebPath's common base URL.
     */
    public static String checkPass() {
        return getUrl() + "/base/register/checkPass";
    }

    public static String getHomeWorkList() {
        return getUrl() + "/homework/stuhomework/getStuWorkList";
    }

    public static String getHomeworkCount() {
        return getUrl() + "/homework/stuhomework/getStuStatsInfo";
    }

    public static String doWorkBy2Client() {
        return getUrl() + "/homework/stuhomework/stuDoHomework";
    }

    public static String stuDoHomeworkTK() {
        return getUrl() + "/homework/stuhomework/stuDoHomework_TK";
    }

    public static String stuDoAutonomyWork() {
        return getUrl() + "/learningmachine/learnautonomy/stuDoAutonomyWork";
    }

    public static String getAutonomyWorkReport(){
        return getUrl() + "/learningmachine/learnautonomy/getAutonomyWorkReport";
    }

    public static String getTKHomeWorkQuesDetails() {
        return getUrl() + "/questionbank/17question/getQuesInfos";
    }

    public static String getQuestionInfoBatch() {
        return getUrl() + "/testbank/TBQuestion/getQuestionInfoBatch";
    }

    /**
     * This is the only endpoint here built on the question-service host rather than on the common
     * base URL.
     */
    public static String listRes() {
        return getSchoolQuestionUrl() + "/ptask/pointResourceRelation/listRes";
    }

    public static String getResourceFileListByIds() {
        return getUrl() + "/resource/file/getResourceFileListByIds";
    }

    public static String getDtQuestionBatch() {
        return getUrl() + "/testbank/DtQuestion/getDtQuestionBatch";
    }

    public static String getTikuSimilarQuestionByStu() {
        return getUrl() + "/questionbank/17question/similarQuestionByStu";
    }

    public static String getRelativeQuesByStu() {
        return getUrl() + "/questionbank/jyeooques/getRelativeQuesByStu";
    }

    public static String submitTikuSimilarQuestion() {
        return getUrl() + "/homework/stuhomework/saveStuSimilarRecord";
    }

    public static String stuSubmitHomework() {
        return getUrl() + "/homework/stuhomework/stuSubmitHomework";
    }

    public static String stuSubmitRevise() {
        return getUrl() + "/homework/stuhomework/stuSubmitRevise";
    }

    public static String stuSubmitTikuHomework() {
        return getUrl() + "/homework/stuhomework/stuSubmitHomework_TK";
    }

    public static String stuSubmitAutonomyWork() {
        return getUrl() + "/learningmachine/learnautonomy/stuSubmitAutonomyWork";
    }

    public static String stuSubmitTikuRevise() {
        return getUrl() + "/homework/stuhomework/stuSubmitRevise_TK";
    }

    public static String deleteStuWorkResource() {
        return getUrl() + "/homework/stuhomework/deleteStuWorkResource";
    }

    public static String getShwScoreInfo() {
        return getUrl() + "/homework/statsanalysis/getStuWorkStats";
    }

    public static String getHighScoreList() {
        return getUrl() + "/homework/stuhomework/getHighScoreList";
    }

    public static String getWorkExcellentList() {
        return getUrl() + "/homework/stuhomework/getWorkExcellentList";
    }

    public static String jyeooquesGetQues() {
        return getUrl() + "/questionbank/jyeooques/getQues";
    }

    public static String getXkwQuesInfo(){
        return getUrl() + "/questionbank/xkw/getXkwQuesInfo";
    }

    public static String getSchoolConfig() {
        return getUrl() + "/homework/teahomework/getSchoolConfig";
    }

    /**
     * 获取大的原始作答图片
     *
     * @param index 图片序号
     */
    public static String getAliyunImgNameFromResultUrl(int index) {
        // Returns only a name fragment, not a full URL: index 2 gives /0.0.2.png.
        return "/0.0." + index + ".png";
    }

    /**
     * 学生作业批改图片的上传地址
     *
     * @param tmpFixName 文件后缀
     */
    public static String getHomeWorkAnswerUrl(String tmpFixName, String shwid) {
        // Produces a relative storage key of the form homework/yyyy/MM/dd/shwid/uuid_millis.ext
        // from the current date and clock. An empty or null shwid is replaced by the literal
        // folder name shwid. For tmpFixName png and shwid 77, the key ends in 77/<random
        // uuid>_<millis>.png. The random UUID sits next to the timestamp, so two images made in
        // the same millisecond still get different keys. File.separator is a slash on Android, so
        // the segments are slash-delimited.
        return new StringBuilder("homework")
                .append(File.separator)
                .append(TimeUtils.getNowString("yyyy"))
                .append(File.separator)
                .append(TimeUtils.getNowString("MM"))
                .append(File.separator)
                .append(TimeUtils.getNowString("dd"))
                .append(File.separator)
                .append(TextUtils.isEmpty(shwid) ? "shwid" : shwid)
                .append(File.separator)
                .append(UUID.randomUUID())
                .append("_")
                .append(System.currentTimeMillis())
                .append(".")
                .append(tmpFixName)
                .toString();
    }

    /**
     * 相似题图片的上传地址
     *
     * @param tmpFixName 文件后缀
     */
    public static String getSimilarQuesAnswerUrl(String tmpFixName, String shwid, String quesId, int index) {
        // Uses the same date and shwid layout as getHomeWorkAnswerUrl, but names the file
        // quesId_index_millis.ext instead of using a UUID. Question 9, image 0, as jpg becomes
        // 9_0_<millis>.jpg. Keys differ only by question id, index and the millisecond clock.
        return new StringBuilder("homework")
                .append(File.separator)
                .append(TimeUtils.getNowString("yyyy"))
                .append(File.separator)
                .append(TimeUtils.getNowString("MM"))
                .append(File.separator)
                .append(TimeUtils.getNowString("dd"))
                .append(File.separator)
                .append(TextUtils.isEmpty(shwid) ? "shwid" : shwid)
                .append(File.separator)
                .append(quesId)
                .append("_")
                .append(index)
                .append("_")
                .append(System.currentTimeMillis())
                .append(".")
                .append(tmpFixName)
                .toString();
    }

    /**
     * Statistics and history endpoints, also on the common base URL. Each getter only returns the
     * address and sends no request.
     */
    public static String getModifypasswordUrl() {
    	return getUrl() + "/base/baselogin/modifyPassWord";
    }
    
    public static  String  getBottomImgList(){
   	 return getUrl() + "/penpaper/work/getBottomImgList";
   }
   
    /**
     * 获取年级列表
     */
    public static String getSchoolYearList(){
   	 	return getUrl() + "/homeworkstatic/common/getSchoolYearList";
    }
    
    /**
     * 根据年级班级获取作业列表
     */
    public static String getHistoryStuHomeWorkList(){
  	 	return getUrl() + "/homeworkstatic/analysis/getHistoryStuHomeWorkList";
    }
   
    /**
     * 根据图片类型统计答题情况
     */
    public static String getAnswerStatic(){
  	 	return getUrl() + "/homework/statsanalysis/getAnswerStatic";
    }
    
    /**
     * 知识点统计
     */
    public static String getKnowledgePointAnalysis(){
  	 	return getUrl() + "/homeworkstatic/analysis/getKnowledgePointAnalysis";
    }
    
    /**
     * 作业质量分析
     */
    public static String getWorkQualityStat(){
  	 	return getUrl() + "/homeworkstatic/analysis/getWorkQualityStat";
    }
    
    /**
     * 复批历史
     */
    public static String getStuQueHistoryAnswer(){
  	 	return getUrl() + "/homework/stuhomework/getStuQueHistoryAnswer";
    }
    
    public static String getQuesHistory(){
  	 	return getUrl() + "/homework/stuhomework/getQuesHistory";
    }

}
