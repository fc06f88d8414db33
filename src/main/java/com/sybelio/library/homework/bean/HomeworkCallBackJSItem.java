/*
 * Holds a photo id and its list of pictures, which Gson writes out under the keys photoId and
 * pictures.
 */
package com.sybelio.library.homework.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeworkCallBackJSItem {

    @SerializedName("photoId")
    private String         photoId    = "";

    @SerializedName("pictures")
    private List<HomeworkJSPicture> pictures   = new ArrayList<HomeworkJSPicture>();

    /**
     * Keeps the given list reference as is, so passing null replaces the empty default list with
     * null.
     */
    public HomeworkCallBackJSItem(String photoId, List<HomeworkJSPicture> pictures) {
        this.photoId = photoId;
        this.pictures = pictures;
    }

}
