/*
 * Opens the drawing activity over a snapshot of a question and processes the image it returns.
 * cropView saves a snapshot of the given view to a new file, or a white bitmap when there is no
 * view. It then launches the activity for a result. onFinish re-encodes the returned file and
 * passes its path with the position to the listener. A counter lets only the first call within
 * about one second launch.
 */
package com.brasavia.PizhuAnswer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.brasavia.homework.common.config.HomeWorkFilePath;
import com.drabelia.mkbase.launcher.DLauncher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PizhuProcessor implements IPizhuInterface {

    private Activity context;
    private AddImageListener addVolumeImageListener;
    /**
     * Position of the last launched question, sent to the activity as the "position" extra.
     */
    private int position = -1;
    /**
     * Launch counter: only the call that raises it to 1 goes ahead. It is reset to 0 one second
     * after a launch, so calls during that second are ignored.
     */
    private int id;

    public PizhuProcessor(final Activity context, final AddImageListener addImageListener) {
        this.context = context;
        this.addVolumeImageListener = addImageListener;
        init();
    }

    private void init() {

    }

    /**
     * Re-encodes the file in place as JPEG at quality 80, scaled to stay near 2,000,000 pixels.
     * Returns "" if decoding or writing fails.
     */
    public String updateImage(String _imageName) {
        Bitmap bitmap = null;
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;//只读取尺寸
        BitmapFactory.decodeFile(_imageName, option);//这里返回的值为NULL
        // This is the pixel count, not a width, so the sample size is its square-root ratio to
        // 2,000,000. The product is computed as a double and capped at the int range.
        int sWid = (int) Math.ceil((double) option.outHeight * option.outWidth);
        if (sWid > 2000000) {
            // For example, 4000 by 3000 is 12,000,000 pixels, 6 times the limit; the square root
            // 2.45 rounds up to a sample size of 3.
            option.inSampleSize = (int) Math.ceil(Math.sqrt((double) sWid / 2000000d));
        } else {
            option.inSampleSize = 1;
        }
        option.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(_imageName, option);

        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The image is compressed into memory first, so the source file is opened for overwriting
        // only after encoding has finished.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);  //80表示压缩质量为百分之八十
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(_imageName));
            baos.writeTo(fos);
            fos.close();

            baos.close();
        } catch (IOException ie) {
            ie.printStackTrace();
            bitmap.recycle();
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        bitmap.recycle();
        return _imageName;
    }

    @Override
    public void cropView(String workId, String quesId, View quesView, int piccount, int position, final DLauncher.Callback callback) {
        id++;
        if (id == 1) {
            // Named by the current time in milliseconds, so each launch writes a new file.
            String filename = HomeWorkFilePath.getHomeWorkFileDir() + "/" + System.currentTimeMillis() + ".jpg";
            Bitmap mSnapBitmap = null;
            if (quesView == null) {
                mSnapBitmap = SnapUtils.createWhiteBitmap();
            } else {
                mSnapBitmap = SnapUtils.snapShotView(context, quesView);
            }
            SnapUtils.saveBitmap(mSnapBitmap, context, filename);

            this.position = position;
            //调用画板 获取到的位图 然后存储 返回更新图片名字
            Intent intent = new Intent(context, PizhuAnswerActivity.class);
            intent.putExtra("cachePicPath", filename);
            intent.putExtra("piccount", piccount);
            intent.putExtra("position", this.position);
            intent.putExtra("id", quesId);
            intent.putExtra("workId", workId);


            DLauncher.init(context).startActivityForResult(intent, callback);
            // new Handler() binds to the calling thread's Looper, so cropView must run on a thread
            // that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    id = 0;
                }
            }, 1000);

        }
    }

    @Override
    public void onFinish(int requestCode, int resultCode, Intent intent) {
        // Only request code 4 with data is handled; the activity attaches data only when it had a
        // cached image path.
        if (requestCode == 4 && intent != null) {
            SystemClock.sleep(300);
            // updateImage returns "" if decoding or writing fails, and that empty string is still
            // passed to the listener as the single list entry.
            String pic = updateImage(intent.getStringExtra("result"));
            if (addVolumeImageListener != null) {
                List<String> _piclist = new ArrayList<>();
                _piclist.add(pic);
                // The position is read back from the result intent, with 0 as the default, not
                // from the stored field.
                addVolumeImageListener.onImageReturn(intent.getIntExtra("position", 0), _piclist);
            }
        }
    }


}
