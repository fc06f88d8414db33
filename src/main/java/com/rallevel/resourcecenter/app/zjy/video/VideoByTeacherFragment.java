/*
 * Plays one course resource's audio or video, mirrors play, stop, resume and seek events to
 * ScreenManager, and keeps the last position for each cell in seconds in Constant's map. When the
 * base class reports the loading page, audio goes straight to getVideoStatusSuccess with no
 * status, and other resources ask the presenter for a status. The presenter answers through
 * getVideoStatusSuccess or getVideoStatusFailed, which finish the shared builder, set the start
 * position from the stored seconds and create the VideoClient with mCallBack. Those callbacks use
 * the builder created in initVideoView, so they must come after it.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.os.Bundle;
import android.os.Handler;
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
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.drabelia.c30Online.screen.ScreenManager;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class VideoByTeacherFragment extends BaseMvpFragment<VideoPresenter> implements VideoContract.IView {
    public static final String TAG = "VideoByTeacherFragment";

    /**
     * Packs the resource and the two ids under fixed keys; onCreate reads them back with the same
     * keys, so the two sides must match.
     */
    public static VideoByTeacherFragment newInstance(String courseOpenId, String openClassId, BeanResource resource) {

        Bundle args = new Bundle();
        args.putParcelable(BeanResource.TAG, resource);
        args.putString("ykt_course_open_id", courseOpenId);
        args.putString("ykt_open_class_id", openClassId);

        VideoByTeacherFragment fragment = new VideoByTeacherFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R2.id.video_player)
    SampleCoverVideo mPlayerView;

    private BeanResource mZjyResource;
    private String mCourseOpenId;
    private String mOpenClassId;
    private VideoClient mVideoClient;
    private VideoBuilder.Builder builder;
    /**
     * Last playback position in whole seconds, as written by the progress listener.
     */
    private int maxDuration = 0;

    /**
     * Used only to delay the screen seek by 1000 ms after a start click.
     */
    private Handler mMHandler = new Handler();
    /**
     * Set true on prepare, start and resume, and false on completion, stop and start error.
     */
    private boolean isPlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay null, and initView dereferences mZjyResource, so the
        // fragment must be built through newInstance.
        if (getArguments() != null) {
            mZjyResource = getArguments().getParcelable(BeanResource.TAG);
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            mOpenClassId = getArguments().getString("ykt_open_class_id");
        }
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = new VideoPresenter();
    }

    @Override
    public void initView() {
        // Passes the window width twice and the window height, along with the resource's cell id.
        if (!Constant.isIsMore()) {
            ScreenManager.openResource(mZjyResource.getCellId(), CommonUtil.getWindowWidth(getContext()), CommonUtil.getWindowHeight(getContext()), CommonUtil.getWindowWidth(getContext()), 0, false, false, false);
        }
        initVideoView();
        // Runs only for role 1. It fires at once and then every 10 seconds until the view is
        // destroyed, and sets the player's max time to the current second, so 125400 ms becomes
        // 125.
        if (GlobalVariables.getRole() == 1) {
            Observable.interval(0, 10, TimeUnit.SECONDS)
                    .take(Integer.MAX_VALUE)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (null != mPlayerView) {
                                mPlayerView.setMaxTime(getCurPlay().getCurrentPositionWhenPlaying() / 1000);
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
        // The player or its manager may fail here, for example after the view is unbound, so any
        // exception is only printed.
        try {
            getCurPlay().getGSYVideoManager().pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initVideoView() {
        // Touch is off and caching is off; the max time starts at Integer.MAX_VALUE, so there is
        // no cap until the role or seek logic lowers it.
        builder = new VideoBuilder.Builder()
                .setCacheWithPlay(false)
                .setTitle(mZjyResource.getTitle())
                .setTouch(false)
                .setShowBackButton(true)
                .setShowTitle(true);
        builder.setMaxTime(Integer.MAX_VALUE);
        builder.setShowDownloadButton(mZjyResource.isAllowDownLoad());

        // First tries to leave full screen; only if no full window was closed does the activity
        // handle the back press.
        mPlayerView.getBackButton().setOnClickListener(view -> {
            if (!onBackPressed()) {
                getActivity().onBackPressed();
            }
        });


        // Turns milliseconds into seconds and stores them under the cell id, so 65900 ms is stored
        // as 65; later start, stop and seek calls read this value.
        mPlayerView.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                maxDuration = currentPosition / 1000;
                Constant.mapPut(mZjyResource.getCellId(), maxDuration);
            }
        });

        // When the countdown emits 1, tells the screen to stop at the stored position for this
        // cell.
        RxCountDown.countdown(1)
                .compose(RxUtils.bindToLifecycle(mContext))
                .subscribe(integer -> {
                    if (integer == 1) {
                        ScreenManager.videoControl(false, Constant.mapGet(mZjyResource.getCellId()));
                    }
                });
    }

    /**
     * Prefers the full-window player when one exists and otherwise returns the embedded view,
     * which may be null.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mPlayerView != null && mPlayerView.getFullWindowPlayer() != null) {
            return mPlayerView.getFullWindowPlayer();
        }
        return mPlayerView;
    }

    /**
     * A null status means audio, or no status. In that case the OSS-generated preview URL is used
     * unless it is empty, when the plain preview URL is used. A status builds a URL list instead.
     * continuePlay then starts playback at once.
     */
    @Override
    public void getVideoStatusSuccess(BeanVideoStatus status) {
        if (status == null) {
            if (TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_gen())) {
                builder.setUrl(mZjyResource.getUrls().getPreview());
            } else {
                builder.setUrl(mZjyResource.getUrls().getPreview_oss_gen());
            }
        } else {
            builder.setVideoList(status, mZjyResource.getUrls());
        }
        //从该单元记录的进度继续播放
        builder.setStartPosition(Constant.mapGet(mZjyResource.getCellId()) * 1000 + 2);
        mVideoClient = new VideoClient(mPlayerView, builder.build(), getContext(), mCallBack);
        continuePlay();
    }

    /**
     * Falls back to the plain preview URL with the same start position, but does not call
     * continuePlay, so playback waits for the user.
     */
    @Override
    public void getVideoStatusFailed(String message) {
        builder.setUrl(mZjyResource.getUrls().getPreview());
        //从该单元记录的进度继续播放
        builder.setStartPosition(Constant.mapGet(mZjyResource.getCellId()) * 1000 + 2);
        mVideoClient = new VideoClient(mPlayerView, builder.build(), getContext(), mCallBack);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Passed to every VideoClient this fragment builds; most handlers forward the play state and a
     * position in seconds to ScreenManager.
     */
    GSYSampleCallBack mCallBack = new GSYSampleCallBack() {
        // Never reset, so after the first retry any further errors are only logged.
        private boolean mRetriedOnError;

        @Override
        public void onPlayError(String url, Object... objects) {
            super.onPlayError(url, objects);
            KLog.e(objects);
            // On the first play error the player switches to the Ijk manager and starts again once.
            if (mRetriedOnError) {
                return;
            }
            mRetriedOnError = true;
            // The factory setting is static, so it also applies to players created later.
            PlayerFactory.setPlayManager(IjkPlayerManager.class);
            continuePlay();
        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            super.onEnterFullscreen(url, objects);
            // The title is read from the first event argument as a String.
            mPlayerView.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);
            // A view time of Integer.MAX_VALUE makes both seekbar handlers skip capping from now
            // on.
            mZjyResource.setFinish(true);
            mZjyResource.setStuCellViewTime(Integer.MAX_VALUE);
            if (null != mPlayerView) {
                mPlayerView.setState(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL);
            }
            isPlay = false;
        }

        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            isPlay = true;
            if (getCurPlay().getCurrentPlayer() != null) {
                // Reports the real duration when the stored length exceeds it by 3 seconds or
                // more, or is shorter than it. A stored 300 against an actual 296 differs by 4 and
                // sends "zjy,296,0"; a stored 298 differs by 2 and sends nothing; a stored 290 is
                // short by 6 and is sent.
                int duration = getCurPlay().getCurrentPlayer().getDuration() / 1000;
                if (mZjyResource != null) {
                    double audioVideoLong = mZjyResource.getAudioVideoLong();
                    if ((audioVideoLong - duration >= 3) || (mZjyResource.getAudioVideoLong() - duration < 0)) {
                        String dataStr = "zjy," + duration + "," + 0;
                        mPresenter.updateDataByCell(mZjyResource.getCellId(), dataStr);
                    }
                }
            }
            KLog.e(TAG, "onPrepared: ");
        }

        @Override
        public void onClickStop(String url, Object... objects) {
            super.onClickStop(url, objects);

            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            // Uses the stored position, while the full-screen stop below uses the player's live
            // position.
            ScreenManager.videoControl(false, Constant.mapGet(mZjyResource.getCellId()));
            isPlay = false;
        }

        @Override
        public void onClickStopFullscreen(String url, Object... objects) {
            super.onClickStopFullscreen(url, objects);
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            ScreenManager.videoControl(false, player.getCurrentPositionWhenPlaying() / 1000);
            isPlay = false;
        }

        @Override
        public void onClickStartIcon(String url, Object... objects) {
            super.onClickStartIcon(url, objects);
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            // Tells the screen to play from the stored second, then seeks it again after 1000 ms,
            // reading the map at that moment so progress written meanwhile is picked up.
            ScreenManager.videoControl(true, Constant.mapGet(mZjyResource.getCellId()));
            isPlay = true;
            KLog.e(TAG, "onClickStartIcon: ");
            mMHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScreenManager.videoSeek(Constant.mapGet(mZjyResource.getCellId()));
                }
            }, 1000);
        }

        @Override
        public void onClickStartError(String url, Object... objects) {
            super.onClickStartError(url, objects);
            // Asks the screen to play from position 0.
            ScreenManager.videoControl(true, 0);
            isPlay = false;
        }

        @Override
        public void onClickResumeFullscreen(String url, Object... objects) {
            super.onClickResumeFullscreen(url, objects);
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            // Sends the live position in seconds, so 42500 ms becomes 42.
            ScreenManager.videoControl(true, player.getCurrentPositionWhenPlaying() / 1000);
            KLog.e(TAG, "onClickResumeFullscreen: ");
            isPlay = true;
        }

        @Override
        public void onClickResume(String url, Object... objects) {
            super.onClickResume(url, objects);
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            ScreenManager.videoControl(true, player.getCurrentPositionWhenPlaying() / 1000);
            isPlay = true;
        }

        @Override
        public void onClickSeekbar(String url, Object... objects) {
            super.onClickSeekbar(url, objects);
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            if (GlobalVariables.getRole() != 0) {
                //跳过播放，学生端tools控制拖动进度
                if (mZjyResource.getStuCellViewTime() != Integer.MAX_VALUE && mPlayerView != null) {
                    mPlayerView.setMaxTime(player.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000);
                }
            }
        }

        @Override
        public void onClickSeekbarFullscreen(String url, Object... objects) {
            super.onClickSeekbarFullscreen(url, objects);
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            // Applies the same role and completion checks as the embedded seekbar handler, using
            // the full-screen player.
            if (GlobalVariables.getRole() != 0) {
                //跳过播放，学生端tools控制拖动进度
                if (mZjyResource.getStuCellViewTime() != Integer.MAX_VALUE && mPlayerView != null) {
                    mPlayerView.setMaxTime(player.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000);
                }
            }
        }

    };


    @Override
    public void setCurrentPage(PageType type) {
        // Only the loading page is handled; other page types do nothing.
        switch (type) {
            case loading:
                if (mZjyResource.getCategory().equals("mp3") || mZjyResource.getCategory().equals("音频")) {
                    getVideoStatusSuccess(null);
                } else {
                    // Keeps the text before the first "status", so "a/b/status" gives "a/b/", and
                    // a URL without it is passed whole.
                    mPresenter.getVideoStatus(mZjyResource.getUrls().getStatus().split("status")[0]);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player held by the global video manager, not only this fragment's.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Clears the open-video flag before the default back handling runs.
        Constant.setOpenVedio(false);
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * True when a full-screen player was closed.
     */
    public boolean onBackPressed() {
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the global manager.
        GSYVideoManager.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the global manager.
        GSYVideoManager.onResume();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Only the download key starts a download of this resource; other events get just the base
        // handling.
        if ("ykt_start_download".equals(event.getKey())) {
            new DownloadUtils(mContext, mZjyResource).download();
        }
    }

    /**
     * Clicking the start button runs the same handling as a user tap. The cast requires the
     * current player, including a full-window one, to be a SampleCoverVideo.
     */
    private void continuePlay() {
        SampleCoverVideo curPlay = (SampleCoverVideo) getCurPlay();
        if (curPlay != null) {
            curPlay.getStartButton().performClick();
            KLog.e(TAG, "continuePlay");
        }

    }
}
