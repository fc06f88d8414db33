/*
 * Decrypts Base64 ciphertext with AES in ECB mode and PKCS5 padding and returns the UTF-8
 * plaintext. getInstance hands out one shared instance, which is created lazily on the first call.
 */
package com.drabelia.mkbase.aes

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES 解密（PKCS5 填充），密文为 Base64 字符串
 */
class AesCBC private constructor() {

    companion object {
        private val sInstance by lazy { AesCBC() }

        @JvmStatic
        fun getInstance(): AesCBC = sInstance
    }

    /**
     * ECB 模式解密
     * @param encrypted Base64 编码的密文
     * @param key 密钥（UTF-8），不足 16/24/32 字节时补 0
     * @return 明文（UTF-8）
     */
    fun decryptECB(encrypted: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes(key), "AES"))
        val plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))
        return String(plain, Charsets.UTF_8)
    }

    private fun keyBytes(key: String): ByteArray {
        val raw = key.toByteArray(Charsets.UTF_8)
        val size = when {
            raw.size <= 16 -> 16
            raw.size <= 24 -> 24
            else -> 32
        }
        // copyOf pads with zeros or cuts: a 10-byte key becomes 16 bytes and a 20-byte key becomes
        // 24. Anything over 24 bytes becomes 32, so bytes past the 32nd are dropped.
        return raw.copyOf(size)
    }
}
