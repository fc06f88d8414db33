/*
 * Gson-mapped record request that describes what to evaluate and how: the text, engine, language,
 * scoring mode and coefficient, audio format, voice-activity settings and output flags.
 */
package com.sybelio.library.recordengine;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * With a public no-arg constructor, Gson keeps the field initializers, so keys missing from the
 * JSON take the defaults shown here.
 */
public class OralRecordBean {

    public OralRecordBean() {
    }

    @SerializedName("voiceRecordFormat")
    public VoiceRecordFormat voiceRecordFormat ;

    /**
     * A raw Map, so Gson fills it with untyped values such as strings, doubles, lists and nested
     * maps.
     */
    @SerializedName("expand")
    public Map expand;

    @SerializedName("voiceText")
    public String voiceText = "";

    @SerializedName("model")
    public String model = "E";

    @SerializedName("id")
    public String id;

    public static final String RECORD_NORMAL = "normal"; //默认是这个
    public static final String RECORD_SERVER = "server";
    public static final String RECORD_YIQI = "yiqi";

    /**
     * Defaults to RECORD_NORMAL. The three constants above are the values this class names for the
     * field.
     */
    @SerializedName("voiceEngine")
    public String voiceEngine = RECORD_NORMAL;

    @SerializedName("voiceType")
    public String voiceType = "english";

    @SerializedName("voiceOutSidePcm")
    public boolean voiceOutSidePcm = false;

    @SerializedName("voiceCategoryType")
    public String voiceCategoryType = "";

    @SerializedName("voiceCoefficient")
    public String voiceCoefficient;

    /**
     * Read from the JSON key "voiceOutPcm", not from the field name.
     */
    @SerializedName("voiceOutPcm")
    public boolean voiceOutH5Pcm = false;//是否往H5端输出PCM数据
    /**
     * The defaults describe mono audio at 16000 Hz, with no appkey.
     */
    public static class VoiceRecordFormat {
        public VoiceRecordFormat() {

        }

        @SerializedName("channels")
        public int channels = 1;

        @SerializedName("sampleRate")
        public int sampleRate = 16000;

        @SerializedName("appkey")
        public String appkey;
    }

    @SerializedName("vadEnable")
    public boolean vadEnable = false; //是否做断点检测

    @SerializedName("vadTimeOutMs")
    public int vadTimeOutMs = 2000; //断点检测时长

    @SerializedName("voiceUserId")
    public String voiceUserId = "";


    @SerializedName("errorMap")
    public boolean errorMap = true;//是否需要errorMap类型,默认需要
}
