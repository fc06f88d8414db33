// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.callback;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Response;

/** Writes the download through the ContentResolver to a Uri and yields that Uri. */
public class UriOutputStreamFactory extends OutputStreamFactory<Uri> {
    private final Context context;
    private final Uri uri;

    public UriOutputStreamFactory(Context context, Uri uri) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.uri = uri;
    }

    @Override
    public OutputStream openOutputStream(Response response, boolean append) throws IOException {
        OutputStream os = context.getContentResolver().openOutputStream(uri, append ? "wa" : "wt");
        if (os == null) throw new FileNotFoundException("Cannot open " + uri);
        return os;
    }

    @Override
    public Uri getResult() {
        return uri;
    }

    @Override
    public long offsetSize() {
        try (AssetFileDescriptor afd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            return afd == null ? 0L : Math.max(0L, afd.getLength());
        } catch (IOException | RuntimeException e) {
            return 0L;
        }
    }
}
