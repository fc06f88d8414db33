// Stand-in for Luban 1.1.x (top.zibin.luban), written from this project's callers.
package top.zibin.luban;

import java.io.File;

/** Progress of {@link Luban.Builder#launch()}; all calls arrive on the main thread. */
public interface OnCompressListener {

    void onStart();

    /** Once per loaded image, with the compressed file (or the original when it was small enough). */
    void onSuccess(File file);

    void onError(Throwable e);
}
