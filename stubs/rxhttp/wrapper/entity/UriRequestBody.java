// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.entity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/** Sends the content behind a content:// or file:// Uri, from byte offset onwards. */
public class UriRequestBody extends RequestBody {
    private final ContentResolver resolver;
    private final Uri uri;
    private final long offset;
    private final MediaType contentType;

    public UriRequestBody(Context context, Uri uri, long offset, MediaType contentType) {
        this.resolver = context.getContentResolver();
        this.uri = uri;
        this.offset = Math.max(0L, offset);
        this.contentType = contentType;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        try (AssetFileDescriptor afd = resolver.openAssetFileDescriptor(uri, "r")) {
            long length = afd == null ? -1L : afd.getLength();
            return length < 0 ? -1L : Math.max(0L, length - offset);
        } catch (IOException | RuntimeException e) {
            return -1L;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) throw new FileNotFoundException("Cannot open " + uri);
        try (BufferedSource source = Okio.buffer(Okio.source(in))) {
            source.skip(offset);
            sink.writeAll(source);
        }
    }
}
