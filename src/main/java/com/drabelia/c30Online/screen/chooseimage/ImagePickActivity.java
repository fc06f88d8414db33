/*
 * Lets the user pick images from the media store, shown either all together or by folder, and take
 * new photos with the camera. Once read permission is granted, loadImages queries the media store
 * on a background thread and then, on the main thread, builds mDirectories and shows a directory
 * through the adapter. The adapter reports each selection change to mSelectedList, which drives
 * the counter and becomes the result. A photo's target path lives in the adapter's mImagePath, is
 * saved across recreation, and is read back in onActivityResult. After the media scanner indexes
 * the photo, the whole list is reloaded.
 */
package com.drabelia.c30Online.screen.chooseimage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabelia.c30Online.R;
import com.drabelia.c30Online.databinding.PickerVwActivityImagePickBinding;
import com.drabelia.c30Online.databinding.PickerVwLayoutFolderListBinding;
import com.drabelia.c30Online.screen.bean.Directory;
import com.drabelia.c30Online.screen.bean.ImageFile;
import com.drabelia.c30Online.screen.widge.choosefolder.FolderListAdapter;
import com.prinono.widget.recyclerview.BaseAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks images from the media store, grouped by folder. Started by ChooseFileUtils with the extras
 * IsNeedCamera, IsNeedImagePager, MaxNumber and isNeedFolderList; returns RESULT_OK with the picked
 * files as the parcelable list "ResultPickImage".
 */
public class ImagePickActivity extends AppCompatActivity {

    public static final String IS_NEED_CAMERA = "IsNeedCamera";
    public static final String IS_NEED_IMAGE_PAGER = "IsNeedImagePager";
    public static final String MAX_NUMBER = "MaxNumber";
    public static final String IS_NEED_FOLDER_LIST = "isNeedFolderList";
    public static final String RESULT_PICK_IMAGE = "ResultPickImage";

    /**
     * Used when the caller gives no MAX_NUMBER extra, so the counter then reads like "0/9".
     */
    private static final int DEFAULT_MAX_NUMBER = 9;
    /**
     * The camera and permission request codes must stay distinct, because onActivityResult and
     * onRequestPermissionsResult each filter on their own code.
     */
    private static final int REQUEST_CODE_TAKE_IMAGE = 257;
    private static final int REQUEST_CODE_PERMISSION = 258;
    /**
     * Bundle key for the pending photo path, so a camera result that arrives after the activity is
     * recreated still finds its file.
     */
    private static final String KEY_IMAGE_PATH = "ImagePath";

    private PickerVwActivityImagePickBinding mBinding;
    private ImagePickAdapter mAdapter;
    private int mMaxNumber;
    private boolean isNeedCamera;
    private boolean isNeedFolderList;
    /**
     * Holds the picked images in the order they were picked, which is also the order they are
     * returned. contains and indexOf here use ImageFile.equals.
     */
    private final ArrayList<ImageFile> mSelectedList = new ArrayList<>();
    private final List<Directory<ImageFile>> mDirectories = new ArrayList<>();
    /**
     * The directory on screen. After a reload, the directory equal to it is shown again instead of
     * falling back to "all".
     */
    private Directory<ImageFile> mCurrentDirectory;
    /**
     * Non-null only while the popup exists. The dismiss listener clears it, so each opening builds
     * the folder list from the current mDirectories.
     */
    private PopupWindow mFolderPopup;
    /**
     * Posts background results (the query and the scan callback) back to the UI thread, where
     * views and the lists may be touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = PickerVwActivityImagePickBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Intent intent = getIntent();
        mMaxNumber = intent.getIntExtra(MAX_NUMBER, DEFAULT_MAX_NUMBER);
        isNeedCamera = intent.getBooleanExtra(IS_NEED_CAMERA, false);
        boolean isNeedImagePager = intent.getBooleanExtra(IS_NEED_IMAGE_PAGER, false);
        isNeedFolderList = intent.getBooleanExtra(IS_NEED_FOLDER_LIST, false);

        mAdapter = new ImagePickAdapter(R.layout.picker_vw_layout_item_image_pick, new ArrayList<ImageFile>(),
                isNeedCamera, isNeedImagePager, mMaxNumber);
        // Restores a path set by takePhoto before the camera app took over, so onActivityResult
        // can still check and use the file.
        if (savedInstanceState != null) {
            mAdapter.mImagePath = savedInstanceState.getString(KEY_IMAGE_PATH);
        }
        mBinding.rvImagePick.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.rvImagePick.setAdapter(mAdapter);
        mAdapter.setOnSelectStateListener(new OnSelectStateListener<ImageFile>() {
            @Override
            public void OnSelectStateChanged(boolean state, ImageFile item) {
                if (state) {
                    // The contains check stops the same image being added twice if the adapter
                    // reports a selection again.
                    if (!mSelectedList.contains(item)) {
                        mSelectedList.add(item);
                    }
                } else {
                    mSelectedList.remove(item);
                }
                updateCount();
            }
        });
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // Position 0 is the camera slot only when the camera is enabled. Other item clicks
                // are not handled here.
                if (isNeedCamera && position == 0) {
                    takePhoto();
                }
            }
        });

        mBinding.tbPick.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tbPick.rlDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        mBinding.tbPick.rlRecAud.setVisibility(View.GONE);
        if (isNeedFolderList) {
            mBinding.tbPick.llFolder.setVisibility(View.VISIBLE);
            mBinding.tbPick.llFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFolderList(v);
                }
            });
        } else {
            mBinding.tbPick.llFolder.setVisibility(View.GONE);
        }
        // Shows the starting count, for example "0/9", before any images load.
        updateCount();

        // Without permission the query would fail, so loading waits for
        // onRequestPermissionsResult.
        if (hasReadPermission()) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{readPermission()}, REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_IMAGE_PATH, mAdapter.mImagePath);
    }

    private String readPermission() {
        // From API 33 image reading needs READ_MEDIA_IMAGES, written as a literal string. Older
        // versions use READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private boolean hasReadPermission() {
        return ContextCompat.checkSelfPermission(this, readPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // An empty grantResults array (the request was interrupted) counts as a denial, and
            // the picker closes.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                finish();
            }
        }
    }

    private void updateCount() {
        // Example: two picks with the default maximum reads "2/9".
        mBinding.tbPick.tvCount.setText(mSelectedList.size() + "/" + mMaxNumber);
    }

    /** Reads all images on a background thread and groups them by media-store bucket. */
    private void loadImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Directory<ImageFile>> directories = queryDirectories();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The query can finish after the user has left, and then the results are
                        // dropped.
                        if (isFinishing()) {
                            return;
                        }
                        // Keep the selection made before a reload (e.g. after taking a photo).
                        for (ImageFile img : directories.get(0).getFiles()) {
                            int index = mSelectedList.indexOf(img);
                            if (index >= 0) {
                                img.setSelected(true);
                                mSelectedList.set(index, img);
                            }
                        }
                        mDirectories.clear();
                        mDirectories.addAll(directories);
                        // Defaults to "all". If several directories equal the current one, the
                        // last match is shown.
                        Directory<ImageFile> show = directories.get(0);
                        if (mCurrentDirectory != null) {
                            for (Directory<ImageFile> d : directories) {
                                if (d.equals(mCurrentDirectory)) {
                                    show = d;
                                }
                            }
                        }
                        showDirectory(show);
                    }
                });
            }
        }).start();
    }

    private List<Directory<ImageFile>> queryDirectories() {
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.ORIENTATION
        };
        Directory<ImageFile> all = new Directory<>();
        all.setId("");
        all.setName(getString(R.string.vw_all));
        // LinkedHashMap keeps folders in the order they first appear. Rows come newest first, so
        // the folder holding the newest image is listed first.
        Map<String, Directory<ImageFile>> buckets = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // The column indexes follow the projection order above, so both must change
                    // together.
                    String path = cursor.getString(2);
                    // Skips rows with no path or whose file no longer exists on disk.
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    ImageFile img = new ImageFile();
                    img.setId(cursor.getLong(0));
                    img.setName(cursor.getString(1));
                    img.setPath(path);
                    img.setSize(cursor.getLong(3));
                    img.setBucketId(cursor.getString(4));
                    img.setBucketName(cursor.getString(5));
                    img.setDate(cursor.getLong(6));
                    img.setOrientation(cursor.getInt(7));
                    all.addFile(img);
                    // Images with no bucket id are grouped under the key "".
                    String bucketId = img.getBucketId() == null ? "" : img.getBucketId();
                    Directory<ImageFile> dir = buckets.get(bucketId);
                    if (dir == null) {
                        dir = new Directory<>();
                        dir.setId(bucketId);
                        dir.setName(img.getBucketName());
                        // A folder's path comes from the parent of its first image, which is its
                        // newest image.
                        File parent = new File(path).getParentFile();
                        dir.setPath(parent == null ? null : parent.getAbsolutePath());
                        buckets.put(bucketId, dir);
                    }
                    dir.addFile(img);
                }
            } finally {
                cursor.close();
            }
        }
        List<Directory<ImageFile>> result = new ArrayList<>();
        // "all" always comes first, then one entry per bucket.
        result.add(all);
        result.addAll(buckets.values());
        return result;
    }

    private void showDirectory(Directory<ImageFile> directory) {
        mCurrentDirectory = directory;
        mBinding.tbPick.tvFolder.setText(directory.getName());
        // The adapter puts the camera slot into the list it gets, so it gets a copy.
        mAdapter.setNewData(new ArrayList<>(directory.getFiles()));
        // Passes the current pick count to the adapter after the data is replaced, so its count
        // matches mSelectedList in any folder.
        mAdapter.setCurrentNumber(mSelectedList.size());
    }

    private void showFolderList(View anchor) {
        // Nothing to show until the first load has finished.
        if (mDirectories.isEmpty()) {
            return;
        }
        if (mFolderPopup == null) {
            PickerVwLayoutFolderListBinding folderBinding = PickerVwLayoutFolderListBinding.inflate(getLayoutInflater());
            folderBinding.rvFolder.setLayoutManager(new LinearLayoutManager(this));
            // Copied into a raw-typed list because the constructor takes List<Directory>.
            List<Directory> dirs = new ArrayList<Directory>(mDirectories);
            FolderListAdapter folderAdapter = new FolderListAdapter(R.layout.picker_vw_layout_item_folder_list, dirs);
            folderAdapter.setListener(new FolderListAdapter.FolderListListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onFolderListClick(Directory item) {
                    // The cast holds because every entry came from mDirectories.
                    showDirectory((Directory<ImageFile>) item);
                    mFolderPopup.dismiss();
                }
            });
            folderBinding.rvFolder.setAdapter(folderAdapter);
            // A focusable popup that can be touched outside and has a background set closes on
            // outside taps and on back, and that dismissal clears mFolderPopup.
            mFolderPopup = new PopupWindow(folderBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mFolderPopup.setOutsideTouchable(true);
            mFolderPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            mFolderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mFolderPopup = null;
                }
            });
        }
        mFolderPopup.showAsDropDown(anchor);
    }

    /** Opens the camera; the photo is written to the app's pictures folder through the FileProvider. */
    private void takePhoto() {
        // Refuses to open the camera once the maximum is reached, because the new photo would be
        // added as a pick.
        if (mAdapter.isUpToMax()) {
            com.drabelia.mkbase.utils.ToastUtil.showToast(R.string.vw_up_to_max);
            return;
        }
        // getExternalFilesDir returns null when shared storage is unavailable, and then no photo
        // is taken.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // Stored before the camera starts, because onActivityResult reads the path from the
        // adapter and onSaveInstanceState keeps it.
        mAdapter.mImagePath = photo.getAbsolutePath();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photo);
        } else {
            uri = Uri.fromFile(photo);
        }
        mAdapter.mImageUri = uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no camera app handles the intent, nothing starts. The path stays set, but no file is
        // written.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CODE_TAKE_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE_IMAGE) {
            return;
        }
        final String path = mAdapter.mImagePath;
        // Both RESULT_OK and an existing file are required before the photo counts as picked.
        if (resultCode == RESULT_OK && path != null && new File(path).exists()) {
            // The new photo counts as picked; the list is reloaded once the media store knows it.
            ImageFile photo = new ImageFile();
            photo.setPath(path);
            photo.setName(new File(path).getName());
            photo.setSelected(true);
            // This entry has only a path and a name. The reload after scanning swaps in the
            // media-store entry where ImageFile.equals matches it.
            mSelectedList.add(photo);
            updateCount();
            MediaScannerConnection.scanFile(this, new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String p, Uri uri) {
                            // The scan callback does not run on the main thread, so the reload is
                            // posted there.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadImages();
                                }
                            });
                        }
                    });
        } else if (path != null) {
            // On cancel or failure the target file is deleted, so no stray file is left. If none
            // was written, delete just returns false.
            new File(path).delete();
        }
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // Returns the picks in the order they were made.
        intent.putParcelableArrayListExtra(RESULT_PICK_IMAGE, mSelectedList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
