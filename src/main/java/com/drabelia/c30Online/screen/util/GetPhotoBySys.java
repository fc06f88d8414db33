package com.drabelia.c30Online.screen.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Takes a photo with the system camera for the whiteboard: {@link #openCameraSave} starts the
 * camera (request code {@link #REQUEST_CAMERA}) writing into Cache_Url.BLACKBOARD, and
 * {@link #getImage} returns the saved file's path from onActivityResult.
 */
public final class GetPhotoBySys {
    public static final int REQUEST_CAMERA = 2000;

    /** The file the last camera request writes to. */
    private static String sPhotoPath;

    private GetPhotoBySys() {
    }

    public static void openCameraSave(Fragment fragment) {
        Context context = fragment.requireContext();
        File dir = new File(Cache_Url.BLACKBOARD);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File photo = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        sPhotoPath = photo.getAbsolutePath();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", photo);
        } else {
            uri = Uri.fromFile(photo);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * @return the photo's path, or "" when the request is not the camera's, was cancelled or
     * wrote no file.
     */
    public static String getImage(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || sPhotoPath == null) {
            return "";
        }
        File photo = new File(sPhotoPath);
        return photo.exists() && photo.length() > 0 ? sPhotoPath : "";
    }
}
