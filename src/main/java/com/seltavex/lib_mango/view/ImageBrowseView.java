/*
 * Contract between the image-browse presenter and its screen: the screen supplies input and state
 * and receives the images to show.
 */
package com.seltavex.lib_mango.view;

import android.content.Context;
import android.content.Intent;

import com.seltavex.lib_mango.MultiplexImage;

import java.util.List;

/**
 * 图片浏览界面：提供启动参数、上下文与当前页，并显示图片列表
 */
public interface ImageBrowseView {
    Intent getDataIntent();

    void setImageBrowse(List<MultiplexImage> images, int position);

    Context getMyContext();

    int getPosition();
}
