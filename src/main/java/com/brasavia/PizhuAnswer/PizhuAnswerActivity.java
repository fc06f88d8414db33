/*
 * Lets the user draw over a captured question image and returns the result. The image from the
 * cachePicPath extra sits behind a CropView2 drawing surface. The surface's translucency is set
 * from a seek bar in a popup, and touches on it also go to a screen recorder for the work id. On
 * confirm, the drawing area is captured from the screen and written over the cached image file;
 * the path and position go back to the caller. Close, confirm and destroy each save the strokes
 * through the surface.
 */
package com.brasavia.PizhuAnswer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brasavia.common.config.AppChannelHelper;
import com.brasavia.common.config.AppCompanyType;
import com.brasavia.homework.R;
import com.brasavia.screenrecorder.IMP4Record;
import com.brasavia.screenrecorder.InkMP4Recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class PizhuAnswerActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "PizhuAnswerActivity";
    /**
     * Inset in pixels added to the crop corner when capturing, so the captured region starts
     * inside the border.
     */
    private static final int BORDER_SIZE = 6;
    private View contentView;
    private PopupWindow popupWindow;// 调节透明度的windows
    private ImageView tv_close;
    private ImageView iv_alpha;// 资源图片
    private  boolean isPaint = true;
    private TextView iv_clean; // 清屏
    private TextView iv_undo; // 删除
    private ImageView iv_backgroud; // 背景图片
    private CropView2 cropView; // 画板的view
    private TextView tv_cancel;
    private TextView tv_confirm;
    private Bitmap bitmap;
    private Timer timer;
    private String cachePicPath ;
	private int position ;
	private static final float ALPHA =1.0f;
	private SharedPreferences sp;
    /**
     * Set while the seek bar is dragged, so the delayed hide does not dismiss the popup under the
     * finger.
     */
    private boolean isTouchingSeekBar = false;
    private boolean isFirst = true;
	private RelativeLayout rl_head;
 /**
  * True while a hide is scheduled, so releasing the seek bar again does not queue a second timer
  * task.
  */
 private boolean isRunnig = false;
    private IMP4Record mMP4Record;
    /**
     * Screen position of the drawing surface; it is only known after layout, hence it is filled
     * when the window gains focus.
     */
    private int[] cropViewLocation;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_pizhuanswer);
		init();
	}

    @Override
    public void onWindowFocusChanged(boolean focus) {
        super.onWindowFocusChanged(focus);

        // Views have no screen position until laid out, so the arrow is placed here. Its left
        // margin centres it under the alpha button, less 12: a button at x=400 with width 60 gives
        // 400+30-12=418.
        if (focus) {
            cropViewLocation = new int[2];
            cropView.getLocationOnScreen(cropViewLocation);

            ImageView mArrowImageView = contentView.findViewById(R.id.arrow);
            int[] mLocationOnScreen = new int[2];
            iv_alpha.getLocationOnScreen(mLocationOnScreen);

            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mArrowImageView.getLayoutParams();
            mLayoutParams.setMargins(mLocationOnScreen[0] + iv_alpha.getWidth() / 2 - 12, 0, 0, 0);
            mArrowImageView.setLayoutParams(mLayoutParams);
        }
    }

    @Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
		if (null != bitmap) {
            bitmap.recycle();
        }
		// Strokes are saved here too, so they persist even when the activity ends without close or
		// confirm.
		cropView.savePathInfo();

	}

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void init() {
		cachePicPath = getIntent().getStringExtra("cachePicPath");
		position = getIntent().getIntExtra("position", 0);
		String mCurQuestionId = getIntent().getStringExtra("id");
		String workId = getIntent().getStringExtra("workId");

		contentView = LayoutInflater.from(this).inflate(R.layout.alpha_popwindow , null);
		SeekBar mSeekBar = contentView.findViewById(R.id.seekBar);
		// Progress runs from 0 to 255, and the background alpha is 255 minus progress. A progress
		// of 255 gives a fully transparent background; 0 gives opaque white.
		mSeekBar.setMax(255);
		mSeekBar.setProgress(getProgress());
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				cropView.setBackgroundColor(calcAlpha(255 - progress));

				// Each change is stored under "progress", but the starting value comes from
				// getProgress.
				sp = getSharedPreferences("PizhuAnswerActivity", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("progress", progress);
				editor.apply();
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
                isTouchingSeekBar = true;
            }

			public void onStopTrackingTouch(SeekBar seekBar) {
                isTouchingSeekBar = false;

                // If a hide is already pending it will run; only when none is pending is a new 3 s
                // hide queued.
                if (!isRunnig) {
                    hideSeekBar();
                }
			}
		});

        timer = new Timer();
		rl_head = (RelativeLayout) findViewById(R.id.rl_head);
		iv_backgroud = (ImageView) findViewById(R.id.iv_backgroud);

		if(AppChannelHelper.getAppCompanyType() == AppCompanyType.Telit){
			rl_head.setBackgroundResource(R.color.orange);
		}else{
			rl_head.setBackgroundResource(R.color.myAccentColor);
		}

		if(cachePicPath!=null){
			Glide.with(this)
					.load(Uri.fromFile(new File(cachePicPath)))
					.into(iv_backgroud);
		}
		
		cropView = (CropView2) findViewById(R.id.cropView);
		cropView.setQuestionId(mCurQuestionId);
		tv_close = (ImageView) findViewById(R.id.tv_close);
		iv_alpha = (ImageView) findViewById(R.id.iv_alpha);
		iv_undo = (TextView) findViewById(R.id.iv_undo);
		iv_clean = (TextView) findViewById(R.id.iv_clean);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_close.setOnClickListener(this);
		iv_alpha.setOnClickListener(this);
		iv_undo.setOnClickListener(this);
		iv_clean.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		// getProgress returns 255, so the background starts fully transparent and the image below
		// shows through.
		cropView.setBackgroundColor(calcAlpha(255 - getProgress()));

        /** 录屏器初始化 */
        mMP4Record = InkMP4Recorder.getInstance(workId);
        // The recorder is installed as the surface's touch listener, so its instance must
        // implement View.OnTouchListener or this cast throws.
        mMP4Record.initRecording(false);
        cropView.setOnTouchListener((View.OnTouchListener) mMP4Record);
	}

	private int getStatusBarHeight(Context mContext) {
        int statusBarHeightId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0){
            return mContext.getResources().getDimensionPixelSize(statusBarHeightId);
        }

        return 0;
    }

	/**
	 * 根据alpha值改变imageview颜色
	 * @param alpha 透明度
	 * @return color
	 */
	public int calcAlpha(int alpha) {
		String ColorAlpha;
		String mAlpha = Integer.toHexString(alpha);
		if(mAlpha.length()<=1){
			mAlpha = "0"+mAlpha;
		}
		ColorAlpha = "#" + mAlpha + "ffffff"; //加透明度
		return Color.parseColor(ColorAlpha);
	}

	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.tv_close) {
			cropView.savePathInfo();
			this.finish();

		} else if (i == R.id.iv_alpha) {

		} else if (i == R.id.iv_undo) {
            mMP4Record.addRecordTick();
            cropView.undo();

		} else if (i == R.id.iv_clean) {
            mMP4Record.addRecordTick();
			cropView.clear();

		} else if (i == R.id.tv_cancel) {
			tv_confirm.setEnabled(true);
			isCroping(false);

		} else if (i == R.id.tv_confirm) {
            tv_confirm.setVisibility(View.INVISIBLE);
            cropView.savePathInfo();
            tv_confirm.setEnabled(false);

            // A result is set only when there is a cached image path; otherwise the activity
            // finishes with no result data.
            if (cachePicPath != null) {
                bitmap = BitmapFactory.decodeFile(cachePicPath);
                if (bitmap != null) {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                }

                iv_backgroud.setImageBitmap(bitmap);
                Intent intent = new Intent();
                // The "result" extra holds the written image path, or null if no bitmap was
                // decoded or writing failed.
                intent.putExtra("result", cropBitmap(bitmap, cachePicPath));
                intent.putExtra("position", position);
                // Result code 0 is sent in every case. PizhuProcessor.onFinish looks only at the
                // request code and whether the intent is present.
                setResult(0, intent);
            }

            mMP4Record.pauseRecording();
			finish();
		}
	}

    /**
     * Overwrites the image file with a PNG screenshot of the drawing area, not with the decoded
     * bitmap, which only has to be non-null. The left edge is the corner's x plus 6. The top edge
     * is status bar height plus header height plus the corner's y plus 6: with 24, 48 and 50 that
     * is 128.
     */
    private String cropBitmap(Bitmap bitmap, String mImagePath) {
		String imgPath = null;
		if (bitmap != null) {
			File imgFile = new File(mImagePath);
			try {
				if (!imgFile.exists())
					imgFile.createNewFile();
				FileOutputStream fos = new FileOutputStream(imgFile);
        		Bitmap newBitmap = SnapUtils.snapShot(PizhuAnswerActivity.this,
                        cropView.cornerCoordinates[0][0] + BORDER_SIZE,
						getStatusBarHeight(PizhuAnswerActivity.this) + rl_head.getHeight() + cropView.cornerCoordinates[0][1] + BORDER_SIZE,
        				cropView.borderWidth,
                        cropView.borderHeight);

        	    newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        	    fos.flush();
        	    fos.close();
        	    imgPath = mImagePath;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return imgPath;
	}

	private void hideSeekBar() {
        isRunnig = true;
	    // Fires once after 3000 ms on the timer thread, then switches to the UI thread to touch
	    // the popup. A drag in progress keeps the popup open.
	    timer.schedule(new TimerTask() {
            @Override
            public void run() {
                PizhuAnswerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isTouchingSeekBar) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }

                        isRunnig = false;
                    }
                });
            }
        }, 3000);
    }

	/**
	 * Cropping mode swaps undo and clear for cancel and confirm, and closes the popup before
	 * telling the surface.
	 */
	private void isCroping(boolean isCroping) {
        iv_undo.setVisibility(isCroping ? View.GONE : View.VISIBLE);
        iv_clean.setVisibility(isCroping ? View.GONE : View.VISIBLE);
        tv_cancel.setVisibility(isCroping ? View.VISIBLE : View.GONE);
        tv_confirm.setVisibility(isCroping ? View.VISIBLE : View.GONE);

        if(popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}

        cropView.setCroping(isCroping);
	}

    /**
     * Always 255, so the stored "progress" preference is not read back.
     */
    private int getProgress() {
        return 255;
    }
}
