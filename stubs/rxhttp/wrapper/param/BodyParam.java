// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.param;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.ByteString;
import rxhttp.wrapper.OkHttpCompat;
import rxhttp.wrapper.entity.FileRequestBody;
import rxhttp.wrapper.entity.UriRequestBody;
import rxhttp.wrapper.utils.BuildUtil;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Request with one body set as a whole (text, bytes, file, Uri, RequestBody or an object sent as
 * JSON). add() puts parameters in the query string.
 */
public class BodyParam extends AbstractBodyParam<BodyParam> {
    private RequestBody requestBody;

    public BodyParam(String url, String method) {
        super(url, method);
    }

    @Override
    public BodyParam add(String key, Object value) {
        return addQuery(key, value);
    }

    public BodyParam setBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    /** A RequestBody is used as is; any other object is sent as JSON. */
    public BodyParam setBody(Object object) {
        if (object instanceof RequestBody) {
            return setBody((RequestBody) object);
        }
        return setJsonBody(object);
    }

    public BodyParam setJsonBody(Object object) {
        // This stub always serializes the object with Gson through GsonUtil, whereas RxHttp builds
        // the body with the converter in use (Gson by default, replaceable through
        // RxHttpPlugins.setConverter), so a custom converter changes nothing here.
        return setBody(RequestBody.create(GsonUtil.toJson(object), JsonParam.JSON));
    }

    public BodyParam setBody(String content, MediaType mediaType) {
        return setBody(OkHttpCompat.create(mediaType, content));
    }

    public BodyParam setBody(ByteString content, MediaType mediaType) {
        return setBody(OkHttpCompat.create(mediaType, content));
    }

    public BodyParam setBody(byte[] content, MediaType mediaType) {
        return setBody(OkHttpCompat.create(mediaType, content));
    }

    public BodyParam setBody(byte[] content, MediaType mediaType, int offset, int byteCount) {
        return setBody(OkHttpCompat.create(mediaType, content, offset, byteCount));
    }

    public BodyParam setBody(File file) {
        return setBody(file, BuildUtil.getMediaType(file.getName()));
    }

    public BodyParam setBody(File file, MediaType mediaType) {
        return setBody(new FileRequestBody(file, 0L, mediaType));
    }

    public BodyParam setBody(Uri uri, Context context) {
        return setBody(uri, context, BuildUtil.getMediaTypeByUri(context, uri));
    }

    public BodyParam setBody(Uri uri, Context context, MediaType contentType) {
        return setBody(new UriRequestBody(context, uri, 0L, contentType));
    }

    @Override
    protected RequestBody buildRequestBody() {
        return requestBody != null ? requestBody : RequestBody.create(new byte[0], null);
    }
}
