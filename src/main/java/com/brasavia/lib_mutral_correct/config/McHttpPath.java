/*
 * Builds request URLs for the mutual-correction feature and keeps no state. Each endpoint getter
 * appends a fixed path to EnvironmentSwitcher's base URL, which is read again on every call. The
 * two resource helpers turn a stored path into a full address under the OSS base URL.
 */
package com.brasavia.lib_mutral_correct.config;

import android.text.TextUtils;

import com.brasavia.common.config.WebPath;
import com.brasavia.common.config.environment.EnvironmentSwitcher;
import com.drabelia.mkbase.utils.TimeUtils;

/**
 * 互评作业接口
 */
public class McHttpPath {

    public static String getOssUrl() {
        return WebPath.INSTANCE.getOssUrl();
    }

    private static String getUrl() {
        return EnvironmentSwitcher.getBaseUrl();
    }

    /**
     * 拼接阿里云的地址
     */
    public static String addAliYunUrlIfNeed(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return (url.startsWith("http") || url.startsWith("www.") || url.startsWith("fs.example")) ? url :
                getOssUrl() + url;
    }

    /**
     * 拼接阿里云的地址 并且添加时间戳
     */
    public static String addAliYunUrlWithTimestamp(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The current time is formatted to the minute and parsed back, which drops the seconds.
        // Calls at 10:05:12 and 10:05:48 both append the millis of 10:05:00, so the query value
        // only changes once per minute.
        long time = TimeUtils.string2Millis(TimeUtils.getNowString("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
        return addAliYunUrlIfNeed(url) + "?" + time;
    }

    /**
     * 获取学生列表
     */
    public static String getStuMutualCorrectList() {
        return getUrl() + "/homework/teahomework/getStuMutualCorrectList";
    }

    /**
     * 获取批改详情
     */
    public static String getMutualCorrectData() {
        return getUrl() + "/homework/teahomework/getStuMutualCorrectData";
    }

    /**
     * 获取学生单个作业批改列表
     */
    public static String getStuHwInfo() {
        return getUrl() + "/homework/stuhomework/getStuHwInfo";
    }

    /**
     * 保存批改结果
     */
    public static String saveCorrectResult() {
        return getUrl() + "/homework/stuhomework/saveCorrectResult";
    }

    /**
     * 题库获取题目
     */
    public static String getTKHomeWorkQuesDetails() {
        return getUrl() + "/questionbank/17question/getQuesInfos";
    }

    /**
     * 获取精诊试题和答案
     */
    public static String getJingYouQues() {
        return getUrl() + "/questionbank/jyeooques/getQues";
    }

    /**
     * 获取校本题目
     */
    public static String getSchoolPreview() {
        return getUrl() + "/testbank/TBQuestion/getQuestionInfoBatch";
    }


    /**
     * 获取同步题目
     */
    public static String getDtQuestionBatch() {
        return getUrl() + "/testbank/DtQuestion/getDtQuestionBatch";
    }

    /**
     * 获取学科网题目
     */
    public static String getXkwQuesInfo() {
        return getUrl() + "/questionbank/xkw/getXkwQuesInfo";
    }

}
