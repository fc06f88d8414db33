/*
 * Encrypts and decrypts strings with DES in CBC mode, using the same key bytes for both the key
 * and the IV. encrypt turns UTF-8 text into Base64 cipher text, and decrypt reverses those steps,
 * so decrypting needs an instance built with the same key. Each call builds a new Cipher, so an
 * instance holds no state except its key bytes.
 */
package com.brasavia.common.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES 加解密（DES/CBC/PKCS5Padding，结果 Base64）。
 * 用于学习机登录密码、设备日志里的 mac/sn 加密，以及本地保存的学生密码。
 */
public class DesCyUtils {

    /**
     * 与服务端约定的 8 字节密钥（同时作为 IV）；服务端的实际密钥不在本工程中，上线前需与服务端核对。
     */
    private static final String DEFAULT_KEY = "mk@des#8";

    private final byte[] keyBytes;

    public DesCyUtils() {
        this(DEFAULT_KEY);
    }

    public DesCyUtils(String key) {
        // DESKeySpec and the IV both read the first 8 of these bytes. A key shorter than 8 UTF-8
        // bytes is not rejected here; it fails with an exception when cipher() runs.
        this.keyBytes = key.getBytes(StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode) throws Exception {
        DESKeySpec keySpec = new DESKeySpec(keyBytes);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, factory.generateSecret(keySpec), new IvParameterSpec(keyBytes, 0, 8));
        return cipher;
    }

    /**
     * 加密，空串或 null 返回 ""
     */
    public String encrypt(String content) throws Exception {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // PKCS5 padding rounds the data up to a multiple of 8 bytes. For example, 5 bytes of text
        // become 8 bytes of cipher text, which NO_WRAP Base64 writes as 12 characters with no line
        // breaks.
        byte[] result = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    /**
     * 解密 encrypt 的结果，空串或 null 返回 ""
     */
    public String decrypt(String content) throws Exception {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Input that is not valid Base64 throws IllegalArgumentException. Cipher text made with
        // another key usually fails unpadding with BadPaddingException.
        byte[] data = Base64.decode(content, Base64.NO_WRAP);
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
    }
}
