// Stand-in for OkGo 3.x (com.lzy.okgo), written from this project's callers.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

/** POST with form or multipart body. */
public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return requestBuilder(httpUrl()).post(generateRequestBody()).build();
    }
}
