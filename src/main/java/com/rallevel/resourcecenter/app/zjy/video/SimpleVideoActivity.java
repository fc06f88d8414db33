/*
 * Plays a single video whose address comes from the launching intent under "ykt_url", with an
 * empty title, touch gestures off, caching off and the download button hidden. onCreate binds the
 * layout, reads the URL and only then calls initView, because initVideoView hands that URL to the
 * builder. The shared GSYVideoManager is paused and resumed with the activity and releases every
 * video on destroy. Each resume presses the current player's start button so playback carries on.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideoClient;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/resource_center/SimpleVideoActivity")
public class SimpleVideoActivity extends BaseActivity {

    @BindView(R2.id.video_player)
    SimpleVideo mPlayerView;
    private SimpleVideoClient mVideoClient;
    private VideoBuilder.Builder builder;

    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.res_fragment_video_simple);

        ButterKnife.bind(this);
        // May be null when the extra is absent; it reaches builder.setUrl as read.
        videoUrl = getIntent().getStringExtra("ykt_url");
        initView();
    }

    @Override
    public void initView() {
        initVideoView();
    }

    private void initVideoView() {
        builder = new VideoBuilder.Builder()
                .setCacheWithPlay(false)
                .setTitle("")
                .setTouch(false)
                .setShowBackButton(true)
                .setShowTitle(true);
        builder.setMaxTime(Integer.MAX_VALUE);
        builder.setShowDownloadButton(false);

        // The back button first tries to leave full-window playback, and only when nothing was
        // closed does it run the normal back navigation.
        if (mPlayerView != null)
            mPlayerView.getBackButton().setOnClickListener(view -> {
                if (!isOnBackPressed()) {
                    onBackPressed();
                }
            });

        builder.setUrl(videoUrl);

        // The client joins the bound view, the built options and mCallBack; the field is not read
        // again in this class.
        mVideoClient = new SimpleVideoClient(mPlayerView, builder.build(), SimpleVideoActivity.this, mCallBack);
    }

    private GSYSampleCallBack mCallBack = new GSYSampleCallBack() {
        @Override
        public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);
            if (mPlayerView != null) {
                // When playback reaches the end the view is reset to state 0 and a long toast
                // reports that playback is complete.
                mPlayerView.setState(0);
                ToastUtil.showLong("播放完成");
            }
        }
    };

    public boolean isOnBackPressed() {
        return GSYVideoManager.backFromWindowFull(this);
    }

    private void continuePlay() {
        ((SimpleVideo) getCurPlay()).getStartButton().performClick();
    }

    /**
     * Prefers the full-window player when one is open, so start clicks reach the instance on
     * screen.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mPlayerView.getFullWindowPlayer() != null) {
            return mPlayerView.getFullWindowPlayer();
        }
        return mPlayerView;
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        // Simulates a tap on start after the manager resumes, so the video continues without user
        // input.
        continuePlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
