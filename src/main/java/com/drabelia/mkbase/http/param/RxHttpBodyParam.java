/*
 * Fluent body setter for a body-carrying request. Each overload turns its input (text, bytes, a
 * file, a content Uri or any object) into something the wrapped BodyParam accepts, then returns
 * this so calls can be chained. Typed inputs become an OkHttp RequestBody first. When no media
 * type is given, it is looked up from the file name or the Uri.
 */
package com.drabelia.mkbase.http.param;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.ByteString;

import rxhttp.wrapper.OkHttpCompat;
import rxhttp.wrapper.entity.FileRequestBody;
import rxhttp.wrapper.entity.UriRequestBody;
import rxhttp.wrapper.param.BodyParam;
import rxhttp.wrapper.utils.BuildUtil;

public class RxHttpBodyParam extends RxHttpAbstractBodyParam<BodyParam, RxHttpBodyParam> {

    public RxHttpBodyParam(BodyParam param) {
        super(param);
    }

    //setBody 扩展
    public RxHttpBodyParam setBody(String content, MediaType contentType) {
        // Pairs the content with its type in a RequestBody, which goes to the RequestBody overload
        // below.
        return setBody(OkHttpCompat.create(contentType, content));
    }

    public RxHttpBodyParam setBody(ByteString content, MediaType contentType) {
        return setBody(OkHttpCompat.create(contentType, content));
    }

    public RxHttpBodyParam setBody(byte[] content, MediaType contentType) {
        // Sends the whole array, from offset 0 through content.length; a null array throws
        // NullPointerException here.
        return setBody(content, contentType, 0, content.length);
    }

    public RxHttpBodyParam setBody(byte[] content, MediaType contentType, int offset, int byteCount) {
        // offset and byteCount select a slice, e.g. offset 4 with byteCount 10 sends bytes 4 to
        // 13.
        return setBody(OkHttpCompat.create(contentType, content, offset, byteCount));
    }

    public RxHttpBodyParam setBody(File file) {
        // The media type is taken from the file name only, not from the file contents.
        MediaType contentType = BuildUtil.getMediaType(file.getName());
        return setBody(file, contentType);
    }

    public RxHttpBodyParam setBody(File file, MediaType contentType) {
        return setBody(new FileRequestBody(file, 0L, contentType));
    }

    public RxHttpBodyParam setBody(Context context, Uri uri) {
        MediaType contentType = BuildUtil.getMediaTypeByUri(context, uri);
        return setBody(context, uri, contentType);
    }

    public RxHttpBodyParam setBody(Context context, Uri uri, MediaType contentType) {
        return setBody(new UriRequestBody(context, uri, 0L, contentType));
    }

    public RxHttpBodyParam setBody(Object object) {
        // Overloads are chosen at compile time. Only an argument statically typed as RequestBody
        // reaches the next method; anything else lands here and is passed to BodyParam as it is.
        param.setBody(object);
        return this;
    }

    public RxHttpBodyParam setBody(RequestBody requestBody) {
        param.setBody(requestBody);
        return this;
    }

}
