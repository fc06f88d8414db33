/*
 * Reads a response body as text without consuming it, and maps that text to the shared Response
 * type through GsonUtil. okToString buffers the whole body, checks its first bytes with
 * isPlaintext, then decodes a copy of the buffer, so a later reader still sees the full body. It
 * yields null for binary content, a declared length of 0, or any exception; an unknown length (-1)
 * is still read.
 */
package com.drabelia.mkbase.http

import com.drabelia.mkbase.utils.GsonUtil
import okhttp3.ResponseBody
import okio.Buffer
import java.io.EOFException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

object ResponseUtils {
    private val UTF8 = StandardCharsets.UTF_8

    fun okToString(body: ResponseBody): String? {
        try {
            val source = body.source()
            // Asks for every byte, so the whole body ends up in the source buffer.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer()
            if (isPlaintext(buffer)) {
                if (body.contentLength() != 0L) {
                    // Reading from the clone leaves the buffered bytes in place for the real
                    // parser.
                    val readBuffer = buffer.clone()
                    val contentType = body.contentType()
                    // Uses the charset from Content-Type, and UTF-8 when there is no header or no
                    // charset parameter.
                    val charset: Charset = contentType?.charset(UTF8) ?: UTF8
                    return readBuffer.readString(charset)
                }
            } else {
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun okToDrabelia(response: ResponseBody): com.drabelia.mkbase.http.Response<*>? {
        val bodyString = okToString(response) ?: return null
        return GsonUtil.json2Bean(bodyString, com.drabelia.mkbase.http.Response::class.java)
    }

    /**
     * 二进制字节数据是否为认识的字节码，即是否包含乱码.
     *
     * @param buffer 缓存区域
     * @return 若为认识的字节码，则返回 `true`，即不包含乱码.
     */
    private fun isPlaintext(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            // At most 64 bytes and 16 code points are checked, e.g. a 10-byte body copies all 10.
            // Any control character other than whitespace, such as a NUL byte, marks the body as
            // binary.
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false // Truncated UTF-8 sequence.
        }
    }
}
