// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.utils;

import android.content.Context;
import android.net.Uri;

import java.net.URLConnection;

import okhttp3.MediaType;

/** Works out content types for files and Uris. */
public final class BuildUtil {
    private BuildUtil() {
    }

    /** Guessed from the file name's extension; null when unknown. */
    public static MediaType getMediaType(String fileName) {
        if (fileName == null) return null;
        String type = URLConnection.guessContentTypeFromName(fileName);
        if (type == null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0) {
                String ext = fileName.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
                type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
        }
        return type == null ? null : MediaType.parse(type);
    }

    /** Asks the ContentResolver, then falls back to the Uri's last path segment. */
    public static MediaType getMediaTypeByUri(Context context, Uri uri) {
        String type = null;
        try {
            type = context.getContentResolver().getType(uri);
        } catch (RuntimeException ignored) {
        }
        if (type != null) {
            MediaType mediaType = MediaType.parse(type);
            if (mediaType != null) return mediaType;
        }
        return getMediaType(uri.getLastPathSegment());
    }
}
