/*
 * Result envelope with a status code, a message, two payload fields and a server time.
 */
package com.drabelia.mkbase.http;

/**
 * 统一返回结果类
 * @param <T>
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class Response<T> {
    public int code;
    public String msg = "未正常进行解析,请联系管理员";
    public T data;
    public T result;
    public long responsetime; //服务器时间
}
