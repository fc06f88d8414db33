/*
 * An unchangeable width and height pair for a camera frame; isHorizontal() needs width strictly
 * greater than height, so a square size such as 720 x 720 counts as not horizontal.
 */
package com.brasavia.camera.util;

/**
 * 相机画面尺寸（像素）
 */
public class CameraSize {
    private final int width;
    private final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** 横向画面：宽大于高 */
    public boolean isHorizontal() {
        return width > height;
    }
}
