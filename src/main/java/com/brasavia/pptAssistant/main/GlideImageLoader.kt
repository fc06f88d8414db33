package com.brasavia.pptAssistant.main

import android.content.Context
import okhttp3.OkHttpClient

/**
 * BigImageViewer 用的图片加载器：基于库自带的 Glide 实现（com.github.piasy:GlideImageLoader），
 * 以 Context 构造，使用默认的 OkHttpClient 下载原图。
 */
class GlideImageLoader(context: Context) :
    com.github.piasy.biv.loader.glide.GlideImageLoader(context, OkHttpClient())
