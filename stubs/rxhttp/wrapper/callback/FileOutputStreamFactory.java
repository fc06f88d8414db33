// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Response;

/** Writes the download to a local file path and yields that path. */
public class FileOutputStreamFactory extends OutputStreamFactory<String> {
    private final String destPath;

    public FileOutputStreamFactory(String destPath) {
        this.destPath = destPath;
    }

    @Override
    public OutputStream openOutputStream(Response response, boolean append) throws IOException {
        File file = new File(destPath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            throw new IOException("Cannot create directory " + parent);
        }
        return new FileOutputStream(file, append);
    }

    @Override
    public String getResult() {
        return destPath;
    }

    @Override
    public long offsetSize() {
        File file = new File(destPath);
        return file.isFile() ? file.length() : 0L;
    }
}
