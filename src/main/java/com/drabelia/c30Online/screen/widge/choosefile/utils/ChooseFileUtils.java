/*
 * Launches the image picker activity from a fragment or activity, and turns the picker's result
 * back into a list of paths. chooseType builds an intent with the camera, preview, count and
 * folder-list flags and starts it for result with request code 256. getFilePath matches that code,
 * and 512, 768, 1024 and 1280 for other pickers, to the extra holding the picked items and reads
 * each item's path.
 */
package com.drabelia.c30Online.screen.widge.choosefile.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.drabelia.c30Online.screen.bean.AudioFile;
import com.drabelia.c30Online.screen.bean.FileBean;
import com.drabelia.c30Online.screen.bean.ImageFile;
import com.drabelia.c30Online.screen.bean.NormalFile;
import com.drabelia.c30Online.screen.bean.VideoFile;
import com.drabelia.c30Online.screen.chooseimage.ImagePickActivity;

import java.util.ArrayList;

public class ChooseFileUtils {
    /**
     * 选择选择类型
     *
     * @param fileType     选择类型
     * @param isNeedCamera 图片是否需要相机
     * @param isNeedShow   图片是否需要预览
     * @param maxNumber    最大照片数量
     */
    public static void chooseType(Fragment mContext, FileType fileType,
                                  boolean isNeedCamera, boolean isNeedShow, int maxNumber) {
        // A fragment with no activity has nothing to build the intent from, so nothing is
        // launched.
        if (mContext.getActivity() == null) {
            Log.e("xxxx", "null");
            return;
        }
        // Only IMAGE is handled; VIDEO, AUDIO, FILE and ALL match no case and do nothing.
        switch (fileType) {
            case IMAGE:
                try {
                    Intent intent;
                    intent = new Intent(mContext.getActivity(), ImagePickActivity.class);
                    intent.putExtra("IsNeedCamera", isNeedCamera);
                    intent.putExtra("IsNeedImagePager", isNeedShow);
                    intent.putExtra("MaxNumber", maxNumber);
                    intent.putExtra("isNeedFolderList", true);
                    // Started through the fragment so the result arrives in the fragment's
                    // onActivityResult; 256 is the code getFilePath maps to ResultPickImage.
                    mContext.startActivityForResult(intent, 256);
                } catch (ActivityNotFoundException e) {

                }
                break;
        }

    }

    /**
     * 选择选择类型
     *
     * @param fileType     选择类型
     * @param isNeedCamera 图片是否需要相机
     * @param isNeedShow   是否需要预览
     * @param maxNumber    最大照片数量
     */
    public static void chooseType(Activity mContext, FileType fileType,
                                  boolean isNeedCamera, boolean isNeedShow, int maxNumber) {
        // Same flow as the fragment form, but the result arrives in the activity's
        // onActivityResult.
        if (mContext == null) {
            Log.e("xxxx", "null");
            return;
        }
        switch (fileType) {
            case IMAGE:
                try {
                    Intent intent;
                    intent = new Intent(mContext, ImagePickActivity.class);
                    intent.putExtra("IsNeedCamera", isNeedCamera);
                    intent.putExtra("IsNeedImagePager", isNeedShow);
                    intent.putExtra("MaxNumber", maxNumber);
                    intent.putExtra("isNeedFolderList", true);
                    mContext.startActivityForResult(intent, 256);
                } catch (ActivityNotFoundException e) {

                }
                break;
        }


    }

    /**
     * 获取选择到的文件路径,不会做后缀校验
     */
    public static ArrayList<String> getFilePath(Context mcontext, int requestCode, int resultCode, Intent data) {
        // Stays empty for any unlisted request code or any result other than RESULT_OK, such as a
        // cancelled pick.
        ArrayList<String> imgs = new ArrayList<>();
        switch (requestCode) {
            case 256:
                if (resultCode == Activity.RESULT_OK) {
                    // Expects data to carry the list under this key when the result is OK; two
                    // picked images, for example, yield their two paths in list order.
                    ArrayList<ImageFile> result = data.getParcelableArrayListExtra("ResultPickImage");
                    for (ImageFile s : result) {
                        imgs.add(s.getPath());
                    }
                }
                break;
            case 512:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<VideoFile> result = data.getParcelableArrayListExtra("ResultPickVideo");
                    for (VideoFile s : result) {
                        imgs.add(s.getPath());
                    }
                }
                break;
            case 768:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<AudioFile> result = data.getParcelableArrayListExtra("ResultPickAudio");
                    for (AudioFile s : result) {
                        imgs.add(s.getPath());
                    }
                }
                break;

            case 1024:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<NormalFile> result = data.getParcelableArrayListExtra("ResultPickFILE");
                    for (NormalFile s : result) {
                        imgs.add(s.getPath());
                    }
                }
                break;

            case 1280:
                if (resultCode == Activity.RESULT_OK) {
                    // Items from this picker expose getFilePath rather than getPath.
                    ArrayList<FileBean> result = data.getParcelableArrayListExtra("ResultPickALL");
                    for (FileBean s : result) {
                        imgs.add(s.getFilePath());
                    }
                }
                break;
        }
        return imgs;
    }
}
