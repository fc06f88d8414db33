/*
 * Plays one fixed introductory video from a remote path and closes the screen when playback
 * completes, fails, or the back button is tapped. Once the player is prepared, an RxJava chain on
 * an IO thread grabs the frame just before the end and Glide loads it into an overlay image. A 400
 * ms timer keeps posting checkProgress to the main thread, which shows that overlay during the
 * last 400 ms or after completion and hides it otherwise. onPause stores the playback position in
 * currentDuration, which is kept in the saved instance state and used by onResume to seek before
 * playback continues.
 */
package com.brasavia.classroom.about;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.brasavia.classroom.common.base.BaseClassActivity;
import com.brasavia.classroom.lib.R;
import com.brasavia.common.config.WebPath;
import com.drabelia.mkbase.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class AboutVideoActivity extends BaseClassActivity implements View.OnClickListener {
    private VideoView mVideoView;
    /**
     * Serves two purposes: the timer period in milliseconds, and the remaining-time threshold
     * below which checkProgress shows the end frame.
     */
    private static final int TIME_PERIOD = 400;
    private ProgressBar mProBar;
    /**
     * Created while the activity is constructed on the main thread, so the timer thread can post
     * view updates through it.
     */
    private Handler mHandler = new Handler();
    /**
     * Set only by the completion listener; once true, onResume no longer restarts playback and
     * checkProgress keeps the end frame visible.
     */
    private boolean isCompletion;
    private static final String SAVE_PLAY_TIME = "SAVE_PLAY_TIME";
    /**
     * Holds a playback position in milliseconds, not a duration; it is written in onPause and
     * onRestoreInstanceState and read by onResume.
     */
    private int currentDuration = 0;
    private ImageView iv_end_frame;
    /**
     * Subscription of the end-frame grab, kept so onDestroy can dispose it.
     */
    private Disposable mEndFrameDisposable;
    private Timer timer;
    private TimerTask qrCodeTask;

    /**
     * Launches the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutVideoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_video;
    }

    @Override
    protected void initView() {
        mVideoView = (VideoView) findViewById(R.id.mVideoView);
        mProBar = (ProgressBar) findViewById(R.id.mProBar);
        iv_end_frame = (ImageView) findViewById(R.id.iv_end_frame);

        findViewById(R.id.iv_back).setOnClickListener(this);
        String videoUrl = "/resource/ketangpai/video/classroom_example190701.mp4";
        // The same resolved URL feeds both the VideoView and the frame retriever.
        videoUrl = WebPath.addAliYunUrlIfNeed(videoUrl);
        mVideoView.setVideoPath(videoUrl);
        // A final copy is needed because videoUrl is reassigned, and the lambda below captures it.
        final String finalVideoUrl = videoUrl;
        mVideoView.setOnCompletionListener(mp -> {
            // The flag is set before finishing so that any checkProgress still queued, and
            // onResume, treat the video as ended.
            isCompletion = true;
            finishVideo();
        });

        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnPreparedListener(mp -> {
            // A new grab starts only when none has run or the previous one is disposed, so
            // repeated prepare callbacks do not stack retriever work.
            if (mEndFrameDisposable == null || mEndFrameDisposable.isDisposed()) {
                mEndFrameDisposable = Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(i -> {
                            MediaMetadataRetriever media = new MediaMetadataRetriever();
                            try {
                                media.setDataSource(finalVideoUrl, new HashMap<String, String>());
                                return mVideoView.getDuration() != -1 ?
                                        media.getFrameAtTime((mVideoView.getDuration() - 1) * 1000, 0) : null;
                            } finally {
                                // Releasing in finally frees the retriever even when setDataSource
                                // or the frame grab throws.
                                media.release();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bitmap -> Glide.with(this)
                                .load(bitmap)
                                .into(iv_end_frame), e -> LogUtils.e(e));
            }
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            finishVideo();
            // Returning true marks the error as handled, so VideoView does not show its own error
            // dialog before the screen closes.
            return true;
        });
        //判断是否需要显示进度条
        mVideoView.setOnInfoListener((mp, what, extra) -> {
            // The spinner hides once the first frame renders or buffering ends, and shows again
            // for any other info event, such as buffering start.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
                    || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mProBar.setVisibility(View.GONE);
            } else {
                mProBar.setVisibility(View.VISIBLE);
            }
            // Returning false reports the info event as not consumed.
            return false;
        });
        // The timer starts with zero delay, so the first visibility check runs right after
        // initView.
        startTimer();
    }

    /**
     * 检查当前播放进度
     */
    private void checkProgress() {
        // Example: with a duration of 60000 and a position of 59700, the remaining 300 ms is not
        // above 400, so the overlay shows. Before preparation, getDuration is -1 and the position
        // is 0, so the difference is negative and the overlay is also shown.
        if (mVideoView.getDuration() - mVideoView.getCurrentPosition() > TIME_PERIOD && !isCompletion) {
            iv_end_frame.setVisibility(View.GONE);
        } else {
            iv_end_frame.setVisibility(View.VISIBLE);
        }
    }

    private void startTimer() {
        // Cancelling the previous task avoids two tasks posting checks at once.
        if (qrCodeTask != null) {
            qrCodeTask.cancel();
        }
        qrCodeTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the view work is moved to the main
                // thread through the handler.
                mHandler.post(() -> checkProgress());
            }
        };
        timer = new Timer();
        timer.scheduleAtFixedRate(qrCodeTask, 0, TIME_PERIOD);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the Glide callback from running against a destroyed activity.
        if (mEndFrameDisposable != null && !mEndFrameDisposable.isDisposed()) {
            mEndFrameDisposable.dispose();
        }
        // timer and qrCodeTask are always assigned together in startTimer, so checking the task
        // also guards the timer.
        if (qrCodeTask != null) {
            timer.cancel();
            qrCodeTask.cancel();
            timer = null;
            qrCodeTask = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the position captured by the last onPause.
        outState.putInt(SAVE_PLAY_TIME, currentDuration);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            currentDuration = savedInstanceState.getInt(SAVE_PLAY_TIME);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The restart is skipped once playback has completed or while the video is already
        // playing; start comes before seekTo.
        if (!isCompletion && mVideoView != null && !mVideoView.isPlaying()) {
            // 开始播放
            mVideoView.start();
            // Example: after a pause at 12000 ms, playback resumes from 12000 ms.
            mVideoView.seekTo(currentDuration);
            // Hides the end frame right away; the next timer tick recomputes it.
            onVideoPlay();
        }
        checkProgress();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is captured before pausing so that onSaveInstanceState and onResume use it.
        currentDuration = mVideoView.getCurrentPosition();
        if (mVideoView.canPause()) {
            mVideoView.pause();
        }
    }

    private void onVideoPlay() {
        iv_end_frame.setVisibility(View.GONE);
    }

    private void onVideoCompletion() {

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Shared exit for the completion and error listeners.
     */
    private void finishVideo() {
        finish();
    }
}
