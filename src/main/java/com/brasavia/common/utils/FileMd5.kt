/*
 * Computes MD5 digests of a file, a string, a byte array or a bitmap, and returns each as a
 * 32-character lowercase hex string. Every path feeds bytes into a MessageDigest and passes the
 * 16-byte result to bufferToHex. Failures differ by entry point: the file variant returns "",
 * while the content and bitmap variants return null.
 */
package com.brasavia.common.utils

import android.graphics.Bitmap
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileMd5 {
    fun getFileMD5String(filePath: String?): String {
        // A null path returns "" right away, as do paths that are missing or name a directory.
        val f = File(filePath ?: return "")
        if (!f.isFile) {
            return ""
        }
        try {
            val buffer = ByteArray(1024 * 16)
            val digest = MessageDigest.getInstance("MD5")
            val input = FileInputStream(f)
            var length: Int
            // The file is read in 16 KiB chunks. Only the count of bytes actually read goes into
            // the digest, so a short final chunk does not hash stale buffer bytes.
            while (input.read(buffer, 0, buffer.size).also { length = it } != -1) {
                digest.update(buffer, 0, length)
            }
            input.close()
            return bufferToHex(digest.digest())
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * 根据文件内容生成文件MD5
     *
     * @param content 文件内容
     * @return 返回MD5
     */
    @JvmStatic
    fun getContentMD5(content: String): String? {
        // The text is encoded as UTF-8, so the same string gives the same hash whatever the
        // platform's default charset is.
        return getContentMD5(content.toByteArray(Charsets.UTF_8))
    }

    fun getContentMD5(content: ByteArray): String? {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(content, 0, content.size)
            bufferToHex(digest.digest())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 根据图片内容生成MD5
     *
     * @param bitmap 图片
     * @return 返回MD5
     */
    fun getBitmapMD5(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        var digestInputStream: DigestInputStream? = null
        try {
            val outputStream = ByteArrayOutputStream()
            // The hash covers the JPEG encoding at quality 100, not the raw pixels. It therefore
            // depends on the encoder's output.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val inputStream: InputStream = ByteArrayInputStream(outputStream.toByteArray())
            val messageDigest = MessageDigest.getInstance("MD5")
            digestInputStream = DigestInputStream(inputStream, messageDigest)
            // DigestInputStream updates the digest as a side effect of each read, so the
            // empty-bodied loop only drains the stream.
            val buffer = ByteArray(256 * 1024)
            while (digestInputStream.read(buffer) > 0);
            // 获取最终的MessageDigest，拿到结果，也是字节数组，包含16个元素
            return bufferToHex(digestInputStream.messageDigest.digest())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                digestInputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    private fun bufferToHex(bytes: ByteArray): String {
        val n = bytes.size
        val k = 2 * n
        // BigInteger drops leading zero nibbles. For example, a digest starting with 0x0a gives 31
        // hex digits, and the loop adds one "0" to reach k = 32.
        val hexDigits = BigInteger(1, bytes).toString(16)
        val stringBuffer = StringBuffer(32)
        for (j in 0 until k - hexDigits.length) {
            stringBuffer.append("0")
        }
        stringBuffer.append(hexDigits)
        return stringBuffer.toString()
    }

}
