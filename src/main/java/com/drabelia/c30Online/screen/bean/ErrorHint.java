/*
 * Maps a network or parsing failure to a Chinese hint by testing the exception type in a fixed
 * order, defaulting to the timeout text.
 */
package com.drabelia.c30Online.screen.bean;

import com.google.gson.stream.MalformedJsonException;
import com.lzy.okgo.exception.HttpException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorHint {
    /**
     * 网络错误的提示
     *
     * @param err 传入的异常
     * @return 对应的提示文字
     */
    public static String NetError(Throwable err) {
        String error = "";
        if (err instanceof SocketTimeoutException) {//超时
            error = "网络连接超时，请检查您的网络";
        } else if (err instanceof ConnectException || err instanceof HttpException || err instanceof UnknownHostException) {//连接错误
            error = "网络连接失败，请检查您的网络";
        } else if (err instanceof SocketException) {
            error = "网络连接中断，请检查您的网络";
        } else if (err instanceof MalformedJsonException) {
            error = "服务器连接异常";
        } else if (err instanceof IOException) {
            error = "数据解析异常";
        } else {
            error = "网络连接超时，请检查您的网络";
        }
        return error;
    }
}
