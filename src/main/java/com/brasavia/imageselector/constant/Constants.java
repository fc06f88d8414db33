/*
 * Holds argument keys and request and result codes used by the selector screens; each key string
 * only has to match between the put and get calls that use it.
 */
package com.brasavia.imageselector.constant;

public interface Constants {


    String TARGET = "target";
    String IMAGES = "images";
    String SELECTED_IMAGES = "selected_images";
    String IS_SHOW_ALBUM = "iS_SHOW_ALBUM";
    String MAX_SELECT_COUNT = "max_select_count";
    String IS_ANSWER_PHOTO = "IS_ANSWER_PHOTO";

    String POSITION = "position";

    /**
     *  最大选择作业本拍照的数量
     */
    int MAX_ANSWER_PHOTO_COUNT = 5;
    /**
     * IMAGES, IS_SINGLE, MAX_SELECT_COUNT and POSITION are the keys PreviewFragment.newInstance
     * writes and lazyInit reads back.
     */
    String IS_SINGLE = "is_single";
    /**
     * 视频时长限制
     */
    String VIDEO_MAX_DURATION = "VIDEO_MAX_DURATION";
    /**
     * 选择倒计时时长
     */
    String TIME_DOWN = "TIME_DOWN";

    int CROP_CODE = 19;
    int RESULT_CODE = 18;

    /**
     * 是否只允许选择视频
     */
    String IS_VIDEO = "IS_VIDEO";

    String FROM_ORIENTATION = "FROM_ORIENTATION";

    String HAVE_TO_LEVEL = "HAVE_TO_LEVEL";

}
