/*
 * Full-screen player that resumes from the saved view time and reports progress to the server.
 * onCreate reads the Parcelable resource and initVideoView builds the builder with the saved
 * newest study time as max time. When setCurrentPage receives loading, getVideoStatusSuccess(null)
 * picks the preview URL and start position, creates the VideoClient, and polls every 10 seconds to
 * raise the max time. pushVideoTime runs on onStop and on completion. Completion also marks the
 * resource finished by setting its view time to Integer.MAX_VALUE and posts an event to refresh
 * the directory list.
 */
package com.rallevel.resourcecenter.app.icve.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.rallevel.resourcecenter.utils.video.VideoClient;
import com.seltavex.compentservice.bean.BeanBase;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.RetryWhenProcess;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayerActivity extends BaseMvpActivity<VideoPresenter> implements VideoContract.View {

    public static final String TAG = "VideoActivity";
    @BindView(R.id.video_player)
    SampleCoverVideo mPlayerView;
    private VideoClient mVideoClient;
    private VideoBuilder.Builder builder;
    private BeanResource mZjyResource;
    /**
     * Callbacks handed to VideoClient. They set the fullscreen title, record completion, and
     * record the seek position.
     */
    GSYSampleCallBack mCallBack = new GSYSampleCallBack() {

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            super.onEnterFullscreen(url, objects);
            mPlayerView.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);

            // The time is pushed before the finished marker is set, so this push sends the larger
            // of the current and saved seconds. Later pushes, such as the one in onStop, send the
            // full duration.
            pushVideoTime();
            mZjyResource.setFinish(true);
            mZjyResource.setStuCellViewTime(Integer.MAX_VALUE);
            MessageEvent event = new MessageEvent();
            event.setKey("ykt_refresh_directory_list");//刷新目录列表
            EventBus.getDefault().post(event);
        }

        @Override
        public void onClickSeekbar(String url, Object... objects) {
            super.onClickSeekbar(url, objects);
            // The second extra argument is cast to the player that raised the seek.
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            // With role 0, or once the resource is marked finished, a seek does not move the max
            // time. Otherwise the seek position in seconds becomes the new max time.
            if (GlobalVariables.getRole() != 0) {
                if (mZjyResource.getStuCellViewTime() != Integer.MAX_VALUE) {
                    mPlayerView.setMaxTime(player.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000);
                }
            }
            Log.e(TAG, "onClickSeekbarFullscreen: " + player.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000);
        }

        @Override
        public void onClickSeekbarFullscreen(String url, Object... objects) {
            super.onClickSeekbarFullscreen(url, objects);
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            // Same rule as the non-fullscreen seek, applied to the fullscreen player.
            if (GlobalVariables.getRole() != 0) {
                if (mZjyResource.getStuCellViewTime() != Integer.MAX_VALUE) {
                    mPlayerView.setMaxTime(player.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000);
                }
            }
            Log.e(TAG, "onClickSeekbarFullscreen: " + player.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.res_fragment_video);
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
        switch (type) {
            case loading:
                // No status request is made here, so playback always takes the single-URL path.
                getVideoStatusSuccess(null);
                break;
        }
    }

    @Override
    public void getVideoStatusSuccess(BeanVideoStatus beanVideoStatus) {
        if (beanVideoStatus == null) {//非视频云
            // The generated OSS preview is preferred, and the plain preview is used only when it
            // is empty.
            if (TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_gen())) {
                builder.setUrl(mZjyResource.getUrls().getPreview());
            } else {
                builder.setUrl(mZjyResource.getUrls().getPreview_oss_gen());
            }
        }

        // Saved seconds become milliseconds plus 2, e.g. a saved 45 seconds starts playback at
        // 45002 ms.
        builder.setStartPosition(mZjyResource.getStuCellViewTime() * 1000 + 2);

        mVideoClient = new VideoClient(mPlayerView, builder.build(), this, mCallBack);

        //每10s更新观看时间
        Observable.interval(0, 10, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE)
                .compose(RxUtils.schedulersTransformer())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    mPlayerView.setMaxTime(getCurPlay().getCurrentPositionWhenPlaying() / 1000);
                }, throwable -> {
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Progress is sent every time the activity stops, for example when leaving or going to the
        // background.
        pushVideoTime();
    }

    //提交观看时间
    private void pushVideoTime() {
        //视频进度实时更新，最新播放进度和原来观看进度，取大
        long currentPlayTime = getCurPlay().getCurrentPositionWhenPlaying() / 1000;
        // Never reports less than the saved time, e.g. saved 120 s and now at 30 s sends 120.
        // A finished item reports its full duration.
        if (mZjyResource.getStuCellViewTime() == Integer.MAX_VALUE) {
            // The duration is in milliseconds and is divided by 1000 to send seconds.
            currentPlayTime = getCurPlay().getDuration() / 1000;
        } else {
            currentPlayTime = currentPlayTime < mZjyResource.getStuCellViewTime() ? mZjyResource.getStuCellViewTime() : currentPlayTime;
        }
        // Sends token, cell id, user id and seconds. Retries follow RetryWhenProcess, and both the
        // result and any error are ignored.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .updataDur(Constant.getToken(), mZjyResource.getCellId(), Constant.getUserId(), currentPlayTime)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .retryWhen(new RetryWhenProcess())
                .subscribe(new Consumer<BeanBase>() {
                    @Override
                    public void accept(BeanBase beanBase) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private GSYVideoPlayer getCurPlay() {
        // The fullscreen player is preferred when present, because the position must come from the
        // visible player.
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
        // The max time starts at the resource's newest study time. The download button shows only
        // when the resource allows downloads.
        builder.setMaxTime(mZjyResource.getStuStudyNewlyTime());
        builder.setShowDownloadButton(mZjyResource.isAllowDownLoad());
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
