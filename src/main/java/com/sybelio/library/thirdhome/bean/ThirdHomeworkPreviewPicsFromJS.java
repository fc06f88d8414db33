/*
 * Gson model of a preview request from the page: the pictures, each with a url, title and desc,
 * and the index of the one to open first.
 */
package com.sybelio.library.thirdhome.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures the page asks to preview, with the index to open first.
 */
public class ThirdHomeworkPreviewPicsFromJS {

    public static class PreviewPic {
        @SerializedName("url")
        private String url;

        @SerializedName("title")
        private String title;

        @SerializedName("desc")
        private String desc;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Defaults to 0 when the JSON has no index.
     */
    @SerializedName("index")
    private int index;

    /**
     * Gson runs the default constructor, so pics stays an empty list when the key is absent.
     */
    @SerializedName("pics")
    private List<PreviewPic> pics = new ArrayList<PreviewPic>();

    public int getIndex() {
        return index;
    }

    public List<PreviewPic> getPics() {
        return pics;
    }
}
