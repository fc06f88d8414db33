/*
 * Describes one image by path, title, type, rotation and tag. It also works out the file under the
 * app cache where Glide's disk cache would store that path, by hashing it as that cache names
 * entries.
 */
package com.renmenex.mango.model

import android.os.Parcelable
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature
import com.bumptech.glide.util.Util
import com.drabelia.mkbase.utils.Utils
import kotlinx.parcelize.Parcelize
import java.security.MessageDigest

/**
 * 类描述：图片数据类，储存图片地址、旋转角度、标题等等
 */
@Parcelize
class MultiplexImage @JvmOverloads constructor(
    val path: String,//图片路径
    var title: String = "",
    val type: Int = ImageType.NORMAL,//类型，见 ImageType
    var rotateAngle: Int = 0,//当前旋转角度
    var tag: String? = null//标记
) : Parcelable {

    object ImageType {
        const val NORMAL = 1//普通
        const val BASE64 = 6//base64
    }

    /**
     * If hashing fails, the name is empty and the result is the cache directory path.
     */
    val glideCachePath: String
        get() {
            return Utils.getApp().cacheDir.path + "/image_manager_disk_cache/" + getGlideSafeKey(
                path
            )
        }

    // 按 Glide 磁盘缓存的规则计算缓存文件名
    private fun getGlideSafeKey(url: String): String {
        return try {
            // The empty signature and then the URL key feed one SHA-256 digest, and this order
            // must match Glide's own key. The hex digest with ".0" appended gives the file name.
            val md = MessageDigest.getInstance("SHA-256")
            EmptySignature.obtain().updateDiskCacheKey(md)
            GlideUrl(url).updateDiskCacheKey(md)
            Util.sha256BytesToHex(md.digest()) + ".0"
        } catch (e: Exception) {
            ""
        }
    }
}
