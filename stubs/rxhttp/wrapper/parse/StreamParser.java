// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.OutputStreamFactory;
import rxhttp.wrapper.callback.ProgressCallback;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.ParseException;

/**
 * Writes the response body into the factory's output stream and yields the factory's result.
 * A 206 answer is appended after the bytes already present; progress counts those bytes too.
 */
public class StreamParser<T> implements Parser<T> {
    private final OutputStreamFactory<T> factory;
    private ProgressCallback progressCallback;

    public StreamParser(OutputStreamFactory<T> factory) {
        this(factory, null);
    }

    public StreamParser(OutputStreamFactory<T> factory, ProgressCallback progressCallback) {
        this.factory = factory;
        this.progressCallback = progressCallback;
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    @Override
    public T onParse(Response response) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            if (body != null) body.close();
            throw new ParseException(String.valueOf(response.code()), "Download failed: HTTP " + response.code() + " " + response.message(), response);
        }
        boolean append = response.code() == 206;
        long offset = append ? factory.offsetSize() : 0L;
        long length = body.contentLength();
        long total = length < 0 ? -1L : offset + length;
        long current = offset;
        int lastProgress = -1;
        byte[] buffer = new byte[8 * 1024];
        try (InputStream in = body.byteStream(); OutputStream out = factory.openOutputStream(response, append)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                if (progressCallback != null) {
                    int progress = total > 0 ? (int) (current * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        progressCallback.onProgress(new Progress(progress, current, total));
                    }
                }
            }
            out.flush();
        }
        if (progressCallback != null && lastProgress != 100) {
            progressCallback.onProgress(new Progress(100, current, total < 0 ? current : total));
        }
        return factory.getResult();
    }
}
