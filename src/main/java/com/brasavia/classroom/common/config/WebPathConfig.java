/*
 * Builds URLs for two kinds of server: the classroom web server and the backend. Classroom URLs
 * take their host from the classroom connection manager and their port from WEB_PORT, and the host
 * is read again on every call, so results follow whichever classroom the device is connected to.
 * Backend helpers add fixed endpoint paths to WebPath.getUrl(). getToken adds its path to a base
 * host chosen by WebPath's test flag.
 */
package com.brasavia.classroom.common.config;

import com.brasavia.common.config.WebPath;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.brasavia.lib_connect.multicast.ClassRoomModel;
import com.drabelia.mkbase.utils.LogUtils;

public class WebPathConfig {
    private static final String TAG = "WebPathConfig";

    /**
     * Port shared by every classroom web server URL built here. It is a public mutable static, so
     * changing it affects every URL built afterwards.
     */
    public static String WEB_PORT = "9022";
    public static String customAgent = "partner_daite-stupad";
    public static String oauthCallJS = "var clientToken = 'YOUR_CLIENT_TOKEN'";

    public static String getQuestionPicUrl(String folderName, String picName) {
        String picurl = "http://" + getWSip() + ":" + WEB_PORT + "/upload/" + folderName + "/" + picName;
        LogUtils.iTag(TAG, "picurl==" + picurl);
        return picurl;
    }

    //获取课堂练习,错题回放分析的统计json地址
    public static String getStudentStatisticsUrl(String folderName, String picName) {
        // Same layout as getQuestionPicUrl, but under /userdata/ instead of /upload/.
        String jsonurl = "http://" + getWSip() + ":" + WEB_PORT + "/userdata/" + folderName + "/" + picName;
        LogUtils.iTag(TAG, "json url==" + jsonurl);
        return jsonurl;
    }

    public static String getWebUrl(String webUrl, boolean isUseLocalIP) {
        String localIP;
        if (isUseLocalIP) {
            localIP = getLocalIp();
        } else {
            localIP = getWSip();
        }
        if (webUrl.startsWith("http://") || webUrl.startsWith("https://") || webUrl.startsWith("www.")) {
            //不做处理
        } else if (webUrl.startsWith("/")) {
            webUrl = "http://" + localIP + ":" + WEB_PORT + webUrl;
        } else {
            webUrl = "http://" + localIP + ":" + WEB_PORT + "/" + webUrl;
        }
        return webUrl;
    }

    /**
     * Unlike getWebUrl, no slash is inserted, so webUrl must already begin with "/".
     */
    public static String getStuOnScreenUrl(String webUrl) {
        return "http://" + getWSip() + ":" + WEB_PORT + webUrl;
    }

    /*获取本地IP*/
    public static String getLocalIp() {
        String localIp;
        // With no device record the result is an empty string, which leaves callers such as
        // getWebUrl with an empty host.
        ClassRoomModel classRoomModel = ClsConnectManger.getInstance().qryNewestOrCurrentDevice();
        if (classRoomModel != null) {
            localIp = classRoomModel.getLocalIp();
        } else {
            localIp = "";
        }
        return localIp;
    }

    /*获取webserver IP*/
    public static String getWSip() {
        // The host is parsed out of the manager's websocket URL by ClassRoomModel's helper.
        String wsDomain = ClsConnectManger.getInstance().getWsUrl();
        return ClassRoomModel.Companion.getIpFromWsUrl(wsDomain);
    }

    public static String get17ResourseTokenByUserId() {
        return WebPath.getUrl() + "/base/baselogin/get17ResourseTokenByUserId";
    }

    public static String getStuWorkList() {
        return WebPath.getUrl() + "/homework/stuhomework/getStuWorkList";
    }

    public static String getTeaHomeWorkById() {
        return WebPath.getUrl() + "/homework/teahomework/getTeaHomeWorkById";
    }

    public static String getMutualCorrectData() {
        return WebPath.getUrl() + "/homework/teahomework/getStuMutualCorrectData";
    }

    public static String saveCorrectResult() {
        return WebPath.getUrl() + "/homework/stuhomework/saveCorrectResult";
    }

    public static String getMarkGoodDetailList() {
        return WebPath.getUrl() + "/homework/interacthomework/getMarkGoodDetailList";
    }

    public static String isMarkGoodQues() {
        return WebPath.getUrl() + "/homework/interacthomework/isMarkGoodQues";
    }

    public static String getLoginUserInfo() {
        return WebPath.getUrl() + "/base/baselogin/getLoginUserInfo";
    }

    public static String getMachineInfoByCode() {
        return WebPath.getUrl() + "/screen/base/getMachineInfoByCode";
    }

    public static String getPointList() {
        return WebPath.getUrl() + "/screen/cloud_view/point_list";
    }

    public static String publishPoint() {
        return WebPath.getUrl() + "/screen/cloud_view/publish";
    }

    public static String agreePoint() {
        return WebPath.getUrl() + "/screen/cloud_view/like";
    }

    public static String AiIdentifyAndCorrect() {
        return WebPath.getUrl() + "/public/ocr/compute";
    }

    public static String setSubmitWorkContent() {
        return WebPath.getUrl() + "/screen/dictation/studentSubmitWorkContent";
    }

    public static String submitWorkUser() {
        return WebPath.getUrl() + "/screen/dictation/submitWorkUser";
    }

    /**
     * The base from getHuoHuaUrl already ends in a slash, so this path starts without one.
     */
    public static String getToken() {
        return getHuoHuaUrl() + "api-hh/oauth/request/token";
    }

    public static String getHuoHuaUrl() {
        // The test flag picks the test host, otherwise the production host.
        return WebPath.INSTANCE.isTest() ? "https://test.huohuaschool.com/" : "https://prod.huohuaschool.com/";
    }
}
