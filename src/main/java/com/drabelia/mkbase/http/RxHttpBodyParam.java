/*
 * Wraps an RxHttp BodyParam in a fluent builder for setting a request body. Each overload forwards
 * its arguments unchanged to the wrapped BodyParam and returns this same wrapper, so calls chain.
 * The BodyParam is reached through the param field inherited from RxHttpAbstractBodyParam. Body
 * sources are a ready RequestBody, a String, an okio ByteString, a byte array or a slice of one, a
 * File, an Android Uri read with a Context, or any object passed to setJsonBody.
 */
package com.drabelia.mkbase.http;

import com.drabelia.mkbase.http.param.RxHttpAbstractBodyParam;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.ByteString;

import rxhttp.wrapper.param.BodyParam;

public class RxHttpBodyParam extends RxHttpAbstractBodyParam<BodyParam, RxHttpBodyParam> {
    /**
     * The BodyParam is handed to the superclass, and every setter below writes to it through the
     * inherited param field; this class declares no fields, so it keeps no body state of its own.
     */
    public RxHttpBodyParam(BodyParam param) {
        super(param);
    }


    @NonNull
    public RxHttpBodyParam setBody(@NonNull RequestBody body) {
        param.setBody(body);
        return this;
    }

    @NonNull
    public RxHttpBodyParam setBody(@NonNull String content, @Nullable MediaType mediaType) {
        param.setBody(content, mediaType);
        return this;
    }

    @NonNull
    public RxHttpBodyParam setBody(@NonNull ByteString content, @Nullable MediaType mediaType) {
        param.setBody(content, mediaType);
        return this;
    }

    @NonNull
    public RxHttpBodyParam setBody(@NonNull byte[] content, @Nullable MediaType mediaType) {
        param.setBody(content, mediaType);
        return this;
    }

    @NonNull
    public RxHttpBodyParam setBody(@NonNull byte[] content, @Nullable MediaType mediaType, int offset, int byteCount) {
        param.setBody(content, mediaType, offset, byteCount);
        return this;
    }

    @NonNull
    public RxHttpBodyParam setBody(@NonNull File file) {
        param.setBody(file);
        return this;
    }

    @NonNull
    public RxHttpBodyParam setBody(@NonNull File file, @Nullable MediaType mediaType) {
        param.setBody(file, mediaType);
        return this;
    }

    @NonNull
    public RxHttpBodyParam setBody(@NonNull Uri uri, @NonNull Context context) {
        param.setBody(uri, context);
        return this;
    }

    @NonNull
    public RxHttpBodyParam setBody(@NonNull Uri uri,
                                   @NonNull Context context,
                                   @Nullable MediaType contentType) {
        param.setBody(uri, context, contentType);
        return this;
    }

    @NonNull
    public RxHttpBodyParam setJsonBody(@NonNull Object object) {
        param.setJsonBody(object);
        return this;
    }
}
