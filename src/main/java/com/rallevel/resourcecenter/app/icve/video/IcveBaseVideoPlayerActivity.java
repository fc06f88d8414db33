/*
 * Full-screen player for a resource passed in as a Parcelable, with no position tracking sent
 * anywhere. onCreate reads the resource and initVideoView prepares a builder. When setCurrentPage
 * receives loading, getVideoStatus either asks the presenter for the stream status or, for audio,
 * goes straight to getVideoStatusSuccess with null. getVideoStatusSuccess finishes the builder,
 * creates the VideoClient, and starts a 10-second poll that updates the player's max time.
 */
package com.rallevel.resourcecenter.app.icve.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.rallevel.resourcecenter.utils.video.VideoClient;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class IcveBaseVideoPlayerActivity extends BaseMvpActivity<VideoPresenter> implements VideoContract.View {

    public static final String  TAG = "IcveBaseVideoPlayerActivity";
    @BindView(R.id.video_player)
    SampleCoverVideo            mPlayerView;
    private VideoClient         mVideoClient;
    private VideoBuilder.Builder builder;
    private BeanResource        mZjyResource;
    /**
     * Player callbacks handed to VideoClient. Only entering fullscreen adds behaviour: the first
     * extra argument is cast to String and shown as the fullscreen player's title.
     */
    GSYSampleCallBack mCallBack  = new GSYSampleCallBack() {
        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            super.onEnterFullscreen(url, objects);
            mPlayerView.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);
        }

        @Override
        public void onClickSeekbar(String url, Object... objects) {
            super.onClickSeekbar(url, objects);
        }

        @Override
        public void onClickSeekbarFullscreen(String url, Object... objects) {
            super.onClickSeekbarFullscreen(url, objects);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.res_fragment_video);
        // Views must be bound before initView, because initVideoView uses mPlayerView.
        ButterKnife.bind(this);

        mZjyResource = getIntent().getParcelableExtra(BeanResource.TAG);
        initView();
    }

    @Override
    protected void initPresenter() {
         mPresenter = new VideoPresenter();
    }

    @Override
    public void initView() {
        initVideoView();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Only the loading page triggers playback setup; other page types are ignored.
        switch (type) {
            case loading:
                getVideoStatus();
                break;
        }
    }

    private void getVideoStatus() {
        // Either of the two audio category values skips the status request and takes the plain-URL
        // path by passing null.
        if (mZjyResource.getCategory().equals("mp3") || mZjyResource.getCategory().equals("音频")) {
            getVideoStatusSuccess(null);
        } else {
            // The status URL is cut before its first "status", e.g. "a/b/status.json" gives
            // "a/b/".
            mPresenter.getVideoStatus(mZjyResource.getUrls().getStatus().split("status")[0]);
        }
    }

    @Override
    public void getVideoStatusSuccess(BeanVideoStatus beanVideoStatus) {
        // A null status means a single URL, with the original OSS preview preferred when it is
        // non-empty. Otherwise the builder gets a source list built from the status and the
        // resource URLs.
        if (beanVideoStatus == null) {
            if (!TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_ori())) {
                builder.setUrl(mZjyResource.getUrls().getPreview_oss_ori());
            } else {
                builder.setUrl(mZjyResource.getUrls().getPreview());
            }
        } else {
            builder.setVideoList(beanVideoStatus, mZjyResource.getUrls());
        }
        // builder was created in initVideoView during onCreate, so it exists before any status
        // result arrives.
        mVideoClient = new VideoClient(mPlayerView, builder.build(), this, mCallBack);

        //记录视频观看时间
        Observable.interval(0, 10, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE)
                .compose(RxUtils.schedulersTransformer())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    // The first tick fires at once and then every 10 seconds until destroy. The
                    // position in milliseconds is divided by 1000 to give seconds, and errors are
                    // ignored.
                    mPlayerView.setMaxTime(getCurPlay().getCurrentPositionWhenPlaying() / 1000);
                }, throwable -> {
                });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The fullscreen player is preferred when present, because position must be read from the
     * player actually showing.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mPlayerView.getFullWindowPlayer() != null) {
            return mPlayerView.getFullWindowPlayer();
        }
        return mPlayerView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // All GSY players are released, then the callbacks are detached before the current player
        // is released.
        if (mPlayerView != null) {
            GSYVideoManager.releaseAllVideos();
            mPlayerView.setVideoAllCallBack(null);
            mPlayerView.getCurrentPlayer().release();
        }
    }

    private void initVideoView() {
        //视频配置
        builder = new VideoBuilder.Builder()
                .setCacheWithPlay(false)
                .setTitle(mZjyResource.getTitle())
                .setTouch(false)
                .setShowBackButton(true)
                .setShowTitle(true);
        // The max time starts at Integer.MAX_VALUE, so no limit applies before the first poll.
        builder.setMaxTime(Integer.MAX_VALUE);
        mPlayerView.getBackButton().setOnClickListener((view) -> onBackPressed());
    }

    @Override
    public void onBackPressedSupport() {
        // In fullscreen, back only leaves fullscreen; otherwise the normal back handling runs.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }
}
