/*
 * Shows a full-screen popup of picker entries (image, video, audio, file, all, record). When the
 * image entry is tapped, it launches the image picker through ChooseFileUtils from the host
 * fragment or activity. One shared instance lives in a static field, and the host references and
 * picker options are static too. Each newInstance call therefore rebinds the host, resets options
 * to defaults and returns the same window. Callers set options and visible entries after
 * newInstance, then show it, and read results in the host's onActivityResult with getFilePath. The
 * isCancel flag decides whether a dismissal counts as a cancel.
 */
package com.drabelia.c30Online.screen.widge.choosefile;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drabelia.c30Online.R;
import com.drabelia.c30Online.screen.widge.CustomPopWindow;
import com.drabelia.c30Online.screen.widge.choosefile.utils.ChooseFileUtils;
import com.drabelia.c30Online.screen.widge.choosefile.utils.FileType;

import java.util.ArrayList;

public class ChooseActionPopWindow implements View.OnClickListener {
    /**
     * Null until the first newInstance call and again after destory, which makes the next call
     * build a new popup.
     */
    private static ChooseActionPopWindow popWindow;
    private CustomPopWindow customPopWindow;
    private TextView chooseImage;
    private TextView chooseVideo;
    private TextView chooseFile;
    private TextView chooseAudio;
    private TextView chooseCancel;
    private TextView chooseAll;
    private TextView recordAudio;
    /**
     * Host references are overwritten by every newInstance call, so the latest caller wins;
     * onClick prefers mFragment whenever it is set.
     */
    private static Context mContext;
    private static FragmentActivity mActivity;
    private static Fragment mFragment;
    private static boolean imageIsNeedCamera;
    private static boolean videoIsNeedCamera;
    private static boolean audioIsNeedRecord;
    private static boolean imageIsNeedShow;
    private static boolean videoIsNeedShow;
    /**
     * Defaults restored by resetData on each newInstance, so setImageChoose and the other setters
     * must be called after it.
     */
    private static int imageMaxNum = 1;
    private static int videoMaxNum = 1;
    private static int fileMaxNum = 1;
    private static int audioMaxNum = 1;
    private View topView;
    /**
     * Set true whenever the popup is shown and cleared only by the image entry, so the dismiss
     * listener can tell a cancel (outside touch or any other entry) from a pick.
     */
    private static boolean isCancel;

    /**
     * Cleared to null by every newInstance overload except the one that takes a listener.
     */
    public static setCancelClickListener mListener;
    /**
     * Binds a fragment host and clears the activity, so a pick starts from the fragment and
     * returns to its onActivityResult.
     */
    public static ChooseActionPopWindow newInstance(Fragment activity, Context context) {
        mFragment = activity;
        mContext = context;
        mActivity = null;
        resetData();
        mListener=null;
        // The view is inflated only when the instance is first created, using the context passed
        // then; later calls reuse that view even if they pass another context.
        if (popWindow == null) {
            synchronized (ChooseActionPopWindow.class) {
                if (popWindow == null) {
                    popWindow = new ChooseActionPopWindow();
                }
            }
        }
        return popWindow;
    }

    /**
     * Binds an activity host and clears the fragment, so onClick falls back to the activity form
     * of ChooseFileUtils.chooseType.
     */
    public static ChooseActionPopWindow newInstance(FragmentActivity activity, Context context) {
        mFragment = null;

        mContext = context;
        mActivity = activity;
        resetData();
        mListener=null;
        if (popWindow == null) {
            synchronized (ChooseActionPopWindow.class) {
                if (popWindow == null) {
                    popWindow = new ChooseActionPopWindow();
                }
            }
        }
        return popWindow;
    }

    /**
     * With both set, the fragment takes precedence in onClick.
     */
    public static ChooseActionPopWindow newInstance(Fragment fragment, FragmentActivity activity, Context context) {
        mActivity = activity;
        mFragment = fragment;
        mContext = context;
        resetData();
        mListener=null;
        if (popWindow == null) {
            synchronized (ChooseActionPopWindow.class) {
                if (popWindow == null) {
                    popWindow = new ChooseActionPopWindow();
                }
            }
        }
        return popWindow;
    }

    /**
     * Like the three-argument form, but keeps listener for cancel notification.
     */
    public static ChooseActionPopWindow newInstance(Fragment fragment, FragmentActivity activity, Context context,
                                                    setCancelClickListener listener) {
        mActivity = activity;
        mFragment = fragment;
        mContext = context;
        resetData();
        mListener=listener;
        if (popWindow == null) {
                popWindow = new ChooseActionPopWindow();
        }
        return popWindow;
    }

    /**
     * Reads mContext, so newInstance must have set it before the instance is created.
     */
    private ChooseActionPopWindow() {
        View contentView = View.inflate(mContext, R.layout.ppw_choose_action, null);
        initView(contentView);

        customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)//显示大小
                .setView(contentView)//显示的布局
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Skipped after an image pick, because onClick cleared isCancel before
                        // dismissing.
                        if (isCancel) {
                            cancelListener();
                        }
                    }
                })
                .create();//创建PopupWindow

    }

    /**
     * No camera, no preview, no recording, and one item per type.
     */
    private static void resetData() {
        imageIsNeedCamera = false;
        videoIsNeedCamera = false;
        audioIsNeedRecord = false;
        imageIsNeedShow = false;
        videoIsNeedShow = false;
        imageMaxNum = 1;
        videoMaxNum = 1;
        fileMaxNum = 1;
        audioMaxNum = 1;
    }

    /**
     * Starts with only the image entry visible until setChooseType picks the real set; every entry
     * shares one click handler.
     */
    private void initView(View contentView) {
        chooseImage = contentView.findViewById(R.id.choose_image);
        chooseVideo = contentView.findViewById(R.id.choose_video);
        chooseAudio = contentView.findViewById(R.id.choose_audio);
        chooseFile = contentView.findViewById(R.id.choose_file);
        chooseCancel = contentView.findViewById(R.id.choose_cancel);
        chooseAll = contentView.findViewById(R.id.choose_all);
        recordAudio=contentView.findViewById(R.id.record_audio);
        chooseImage.setVisibility(View.VISIBLE);
        chooseVideo.setVisibility(View.GONE);
        chooseAudio.setVisibility(View.GONE);
        chooseFile.setVisibility(View.GONE);
        chooseAll.setVisibility(View.GONE);
        recordAudio.setVisibility(View.GONE);
        chooseImage.setOnClickListener(this);
        chooseVideo.setOnClickListener(this);
        chooseAudio.setOnClickListener(this);
        chooseFile.setOnClickListener(this);
        chooseCancel.setOnClickListener(this);
        chooseAll.setOnClickListener(this);
        recordAudio.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the image entry launches a picker; every other entry, cancel included, just falls
        // through to dismiss with isCancel still true, so the cancel listener runs.
        if (v.getId() == R.id.choose_image) {
            isCancel = false;
            // The result comes back to the fragment's or activity's onActivityResult with request
            // code 256.
            if (mFragment != null) {
                ChooseFileUtils.chooseType(mFragment, FileType.IMAGE, imageIsNeedCamera, imageIsNeedShow, imageMaxNum);
            } else {
                ChooseFileUtils.chooseType(mActivity, FileType.IMAGE, imageIsNeedCamera, imageIsNeedShow, imageMaxNum);
            }
        }

        if (customPopWindow != null) {
            customPopWindow.dissmiss();
        }
    }

    private void cancelListener() {
        if (mListener!=null){
            mListener.cancelClickListener();
        }
    }


    /**
     * Arms isCancel before display; does nothing once destory has cleared the window.
     */
    public void setShowLocation(View parent) {
        if (customPopWindow != null) {
            isCancel = true;
            customPopWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Anchors below view instead of at the bottom of a parent; also arms isCancel.
     */
    public void showAsDropDown(View view) {
        isCancel = true;
        customPopWindow.showAsDropDown(view);
    }

    /**
     * Hides every entry, then shows those named by type; for example C_IMAGE_AND_FILE leaves image
     * and file visible. The all entry stays hidden, so setShowAll must be called after this.
     */
    public void setChooseType(ChooseType type) {
        chooseImage.setVisibility(View.GONE);
        chooseAll.setVisibility(View.GONE);
        chooseFile.setVisibility(View.GONE);
        chooseVideo.setVisibility(View.GONE);
        chooseAudio.setVisibility(View.GONE);
        recordAudio.setVisibility(View.GONE);
        switch (type) {
            case C_IMAGE:
                chooseImage.setVisibility(View.VISIBLE);
                break;
            case C_FILE:
                chooseFile.setVisibility(View.VISIBLE);
                break;
            case C_VIDEO:
                chooseVideo.setVisibility(View.VISIBLE);
                break;
            case C_AUDIO:
                chooseAudio.setVisibility(View.VISIBLE);
                break;
            case C_IMAGE_AND_FILE:
                chooseImage.setVisibility(View.VISIBLE);
                chooseFile.setVisibility(View.VISIBLE);
                break;
            case C_IMAGE_AND_VIDEO:
                chooseImage.setVisibility(View.VISIBLE);
                chooseVideo.setVisibility(View.VISIBLE);
                break;
            case C_IMAGE_AND_AUDIO:
                chooseImage.setVisibility(View.VISIBLE);
                chooseAudio.setVisibility(View.VISIBLE);
                break;
            case C_FILE_AND_VIDEO:
                chooseFile.setVisibility(View.VISIBLE);
                chooseVideo.setVisibility(View.VISIBLE);
                break;
            case C_FILE_AND_AUDIO:
                chooseFile.setVisibility(View.VISIBLE);
                chooseAudio.setVisibility(View.VISIBLE);
                break;
            case C_VIDEO_AND_AUDIO:
                chooseVideo.setVisibility(View.VISIBLE);
                chooseAudio.setVisibility(View.VISIBLE);
                break;
            case C_IMAGE_AND_RECORD:
                chooseImage.setVisibility(View.VISIBLE);
                recordAudio.setVisibility(View.VISIBLE);
                break;

            case C_IMAGE_FILE_AND_VIDEO:
                chooseImage.setVisibility(View.VISIBLE);
                chooseFile.setVisibility(View.VISIBLE);
                chooseVideo.setVisibility(View.VISIBLE);
                break;
            // Reached by C_IMAGE_FILE_VIDEO_AUDIO, which shows the four single-type entries.
            default:
                chooseImage.setVisibility(View.VISIBLE);
                chooseFile.setVisibility(View.VISIBLE);
                chooseVideo.setVisibility(View.VISIBLE);
                chooseAudio.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Simulates a tap on the image entry: it starts the image picker and dismisses with no cancel
     * callback.
     */
    public void performImage() {
        chooseImage.performClick();
    }

    public ArrayList<String> getFilePath(Context context, int requestCode, int resultCode, Intent data) {
        return ChooseFileUtils.getFilePath(context, requestCode, resultCode, data);
    }

    /**
     * maxNum reaches the picker as its MaxNumber extra; call after newInstance, which resets these
     * values.
     */
    public void setImageChoose(boolean isCamera, boolean isShow, int maxNum) {
        imageIsNeedCamera = isCamera;
        imageIsNeedShow = isShow;
        imageMaxNum = maxNum;
    }

    public void setVideoChoose(boolean isCamera, boolean isShow, int maxNum) {
        videoIsNeedCamera = isCamera;
        videoIsNeedShow = isShow;
        videoMaxNum = maxNum;
    }

    public void setFileChoose(int maxNum) {
        fileMaxNum = maxNum;
    }

    public void setAudioChoose(boolean isCamera, int maxNum) {
        audioIsNeedRecord = isCamera;
        audioMaxNum = maxNum;
    }

    public void setPopShowView(View view) {
        topView = view;
    }

    public void setShowAll() {
        if (chooseAll != null) {
            chooseAll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the window and the static host references so the next newInstance inflates a fresh
     * popup; options and mListener stay until newInstance resets them.
     */
    public void destory() {
        if (customPopWindow != null) {
            customPopWindow.dissmiss();
            customPopWindow = null;
        }
        popWindow = null;
        mActivity = null;
        mFragment = null;
        mContext = null;
    }

    /**
     * Called when the popup is dismissed without an image pick.
     */
    public interface setCancelClickListener{
        void cancelClickListener();
    }
}
