// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttpPlugins;

/** Logcat output of RxHttp under the tag "RxHttp". */
public final class LogUtil {
    private static final String TAG = "RxHttp";
    private static final int SEGMENT = 3 * 1024;

    private LogUtil() {
    }

    /** Errors are always logged (used as the RxJava fallback error handler). */
    public static void log(Throwable throwable) {
        Log.e(TAG, "RxHttp error", throwable);
    }

    /** Logged only while debug is on; split into pieces when segment printing is on. */
    public static void log(String message) {
        if (!RxHttpPlugins.isDebug() || message == null) return;
        if (!RxHttpPlugins.isSegmentPrint() || message.length() <= SEGMENT) {
            Log.d(TAG, message);
            return;
        }
        for (int start = 0; start < message.length(); start += SEGMENT) {
            Log.d(TAG, message.substring(start, Math.min(message.length(), start + SEGMENT)));
        }
    }

    /** Re-indents JSON text with the configured number of spaces; other text is returned as is. */
    public static String formatJson(String text) {
        int indent = RxHttpPlugins.getIndentSpaces();
        if (indent <= 0 || text == null) return text;
        String trimmed = text.trim();
        try {
            if (trimmed.startsWith("{")) return new JSONObject(trimmed).toString(indent);
            if (trimmed.startsWith("[")) return new JSONArray(trimmed).toString(indent);
        } catch (JSONException ignored) {
        }
        return text;
    }
}
