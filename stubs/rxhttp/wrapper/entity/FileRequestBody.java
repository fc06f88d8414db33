// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.entity;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/** Sends a file from byte offset onwards. */
public class FileRequestBody extends RequestBody {
    private final File file;
    private final long offset;
    private final MediaType contentType;

    public FileRequestBody(File file, long offset, MediaType contentType) {
        this.file = file;
        this.offset = Math.max(0L, offset);
        this.contentType = contentType;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return Math.max(0L, file.length() - offset);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            source.skip(offset);
            sink.writeAll(source);
        }
    }
}
