/*
 * Plays a course resource's video or audio in a fragment, mirrors play and pause to ScreenManager,
 * and reports study time through the presenter. onCreate reads the arguments, and initView opens
 * the resource on the screen, builds a BeanPush for role 1 with type 1, and sets up a VideoBuilder
 * without a URL. setCurrentPage(loading) either goes straight to getVideoStatusSuccess(null) for
 * audio or asks the presenter for the video status; the success or failure callback then completes
 * the builder and creates the VideoClient with mCallBack. The handlers in mCallBack keep isPlay,
 * mStudyTime and maxDuration current. pushVideoTime reads all three and sends nothing unless
 * isPlay is true and the network is up.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.rallevel.resourcecenter.utils.video.VideoClient;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.push.BeanPush;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.drabelia.c30Online.screen.ScreenManager;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.TcpUtil;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.MathUtil;
import com.seltavex.library_utils.NetworkUtils;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @title 视频学习
 */

public class VideoFragment extends BaseMvpFragment<VideoPresenter> implements VideoContract.IView {
    public static final String TAG = "VideoFragment";

    /**
     * The resource being played, read from the arguments in onCreate; initView, initVideoView and
     * setCurrentPage read it directly.
     */
    private BeanResource mZjyResource;

    @BindView(R2.id.video_player)
    SampleCoverVideo mPlayerView;

    private String mCourseOpenId;

    //所属堂课id
    private String mOpenClassId;

    /**
     * Holds a wall-clock start mark in ms, set on prepare, start, resume and onResume;
     * pushVideoTime overwrites it with elapsed seconds, e.g. mark 1,000,000 and push at 1,045,500
     * gives 45.
     */
    private long mStudyTime = 0;

    /**
     * Configured in initVideoView; the URL and start position are added later in
     * getVideoStatusSuccess or getVideoStatusFailed.
     */
    private VideoBuilder.Builder builder;

    private VideoClient mVideoClient;

    /**
     * Created only for role 1 with resource type 1; while it is null, pushVideoTime sends nothing.
     */
    private BeanPush mBeanPush;

    //已播放到的最大进度（秒）
    private int maxDuration = 0;

    /**
     * Gate for pushVideoTime: set true on prepare, start and resume, and false on stop, completion
     * and start error.
     */
    private boolean isPlay;

    /**
     * The argument keys must match those read back in onCreate.
     */
    public static VideoFragment newInstance(String courseOpenId, String openClassId, BeanResource resource) {

        Bundle args = new Bundle();
        args.putParcelable(BeanResource.TAG, resource);
        args.putString("ykt_course_open_id", courseOpenId);
        args.putString("ykt_open_class_id", openClassId);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mZjyResource = getArguments().getParcelable(BeanResource.TAG);
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            mOpenClassId = getArguments().getString("ykt_open_class_id");
        }
        // Opens the TCP connection through TcpUtil each time the fragment is created.
        updateConstantCode();

    }

    @Override
    protected void initPresenter() {
        mPresenter = new VideoPresenter();
    }

    @Override
    public void initView() {
        // When Constant.isIsMore() is false, opens this cell on ScreenManager sized to the window
        // width and height.
        if (!Constant.isIsMore()) {
            ScreenManager.openResource(mZjyResource.getCellId(), CommonUtil.getWindowWidth(getContext())
                    , CommonUtil.getWindowHeight(getContext()), CommonUtil.getWindowWidth(getContext()),
                    0, false, false, false);
        }

        if (GlobalVariables.getRole() == 1 && 1 == mZjyResource.getType()) {
            // The three empty strings fill the remaining constructor arguments; without this bean,
            // no study time is pushed.
            mBeanPush = new BeanPush(mCourseOpenId, mOpenClassId, mZjyResource.getCellId(),
                    mZjyResource.getCellLogId(), mZjyResource.getStuCellPicCount(),
                    mZjyResource.getStuStudyNewlyPicNum(), mZjyResource.getToken(), "", "", "");
        }
        initVideoView();

        if (GlobalVariables.getRole() == 1) {
            // For role 1, the first tick fires at once and later ones every 3 seconds until
            // DESTROY_VIEW. Each tick passes the larger of maxDuration and the current position in
            // seconds to setMaxTime, e.g. maxDuration 120 and position 95 give 120.
            Observable.interval(0, 3, TimeUnit.SECONDS)
                    .take(Integer.MAX_VALUE)
                    .compose(RxUtils.schedulersTransformer())  //线程调度
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) throws Exception {
                            if (mPlayerView != null) {
                                if (mZjyResource != null) {
                                    long position = (getCurPlay().getCurrentPositionWhenPlaying() / 1000);
                                    mPlayerView.setMaxTime(maxDuration > position ? maxDuration : (int) position);
                                } else {
                                    // Reached only when mZjyResource is null, so the current
                                    // position alone is used.
                                    mPlayerView.setMaxTime(getCurPlay().getCurrentPositionWhenPlaying() / 1000);
                                }
                                KLog.e(mPlayerView.getMaxTime());
                            }
                        }
                    });

        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_video;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the position in seconds back to the resource so that a later start position
        // resumes there, then pauses and pushes time; exceptions are caught so that onStop still
        // completes.
        try {
            mZjyResource.setStuStudyNewlyTime(getCurPlay().getCurrentPositionWhenPlaying() / 1000);
            getCurPlay().getGSYVideoManager().pause();
            pushVideoTime(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initVideoView() {
        builder = new VideoBuilder.Builder()
                .setCacheWithPlay(false)
                .setTitle(mZjyResource.getTitle())
                .setTouch(false)
                .setShowBackButton(true)
                .setShowTitle(true);

        // Role 0, or a resource already finished, gets Integer.MAX_VALUE as max time.
        if (0 == GlobalVariables.getRole() || mZjyResource.isFinish()) {
            builder.setMaxTime(Integer.MAX_VALUE);
        }

        builder.setShowDownloadButton(mZjyResource.isAllowDownLoad());

        // The back button first tries to leave fullscreen, and the activity handles back only if
        // that returns false.
        mPlayerView.getBackButton().setOnClickListener(
                view -> {
                    if (!onBackPressed()) {
                        getActivity().onBackPressed();
                    }
                });

        mPlayerView.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // maxDuration only grows here; currentPosition is in ms, so 65,400 becomes 65.
                maxDuration = Math.max(maxDuration, currentPosition / 1000);
                KLog.e(TAG, "maxDuration =" + maxDuration);
            }
        });

        //延迟执行
        RxCountDown.countdown(1).compose(RxUtils.bindToLifecycle(mContext))
                .subscribe(integer -> {
                    // When the countdown emits 1, ScreenManager is told that the video is paused
                    // at position 0.
                    if (integer == 1) {
                        ScreenManager.videoControl(false, 0);
                    }
                });

    }

    private void updateConstantCode() {
        TcpUtil.getInstance().TcpUtilConnect();
    }

    /**
     * Passed to each VideoClient; its handlers keep isPlay and mStudyTime in step with the player
     * for pushVideoTime.
     */
    GSYSampleCallBack mCallBack = new GSYSampleCallBack() {
        // Kept per callback instance, so the Ijk fallback and retry happen once for the fragment.
        private boolean mRetriedOnError;

        @Override
        public void onPlayError(String url, Object... objects) {
            // The time is pushed while isPlay is still true. Then, on the first error only, the
            // player switches to IjkPlayerManager and retries playback.
            super.onPlayError(url, objects);
            KLog.e(objects);
            pushVideoTime(false);
            if (mRetriedOnError) {
                return;
            }
            mRetriedOnError = true;
            PlayerFactory.setPlayManager(IjkPlayerManager.class);

            continuePlay();
        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            super.onEnterFullscreen(url, objects);
            // objects[0] is used as the fullscreen player's title.
            mPlayerView.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);
            // Pushed with isFinish true while isPlay is still true; isPlay is cleared below, so a
            // later stop pushes nothing more.
            pushVideoTime(true);
            mZjyResource.setFinish(true);
            mZjyResource.setStuCellViewTime(Integer.MAX_VALUE);
            if (mPlayerView != null) {
                mPlayerView.setState(GSYVideoPlayer.CURRENT_STATE_NORMAL);
            }
            if (Constant.getRole() == 1) {
                ToastUtil.showLong("课件已学完");
            }
            KLog.e(TAG, "onAutoComplete: ");
            isPlay = false;
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setKey("ykt_refresh_directory_list");
            EventBus.getDefault().post(messageEvent);
        }

        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            // maxDuration is reset from the stored study percent, then raised to the saved
            // position if that is larger, e.g. a 600 s video at 50 percent gives 300, and a saved
            // 350 gives 350.
            isPlay = true;
            if (getCurPlay() != null && mZjyResource != null) {
                int duration = getCurPlay().getDuration() / 1000;
                maxDuration = (int) MathUtil.getFormat(duration * mZjyResource.getStudyCellPercent() / 100.0, 0);

                if (maxDuration < mZjyResource.getStuStudyNewlyTime()) {
                    maxDuration = (int) mZjyResource.getStuStudyNewlyTime();
                }
                KLog.e("getDuration" + (duration));
                KLog.e("maxDuration" + (maxDuration));
            }

            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                showMessage("网络不通~正在使用缓存");
            } else {
                // Start mark for the study time measured by pushVideoTime.
                mStudyTime = System.currentTimeMillis();
                if (getCurPlay() != null) {
                    int duration = getCurPlay().getCurrentPlayer()
                            .getDuration() / 1000;
                    //记录的时长与实际时长相差 3 秒及以上或小于实际时长时上报实际时长
                    if (mZjyResource != null && (mZjyResource.getAudioVideoLong() - duration >= 3 || mZjyResource.getAudioVideoLong() - duration < 0)) {
                        // Sent as "zjy,<seconds>,0": a stored length of 610 against an actual 600
                        // gives a difference of 10, which is 3 or more, so it is reported; 598
                        // gives -2 and is reported; 601 gives 1 and is not.
                        String beanData = "zjy,"
                                + duration + ",0";
                        mPresenter.updateDataByCell(mZjyResource.getCellId(), beanData);
                    }

                }
            }


        }

        @Override
        public void onClickStop(String url, Object... objects) {
            super.onClickStop(url, objects);

            // The player is taken from objects[1] and cast, so the callback must supply it at that
            // index.
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            // Uses the live position of the stopped player, like the fullscreen variant.
            ScreenManager.videoControl(false, (int) player.getCurrentPositionWhenPlaying() / 1000);
            // Must run before isPlay is cleared, or pushVideoTime would return at once.
            pushVideoTime(false);
            KLog.e(TAG, "onClickStop: ");
            isPlay = false;
        }

        @Override
        public void onClickStopFullscreen(String url, Object... objects) {
            super.onClickStopFullscreen(url, objects);
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            ScreenManager.videoControl(false, (int) player.getCurrentPositionWhenPlaying() / 1000);
            pushVideoTime(false);

            KLog.e(TAG, "onClickStopFullscreen: ");
            isPlay = false;
        }


        @Override
        public void onClickStartIcon(String url, Object... objects) {
            super.onClickStartIcon(url, objects);
            // isPlay is set before the network check, so a later stop while offline reaches
            // pushVideoTime, whose own network check then returns early.
            isPlay = true;
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                showMessage("网络不通~正在使用缓存");
            } else {
                mStudyTime = System.currentTimeMillis();
                ScreenManager.videoControl(true, (int) ((GSYBaseVideoPlayer) objects[1]).getCurrentPositionWhenPlaying() / 1000);
                KLog.e(TAG, "onClickStartIcon: ");
            }

        }

        @Override
        public void onClickStartError(String url, Object... objects) {
            super.onClickStartError(url, objects);
            KLog.e(TAG, "onClickStartError: ");
            // ScreenManager is told that playback started at 0, then isPlay is cleared so nothing
            // is pushed.
            ScreenManager.videoControl(true, 0);
            isPlay = false;
        }

        @Override
        public void onClickResumeFullscreen(String url, Object... objects) {
            super.onClickResumeFullscreen(url, objects);
            isPlay = true;
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                showMessage("网络不通~正在使用缓存");
            } else {
                GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
                ScreenManager.videoControl(true, (int) player.getCurrentPositionWhenPlaying() / 1000);
                mStudyTime = System.currentTimeMillis();
                KLog.e(TAG, "onClickResumeFullscreen: ");
            }

        }

        @Override
        public void onClickResume(String url, Object... objects) {
            super.onClickResume(url, objects);
            isPlay = true;
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                showMessage("网络不通~正在使用缓存");
            } else {
                mStudyTime = System.currentTimeMillis();
                ScreenManager.videoControl(true, (int) ((GSYBaseVideoPlayer) objects[1]).getCurrentPositionWhenPlaying() / 1000);

            }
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

    /**
     * Every report passes the session length and positions in seconds to the presenter, together
     * with a user id, an answer time and a secret key.
     */
    private void pushVideoTime(boolean isFinish) {
        //上报本次学习进度
        if (!isPlay) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            showMessage("网络不通~正在使用缓存");
            return;
        }

        // Converts the start mark into elapsed seconds; after this, mStudyTime no longer holds a
        // timestamp until one of the start handlers sets it again.
        mStudyTime = System.currentTimeMillis() - mStudyTime;
        mStudyTime = mStudyTime / 1000;
        // If the mark was never set (0) or already converted to seconds, the result is near epoch
        // seconds, far above 1,000,000, so it is replaced by 10.
        if (mStudyTime > 1000000) {
            mStudyTime = 10;
        }
        if (mBeanPush != null) {
            KLog.e("mStudyTime=" + mStudyTime);
            //本次学习时长
            mBeanPush.setStuCellViewTime(mStudyTime);
            // Picture counts are always sent as zero for video.
            mBeanPush.setStuStudyNewlyPicNum(0);
            mBeanPush.setStuCellPicCount(0);
            mBeanPush.setMaxStudyCellTime(maxDuration);
            if (mPlayerView != null) {

                KLog.e(TAG, getCurPlay().getDuration());
                KLog.e(TAG, getCurPlay().getCurrentPositionWhenPlaying());
                KLog.e(TAG, getCurPlay().getGSYVideoManager().getCurrentPosition());
                //最后学习时间
                if (getCurPlay().getDuration() > 0 && mZjyResource.isFinish()) {
                    mBeanPush.setStuStudyNewlyTime(getCurPlay().getGSYVideoManager().getCurrentPosition() / 1000);

                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setKey("ykt_refresh_directory_list");
                    EventBus.getDefault().post(messageEvent);
                } else {
                    // Needs a positive duration and a positive position; e.g. 480 s of 600 s gives
                    // 0.8, which refreshes the list.
                    if (getCurPlay().getDuration() > 0 && (getCurPlay().getCurrentPositionWhenPlaying() > 0)) {
                        float totalDuration = (getCurPlay().getDuration()) / 1000f;
                        float currDuration = getCurPlay().getCurrentPositionWhenPlaying() / 1000f;
                        float progress = currDuration / totalDuration;
                        //进度达到 80% 时刷新列表
                        if (progress >= 0.8) {
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setKey("ykt_refresh_directory_list");
                            EventBus.getDefault().post(messageEvent);
                        }
                        KLog.e(TAG, "pushVideoTime: " + currDuration + "/" + totalDuration + "=" + progress);
                        mBeanPush.setStuStudyNewlyTime(getCurPlay().getGSYVideoManager().getCurrentPosition() / 1000);
                    }
                }

            }
            // On completion, the last position is set even when the player branch above did not
            // set it.
            if (isFinish) {
                mBeanPush.setStuStudyNewlyTime(getCurPlay().getGSYVideoManager().getCurrentPosition() / 1000);
            }
            // Stays null if dateToStamp throws ParseException, and is still passed to getSecretKey
            // and setAnswerTime.
            String answeTime = null;
            try {
                answeTime = CommonUtil.dateToStamp();

            } catch (ParseException e) {
                e.printStackTrace();
            }

            String secretKey = CommonUtil.getSecretKey(answeTime, mZjyResource.getCellId());
            mBeanPush.setStuId(Constant.getUserId());
            mBeanPush.setAnswerTime(answeTime);
            mBeanPush.setSecretKey(secretKey);
            if (mPresenter != null) {
                mPresenter.statStuProcessCellLogAndTimeLong(mBeanPush);
            }

        }
    }

    /**
     * Returns the fullscreen player while one exists, otherwise the inline view, which is null
     * after unbinding.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mPlayerView != null) {
            if (mPlayerView.getFullWindowPlayer() != null) {
                return mPlayerView.getFullWindowPlayer();
            }
            return mPlayerView;
        }
        return mPlayerView;
    }

    @Override
    public void getVideoStatusSuccess(BeanVideoStatus bean) {
        // A null bean comes from the audio path in setCurrentPage; preview_oss_gen is used when it
        // is non-empty, otherwise preview.
        if (bean == null) {
            if (TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_gen())) {
                builder.setUrl(mZjyResource.getUrls().getPreview());
            } else {
                builder.setUrl(mZjyResource.getUrls().getPreview_oss_gen());
            }
        } else {
            builder.setVideoList(bean, mZjyResource.getUrls());
        }

        // The saved position is in seconds, so 120 becomes 120,002 ms.
        builder.setStartPosition(mZjyResource.getStuStudyNewlyTime() * 1000d + 2);
        mVideoClient = new VideoClient(mPlayerView, builder.build(), getContext(), mCallBack);
        // Only the success path starts playback automatically.
        continuePlay();
    }

    @Override
    public void getVideoStatusFailed(String errData) {

        // Falls back to the plain preview URL and does not call continuePlay, so playback waits
        // for a tap.
        builder.setUrl(mZjyResource.getUrls().getPreview());
        builder.setStartPosition(mZjyResource.getStuStudyNewlyTime() * 1000d + 2);
        mVideoClient = new VideoClient(mPlayerView, builder.build(), getContext(), mCallBack);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only loading is handled; other page types do nothing.
        switch (pageType) {
            case loading:
                if (mZjyResource.getCategory().equals("mp3") || mZjyResource.getCategory().equals("音频")) {
                    getVideoStatusSuccess(null);
                } else {
                    // Passes the part of the status URL before the first "status", e.g.
                    // "a/b/status?x" gives "a/b/".
                    mPresenter.getVideoStatus(mZjyResource.getUrls().getStatus().split("status")[0]);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every GSY player when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Clears the open-video flag before the default back handling.
        Constant.setOpenVedio(false);
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public boolean onBackPressed() {
        // Returns true when it left fullscreen, which consumed the back press.
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses playback; the study-time push happens in onStop.
        GSYVideoManager.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // While offline, it returns before resuming playback or resetting the start mark.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            showMessage("网络不通~正在使用缓存");
            return;
        }
        mStudyTime = System.currentTimeMillis();
        GSYVideoManager.onResume();
        // Tells ScreenManager that playback resumed at the current position in seconds.
        ScreenManager.videoControl(true, (int) getCurPlay().getCurrentPositionWhenPlaying() / 1000);
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        if ("ykt_start_download".equals(messageEvent.getKey())) {
            //开始下载
            new DownloadUtils(mContext, mZjyResource).download();
        }
    }

    /**
     * Simulates a tap on the current player's start button, so the same click callbacks run as for
     * a user tap; it is used after the status load and after the Ijk retry.
     */
    private void continuePlay() {
        SampleCoverVideo temp = (SampleCoverVideo) getCurPlay();
        if (temp != null) {
            temp.getStartButton().performClick();
        }
    }
}
