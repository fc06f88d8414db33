/*
 * Wraps Luban.with in a single call, and @JvmStatic lets Java reach it without going through
 * INSTANCE.
 */
package com.drabelia.mkbase.compress

import android.content.Context
import top.zibin.luban.Luban

/**
 * 图片压缩，基于Luban：LubanUtil.with(context).load(path).ignoreBy(kb).setTargetDir(dir).get()
 */
object LubanUtil {

    @JvmStatic
    fun with(context: Context): Luban.Builder = Luban.with(context)
}
