package com.brasavia.word.helper

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 驰声评测引擎的资源文件：assets 中的 provision 等资源首次使用时复制到 files 目录，之后直接复用。
 */
object AIEngineHelper {

    fun getFilesDir(context: Context): File? {
        return context.getExternalFilesDir(null) ?: context.filesDir
    }

    /**
     * 把 assets 下的 name（isDir 为 true 时是整个目录）复制到 files 目录，已复制过则不再复制。
     * @return 复制后的绝对路径
     */
    @Throws(IOException::class)
    fun extractResourceOnce(context: Context, name: String, isDir: Boolean): String {
        val target = File(getFilesDir(context), name)
        val marker = File(getFilesDir(context), ".$name.extracted")
        if (!marker.exists() || !target.exists()) {
            if (isDir) {
                copyAssetDir(context, name, target)
            } else {
                copyAssetFile(context, name, target)
            }
            marker.createNewFile()
        }
        return target.absolutePath
    }

    private fun copyAssetDir(context: Context, assetPath: String, target: File) {
        target.mkdirs()
        val children = context.assets.list(assetPath) ?: return
        for (child in children) {
            val childAsset = "$assetPath/$child"
            val sub = context.assets.list(childAsset)
            if (sub != null && sub.isNotEmpty()) {
                copyAssetDir(context, childAsset, File(target, child))
            } else {
                copyAssetFile(context, childAsset, File(target, child))
            }
        }
    }

    private fun copyAssetFile(context: Context, assetPath: String, target: File) {
        target.parentFile?.mkdirs()
        context.assets.open(assetPath).use { input ->
            FileOutputStream(target).use { output -> input.copyTo(output) }
        }
    }
}
