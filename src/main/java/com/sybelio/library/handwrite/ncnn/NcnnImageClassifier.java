/*
 * Recognizes handwritten numbers and symbols through a native library loaded once at class load,
 * behind one shared instance. init() resolves six model files, a parameter, weight and label file
 * for a number model and the same three for a symbol model. Each file comes from a directory path
 * read through SharedPreferencesManager when it exists there, and otherwise from the app's
 * files/model folder, with missing ones copied from assets. recognize() flattens stroke points
 * into an int array for the native side together with a mode value. release() frees native
 * resources and lets init() run again. Without the library, recognize() returns an empty string
 * and native init and release are skipped.
 */
package com.sybelio.library.handwrite.ncnn;

import android.content.Context;
import android.util.Log;

import com.sybelio.library.handwrite.bean.TrackPoint;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class NcnnImageClassifier {
    static final private String TAG = "NcnnImageClassifier";

    static private final NcnnImageClassifier instance = new NcnnImageClassifier();
    /**
     * Declared above the static block so its false initializer runs before the block sets it to
     * true on a successful load.
     */
    static private boolean isLoaded = false;
    /**
     * Set to false only when hw_num.param exists in the configured directory; the symbol files
     * play no part, and nothing resets it to true.
     */
    static private boolean isLoadLocal = true;
    /**
     * Set before any file work, so a second init() returns early even after failed copies, until
     * release() clears it.
     */
    private boolean isInit = false;

    private NcnnImageClassifier() {
    }

    static {
        try {
            System.loadLibrary("NcnnImageClassifier");
            isLoaded = true;
        } catch (Throwable e) {
            e.printStackTrace();
            isLoaded = false;
        }
    }

    public static boolean isLoaded() {
        return isLoaded;
    }

    public static final NcnnImageClassifier getInstance() {
        return instance;
    }

    /**
     * Takes the number model's param, weights and labels, then the symbol model's param, weights
     * and labels; init() passes them in this order.
     */
    private native void _init(String numParam, String numBin, String numLabels, String symParam, String symBin, String symLabels);

    private native void _release();

    private native String _recognize(int[] trackPoints, int mode);

    /**
     * These values reach _recognize unchanged as its mode argument.
     */
    public static final int MODE_NUMBER = 0;
    public static final int MODE_FLOAT = 1;
    public static final int MODE_SYMBOL = 2;
    public static final int MODE_FRACTION = 3;
    public static final int MODE_FRACTION_EX = 4;
    private static final String PARA_NAME = "hw_num.param";
    private static final String BIN_NAME = "hw_num.bin";
    private static final String LABEL_NAME = "hw_num.txt";
    private static final String SYM_PARA_NAME = "sym.param";
    private static final String SYM_BIN_NAME = "sym.bin";
    private static final String SYM_LABEL_NAME = "sym.txt";

    public String recognize(List<TrackPoint> list, int mode) {
        if (!isLoaded()) {
            return "";
        }
        // Four ints per point in the order status, x, y, time, so three points fill 12 slots with
        // the third starting at index 8; an empty list sends an empty array.
        int[] trackPoints = new int[list.size() * 4];
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TrackPoint trackPoint = list.get(i);
            trackPoints[i * 4 + 0] = trackPoint.status;
            trackPoints[i * 4 + 1] = trackPoint.x;
            trackPoints[i * 4 + 2] = trackPoint.y;
            trackPoints[i * 4 + 3] = trackPoint.time;
        }
        return _recognize(trackPoints, mode);
    }

    public void release() {
        if (isInit && isLoaded()) {
            _release();
        }
        isInit = false;
    }

    public void init(Context context) {
        if (isInit) {
            return;
        }

        isInit = true;
        File sourcePara = null;
        File sourceModel = null;
        File sourceLabels = null;
        File sourceSymPara = null;
        File sourceSymModel = null;
        File sourceSymLabels = null;
        String sourcePath = SharedPreferencesManager.getString("shared_preferences_set", "handwrite_source_path_value", "");
        if (!Utils.isStringEmpty(sourcePath)) {
            sourcePara = new File(sourcePath, PARA_NAME);
            sourceModel = new File(sourcePath, BIN_NAME);
            sourceLabels = new File(sourcePath, LABEL_NAME);
            sourceSymPara = new File(sourcePath, SYM_PARA_NAME);
            sourceSymModel = new File(sourcePath, SYM_BIN_NAME);
            sourceSymLabels = new File(sourcePath, SYM_LABEL_NAME);
            if (sourcePara.exists()) {
                isLoadLocal = false;
            }
        }
        File dir = new File(context.getFilesDir(), "model");
        File modelPara = new File(dir, PARA_NAME);
        File modelModel = new File(dir, BIN_NAME);
        File modelLabels = new File(dir, LABEL_NAME);
        File modelSymPara = new File(dir, SYM_PARA_NAME);
        File modelSymModel = new File(dir, SYM_BIN_NAME);
        File modelSymLabels = new File(dir, SYM_LABEL_NAME);
        // Each of the six files falls back on its own; after these checks any missing path lies in
        // files/model, so the copies below write only there.
        if (sourcePara == null || !sourcePara.exists()) {
            sourcePara = modelPara;
        }
        if (sourceModel == null || !sourceModel.exists()) {
            sourceModel = modelModel;
        }
        if (sourceLabels == null || !sourceLabels.exists()) {
            sourceLabels = modelLabels;
        }
        if (sourceSymPara == null || !sourceSymPara.exists()) {
            sourceSymPara = modelSymPara;
        }
        if (sourceSymModel == null || !sourceSymModel.exists()) {
            sourceSymModel = modelSymModel;
        }
        if (sourceSymLabels == null || !sourceSymLabels.exists()) {
            sourceSymLabels = modelSymLabels;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A fallback file is copied from assets only when absent, so an existing copy is reused as
        // is. A failed copy is logged and its partial file removed.
        if (!sourcePara.exists()) {
            // The return value is not used, and init() goes on to _init whatever the copies did.
            copy(context, PARA_NAME, sourcePara);
        }
        if (!sourceModel.exists()) {
            copy(context, BIN_NAME, sourceModel);
        }
        if (!sourceLabels.exists()) {
            copy(context, LABEL_NAME, sourceLabels);
        }
        if (!sourceSymPara.exists()) {
            copy(context, SYM_PARA_NAME, sourceSymPara);
        }
        if (!sourceSymModel.exists()) {
            copy(context, SYM_BIN_NAME, sourceSymModel);
        }
        if (!sourceSymLabels.exists()) {
            copy(context, SYM_LABEL_NAME, sourceSymLabels);
        }
        // The native init receives all six paths even if some copy failed and the file is absent.
        if (isLoaded()) {
            _init(sourcePara.getAbsolutePath(), sourceModel.getAbsolutePath(), sourceLabels.getAbsolutePath(),
                    sourceSymPara.getAbsolutePath(), sourceSymModel.getAbsolutePath(), sourceSymLabels.getAbsolutePath());
        }
    }

    /**
     * Returns 0 after a full copy, or 1 on any exception after logging it and deleting the target
     * file; errors while closing are swallowed.
     */
    private int copy(Context context, String fileName, File file) {
        InputStream in = null;
        OutputStream out = null;

        try {
            in = context.getAssets().open(fileName);
            out = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, which stops the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return 0;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            file.delete();
            return 1;
        } finally {
            // 关闭流  
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * 获取加载方式
     *
     * @return true:从assets加载 false:从本地加载
     */
    public static boolean isLoadLocal() {
        return isLoadLocal;
    }
}
