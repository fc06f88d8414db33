/*
 * Read-only Gson model of a photo upload request: the queue id, how many photos, the size per
 * photo, the upload URL, a show flag, a type and any pictures already present.
 */
package com.sybelio.library.homework.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeworkFromJSPicItem {

    @SerializedName("photoId")
    private String                   photoId;                   // 队列的唯一标识

    @SerializedName("photoNum")
    private int                      photoNum;                  // 需要上传的图片数量

    @SerializedName("photoSize")
    private int                      photoSize;                 // 单个上传图片的大小

    @SerializedName("uploadUrl")
    private String                   uploadUrl;                 // 图片上传的URL

    /**
     * The class has no explicit constructor, so Gson uses the default one; this false default then
     * stays when the JSON has no show key.
     */
    @SerializedName("show")
    private boolean                  isShow           = false;  // 是否显示

    @SerializedName("type")
    private int                      type;

    /**
     * For the same reason, this starts as an empty list when the pictures key is absent.
     */
    @SerializedName("pictures")
    private List<HomeworkJSPicture> mPictures       = new ArrayList<HomeworkJSPicture>();

    public boolean isShow() {
        return isShow;
    }

    public String getPhotoId() {
        return photoId;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    /**
     * Returns the field itself rather than a copy, so changes made by callers change this object.
     */
    public List<HomeworkJSPicture> getmPictures() {
        return mPictures;
    }

    public int getPhotoSize() {
        return photoSize;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }



    public int getType() {
        return type;
    }
}
