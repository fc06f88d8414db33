/*
 * Runs a full-screen camera screen that gathers up to five pictures, from the shutter or from an
 * album picker, compresses them and hands their paths back to the caller. The list picPaths is the
 * shared state: onCreate seeds it from JSON kept in preferences, captures and album results append
 * to it, the thumbnail adapter reads and deletes from it, and the compression step replaces it
 * with the compressed files before saving it and finishing with RESULT_OK. The camera's lifetime
 * follows the preview surface: CameraManager is initialised in onCreate, opened and started when
 * the surface is created, and closed when it is destroyed. isTakingPhoto and the compression
 * Disposable stop a second capture or compression from starting while one is running.
 */
package com.brasavia.cameras.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brasavia.cameras.manager.CameraManager;
import com.brasavia.imageselectors.ImageSelectorActivity;
import com.brasavia.imageselectors.utils.GsonUtil;
import com.brasavia.imageselectors.utils.PreferenceHelper;
import com.brasavia.lib_cameras.R;
import com.seltavex.lib_mango.Config;
import com.seltavex.library_utils.FileUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class TakePhotoActivity extends AppCompatActivity
        implements SurfaceHolder.Callback
{
    /**
     * Name of the intent extra whose value becomes picListKey, the key under which the path list
     * is returned to the caller.
     */
    private static final String EXTRA_PIC_KEY = "pic";
    private static final String TAG = "TakePhotoActivity";
    /**
     * Paths shown in the thumbnail strip, in display order; the adapter indexes straight into this
     * list, so every change must be followed by a matching notify call.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    private View rl_bottom;
    private RecyclerView mRecyclerView;
    private RAdapter mRAdapter;
    private ImageView iv_flash;
    private View iv_take_photo;
    private ImageView iv_album;
    /**
     * Flash state as last set by the flash button; it starts null, so the first tap goes to the
     * else branch and turns the torch on.
     */
    private String currMode;
    private String picListKey;
    /**
     * Holds the running compression; a live value blocks a second compress call and is disposed in
     * onDestroy.
     */
    private Disposable disposable;
    private static final int REQUEST_CODE = 1000;
    /**
     * Cap on the total number of pictures, counting both captures and album picks.
     */
    private static final int IMAGE_COUNT = 5;
    private ProgressDialog saveProgressDialog;
    private SurfaceView mSurfaceView;


    public TakePhotoActivity()
    {
    }

    public static void start(Context context)
    {
        Intent starter = new Intent(context, TakePhotoActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Hides the status bar and, together with the immersive flags below, the navigation bar,
        // so the preview fills the screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(layoutParams);

        picListKey = getIntent().getStringExtra(EXTRA_PIC_KEY);
        setContentView(R.layout.activity_take_photo_new);
        mSurfaceView = (SurfaceView) findViewById(R.id.preview_view);
        // The activity receives the surface callbacks, which open and close the camera.
        mSurfaceView.getHolder().addCallback(this);
        rl_bottom = findViewById(R.id.rl_bottom);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
        iv_flash = (ImageView) findViewById(R.id.iv_flash);
        iv_take_photo = (View) findViewById(R.id.iv_take_photo);
        iv_album = (ImageView) findViewById(R.id.iv_album);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRAdapter = new RAdapter();
        mRecyclerView.setAdapter(mRAdapter);
        // Initialised here, before any surface callback or click listener calls
        // CameraManager.get().
        CameraManager.init();

        // Keeps the display awake while the preview is showing.
        getWindow().getDecorView().findViewById(android.R.id.content).setKeepScreenOn(true);

        // Restores the paths saved by an earlier confirm; an empty string, which savePics and
        // clearPics write for "no pictures", is treated as none.
        String pathJson = PreferenceHelper.getPicsPath(this);
        if (!TextUtils.isEmpty(pathJson))
        {
            List<String> paths = GsonUtil.json2List(pathJson, String.class);
            picPaths.addAll(paths);
        }
        // The bottom strip starts hidden and is shown only when there are restored pictures.
        if (picPaths.size() > 0)
        {
            rl_bottom.setVisibility(View.VISIBLE);
        }

        intiEvent();
    }

    private void intiEvent()
    {
        // disposable is null on first creation, so the listeners are attached; the guard skips
        // wiring while a compression is still running.
        if (disposable != null && !disposable.isDisposed())
        {
            return;
        }
        iv_take_photo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Ignores taps while a capture is still pending, so only one takePicture call runs
                // at a time.
                if (isTakingPhoto)
                {
                    return;
                }
                // With five pictures already held, for example, the tap only shows a toast about
                // the limit.
                if (picPaths.size() >= IMAGE_COUNT)
                {
                    ToastUtil.showShort(String.format("最多只能上传%s张图片", IMAGE_COUNT));
                    return;
                }
                // Set before the asynchronous capture and cleared in both callbacks, so a failed
                // shot does not block later taps.
                isTakingPhoto = true;
                // The file is named by the current time in milliseconds inside the temporary
                // picture directory.
                String filePath = Config.getSavePicturesTempDir() + "/" + System.currentTimeMillis() + ".jpg";
                CameraManager.get().takePicture(filePath, new CameraManager.OnTakePhotoCallback()
                {
                    @Override
                    public void onTakePhotoSuccess(String imagePath)
                    {
                        // Appends the new path and notifies only the new row; with two pictures
                        // already held, the insert is at position 2 and the strip scrolls to it.
                        picPaths.add(imagePath);
                        if (rl_bottom.getVisibility() == View.GONE)
                        {
                            rl_bottom.setVisibility(View.VISIBLE);
                        }
                        mRAdapter.notifyItemInserted(picPaths.size() - 1);
                        mRecyclerView.scrollToPosition(mRAdapter.getItemCount() - 1);
                        isTakingPhoto = false;
                    }

                    @Override
                    public void onTakePhotoFailed()
                    {
                        isTakingPhoto = false;
                    }
                });
            }
        });

        findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Returns the list stored in preferences by the last confirm rather than the
                // in-memory list, then finishes.
                String result = PreferenceHelper.getPicsPath(TakePhotoActivity.this);
                ArrayList<String> resultPaths = new ArrayList<>();
                if (!TextUtils.isEmpty(result))
                {
                    List<String> results = GsonUtil.json2List(result, String.class);
                    resultPaths.addAll(results);
                }
                Intent intent = new Intent();
                intent.putExtra(picListKey, resultPaths);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        findViewById(R.id.ll_clear).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Empties the list, hides the strip and writes an empty string to preferences, so
                // a later onCreate restores nothing.
                picPaths.clear();
                mRAdapter.notifyDataSetChanged();
                rl_bottom.setVisibility(View.GONE);
                clearPics();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Confirm needs at least one picture and no capture in progress.
                if (TakePhotoActivity.this.picPaths.size() == 0)
                {
                    Toast.makeText(TakePhotoActivity.this, "没有图片可以提交", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isTakingPhoto)
                {
                    Toast.makeText(TakePhotoActivity.this, "拍照中", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled so repeated taps cannot start more work; the compression error handler
                // enables it again.
                TakePhotoActivity.this.findViewById(R.id.tv_confirm).setEnabled(false);
                compress(TakePhotoActivity.this.picPaths);
            }
        });

        iv_flash.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Toggles between "torch" and "off", updating the mode, the camera and the icon
                // together.
                if ("torch".equals(currMode))
                {
                    currMode = "off";
                    CameraManager.get().setFlashMode("off");
                    iv_flash.setImageResource(com.brasavia.lib_cameras.R.drawable.ic_flash_off);
                }
                else
                {
                    currMode = "torch";
                    CameraManager.get().setFlashMode("torch");
                    iv_flash.setImageResource(com.brasavia.lib_cameras.R.drawable.ic_flash_on);
                }
            }
        });

        mSurfaceView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                focusOnTouch((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
                // Returns false so the touch is not consumed; each touch event, not only a tap,
                // triggers a focus request.
                return false;
            }
        });

        iv_album.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Same limit check as the shutter, done before opening the picker.
                if (picPaths.size() >= IMAGE_COUNT)
                {
                    ToastUtil.showShort(String.format("最多只能上传%s张图片", IMAGE_COUNT));
                    return;
                }
                openAlbum();
            }
        });
    }

    private void openAlbum()
    {
        if (getIntent() != null)
        {
            // Without a "max_select_count" extra, the picker may return only the free slots, for
            // example 5 - 2 = 3 when two pictures are held.
            int max_select_count = getIntent().getIntExtra("max_select_count", IMAGE_COUNT - picPaths.size());
            String  target = getIntent().getStringExtra("target");
            // Request code 3 is the value onActivityResult checks; the picker saves into the
            // "target" extra directory, or the default album directory when that is empty.
            ImageSelectorActivity.openActivity(this, 3, false, max_select_count,
                TextUtils.isEmpty(target) ? Config.getAlbumTargetDir() : target);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 3)
            {
                ArrayList<String> images = data.getStringArrayListExtra("images");
                // The old size is the index of the first new row, so notifyItemRangeInserted
                // covers exactly the appended picks.
                int start = picPaths.size();
                picPaths.addAll(images);
                if (rl_bottom.getVisibility() == View.GONE)
                {
                    rl_bottom.setVisibility(View.VISIBLE);
                }
                mRAdapter.notifyItemRangeInserted(start, images.size());
                mRecyclerView.scrollToPosition(mRAdapter.getItemCount() - 1);
            }
        }
    }

    // Maps a 200px touch square to camera area coordinates (-1000..1000)
    private void focusOnTouch(int x, int y){
        // Example: on a 1080x1920 surface a touch at (540, 960) gives the square 440..640 by
        // 860..1060, which scales to left -186, right 185, top -105, bottom 104. Java integer
        // division truncates toward zero, and edges past the surface are clamped, so a touch at x
        // = 20 gives left -80, which maps to -1148 and is clamped to -1000.
        Rect focusRect = new Rect(x - 100, y - 100, x + 100, y + 100);

        int minLeft = focusRect.left *2000 / mSurfaceView.getWidth() -1000;
        int minTop = focusRect.top *2000 / mSurfaceView.getHeight() -1000;

        int maxLeft = focusRect.right *2000 / mSurfaceView.getWidth() -1000;
        int maxBottom = focusRect.bottom *2000 / mSurfaceView.getHeight() -1000;


        // Only the outer edge of each axis is clamped, because the square can spill past the
        // surface only on the side nearest the touch.
        int minLeft1 = minLeft < -1000 ? -1000 : minLeft;
        int minTop2 = minTop < -1000 ? -1000 : minTop;
        int maxLeft1 = maxLeft > 1000 ? 1000 : maxLeft;
        int maxBottom2 = maxBottom > 1000 ? 1000 : maxBottom;

        CameraManager.get().focusOnRect(new Rect(minLeft1, minTop2, maxLeft1, maxBottom2), null);
    }

    /**
     * True from the shutter tap until either capture callback runs; confirm also refuses to start
     * while it is set.
     */
    private boolean isTakingPhoto = false;

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // Called again each time the surface is recreated, for example on return to the screen, so
        // the camera is reopened after surfaceDestroyed closed it.
        initCamera(holder);
    }

    private void initCamera(SurfaceHolder surfaceHolder)
    {
        try {
            // Failure to open, whether an IOException or a RuntimeException, shows a permission
            // hint and skips startPreview, leaving no preview.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException | RuntimeException ioe) {
            ToastUtil.showShort("相机启动失败，请检查相机权限");
            KLog.e(TAG, ioe.getMessage());
            return;
        }
        CameraManager.get().startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        Log.d(TAG, "surfaceChanged: width=" + width + " height=" + height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // Releases the camera whenever the preview surface goes away.
        CameraManager.get().closeDriver();
    }

    class RViewHolder extends RecyclerView.ViewHolder
    {

        ImageView iv_content;
        ImageView iv_delete;

        RViewHolder(View itemView)
        {
            super(itemView);
            iv_content = (ImageView) itemView.findViewById(R.id.iv_content);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_item_delete);
        }
    }

    class RAdapter extends RecyclerView.Adapter<RViewHolder>
    {

        @Override
        public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new RViewHolder(LayoutInflater.from(TakePhotoActivity.this).inflate(R.layout.item_pic, parent, false));
        }

        @Override
        public void onBindViewHolder(RViewHolder holder, int position)
        {
            // Uses the holder's current adapter position, and the delete listener captures it for
            // the click.
            position = holder.getAdapterPosition();
            Glide.with(holder.itemView.getContext()).load(picPaths.get(position)).into(holder.iv_content);
            final int innerPosition = position;
            holder.iv_delete.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Removes the path from the list and deletes that file; notifyDataSetChanged
                    // rebinds every row, so each delete listener gets its current position again.
                    FileUtils.deleteFile(picPaths.remove(innerPosition));
                    notifyDataSetChanged();
                    // Hides the strip once the last thumbnail is removed, matching the empty state
                    // set by the clear button.
                    if (picPaths.size() == 0)
                    {
                        rl_bottom.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return picPaths.size();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Disposing stops the subscriber from touching views or finishing after the activity is
        // gone.
        if (disposable != null && !disposable.isDisposed())
        {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void savePics()
    {
        String pathJson = "";
        // An empty list is stored as an empty string, which onCreate reads as no saved pictures.
        if (picPaths != null && picPaths.size() > 0)
        {
            pathJson = GsonUtil.jsonCreate(picPaths);
        }
        PreferenceHelper.savePicsPath(this, pathJson);
    }

    private void clearPics()
    {
        PreferenceHelper.savePicsPath(this, "");
    }

    private void compress(final List<String> paths)
    {
        if (disposable != null && !disposable.isDisposed())
        {
            return;
        }
        // The dialog cannot be cancelled, so the user waits until the subscriber or the error
        // handler dismisses it.
        showSaveProgressDialog();
        // subscribeOn moves both map steps onto the io scheduler, because the size logging and
        // Luban's get() do blocking file work; observeOn brings the result back to the main thread
        // for the view and activity calls.
        disposable = Observable.just(paths)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>()
                {
                    @Override
                    public List<File> apply(List<String> strings) throws Exception
                    {
                        for (String s : strings)
                        {
                            Log.d(TAG, "文件压缩前大小:" + FileUtils.getPrintSize(new File(s).length()));
                        }
                        // Luban's get() compresses the files synchronously into the saved-pictures
                        // directory and returns the output files; an exception here reaches the
                        // error consumer.
                        return Luban.with(TakePhotoActivity.this)
                                .load(strings)
                                .ignoreBy(200)                                  // 设置忽略压缩的大小
                                .setTargetDir(Config.getSavePicturesDir()) // 设置压缩文件存储位置
                                .get();
                    }
                })
                .map(new Function<List<File>, List<String>>()
                {
                    @Override
                    public List<String> apply(List<File> files) throws Exception
                    {
                        // Turns the compressed files back into absolute path strings, logging each
                        // size after compression.
                        List<String> result = new ArrayList<>();
                        for (File f : files)
                        {
                            result.add(f.getAbsolutePath());
                            Log.d(TAG, "文件压缩后大小:" + FileUtils.getPrintSize(f.length()));
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>()
                {
                    @Override
                    public void accept(List<String> strings) throws Exception
                    {
                        // The list is replaced with the compressed paths, then saved to
                        // preferences so the next launch of the screen restores them, and returned
                        // under picListKey.
                        picPaths.clear();
                        picPaths.addAll(strings);
                        savePics();
                        dismissSaveProgressDialog();
                        Intent intent = new Intent();
                        intent.putExtra(picListKey, picPaths);
                        TakePhotoActivity.this.setResult(RESULT_OK, intent);
                        finish();
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        // On failure the list is left unchanged, the dialog is closed and confirm
                        // is enabled again so the user can retry.
                        KLog.e(TAG, "保存失败" + throwable.getMessage());
                        dismissSaveProgressDialog();
                        TakePhotoActivity.this.findViewById(R.id.tv_confirm).setEnabled(true);
                    }
                });
    }

    private void showSaveProgressDialog()
    {
        // The dialog is created once and reused by later calls.
        if (saveProgressDialog == null)
        {
            saveProgressDialog = new ProgressDialog(this);
            saveProgressDialog.setProgressStyle(
                    ProgressDialog.STYLE_SPINNER);
            saveProgressDialog.setIndeterminate(false);
            saveProgressDialog.setCancelable(false);
            saveProgressDialog.setCanceledOnTouchOutside(false);
        }
        saveProgressDialog.setMessage("保存中");
        // A failure of show() is logged instead of stopping the compression that follows.
        try
        {
            saveProgressDialog.show();
        }
        catch (Exception e)
        {
            KLog.e(TAG, e.getMessage());
        }

    }

    public void dismissSaveProgressDialog()
    {
        // The null check covers a call made before any dialog was created.
        if (saveProgressDialog != null)
        {
            saveProgressDialog.dismiss();
        }
    }
}
