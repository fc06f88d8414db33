/*
 * Request codes that tell camera, crop and album results apart.
 */
package com.brasavia.cameras.util;

public class Constant {

    public static final int CAMERA_CODE  = 0x1;
    public static final int CROP_CODE = 0x2;
    public static final int ALBUM_CODE = 0x3;
}
