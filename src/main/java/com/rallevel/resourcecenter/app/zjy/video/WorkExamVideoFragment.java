/*
 * Plays one course video or audio resource in a custom player view. The resource is read from the
 * arguments in onCreate and initView prepares a player builder. Entering the loading page state
 * starts a status request, and its success or failure callback finishes the builder and creates
 * the player client; only the success path starts playback. A shared callback keeps the window's
 * fullscreen flag in step with the player, and pause, resume and destroy are forwarded to the
 * shared player manager.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideoClient;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class WorkExamVideoFragment extends BaseMvpFragment<VideoPresenter> implements VideoContract.IView {

    public static final String TAG = "WorkExamVideoFragment";

    private BeanResource mZjyResource;

    @BindView(R2.id.video_player)
    SimpleVideo mPlayerView;

    private VideoBuilder.Builder builder;

    private SimpleVideoClient mVideoClient;


    /**
     * Callers should use this factory, since initVideoView and the status callbacks dereference
     * the resource without a null check.
     */
    public static WorkExamVideoFragment newInstance(BeanResource resource) {
        Bundle args = new Bundle();
        args.putParcelable(BeanResource.TAG, resource);
        WorkExamVideoFragment fragment = new WorkExamVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mZjyResource = getArguments().getParcelable(BeanResource.TAG);
        }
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
    protected int setLayout() {
        return R.layout.res_fragment_video_simple;
    }


    @Override
    public void onStop() {
        super.onStop();
        try {
            // Pauses whichever player is on screen, fullscreen or embedded; any exception is
            // printed and swallowed so stopping never fails.
            getCurPlay().getGSYVideoManager().pause();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initVideoView() {
        VideoOptionModel videoOptionModel = new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "framedrop", 50);

        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);

        // The builder is kept in a field because the URL and start position are only set later, in
        // the status callbacks.
        builder = new VideoBuilder.Builder()
                .setCacheWithPlay(false)
                .setTitle(mZjyResource.getTitle())
                .setTouch(false)
                .setShowBackButton(true)
                .setShowTitle(true);

        builder.setMaxTime(Integer.MAX_VALUE);

        builder.setShowDownloadButton(mZjyResource.isAllowDownLoad());

        // backFromWindowFull returns true when it has left fullscreen; only otherwise is the
        // back_video event posted to close the page.
        mPlayerView.getBackButton().setOnClickListener(v -> {
            if (!onBackPressed()) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setKey("back_video");
                EventBus.getDefault().post(messageEvent);
            }
        });
    }

    /**
     * Returns the fullscreen player while one exists, otherwise the embedded view, so pause and
     * start act on the visible player.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mPlayerView.getFullWindowPlayer() != null) {
            return mPlayerView.getFullWindowPlayer();
        }
        return mPlayerView;
    }


    /**
     * Passed to the player client on the success path; both handlers return early once the
     * fragment is detached from its activity.
     */
    private GSYSampleCallBack mCallBack = new GSYSampleCallBack() {

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            if (getActivity() == null) {
                return;
            }
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            if (getActivity() == null) {
                return;
            }
            Window window = getActivity().getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

    };

    @Override
    public void getVideoStatusSuccess(BeanVideoStatus bean) {
        if (bean == null) {
            if (TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_gen())) {
                builder.setUrl(mZjyResource.getUrls().getPreview());
            } else {
                builder.setUrl(mZjyResource.getUrls().getPreview_oss_gen());
            }
        } else {
            builder.setVideoList(bean, mZjyResource.getUrls());
        }
        // The newest study time is multiplied by 1000 and 2 is added; a stored value of 30 gives a
        // start position of 30002.0.
        builder.setStartPosition(mZjyResource.getStuStudyNewlyTime() * 1000d + 2);
        mVideoClient = new SimpleVideoClient(mPlayerView, builder.build(), getContext(), mCallBack);
        continuePlay();
    }

    @Override
    public void getVideoStatusFailed(String msg) {
        // The failure path uses the plain preview URL, passes no fullscreen callback and does not
        // call continuePlay, so playback waits for the user.
        builder.setUrl(mZjyResource.getUrls().getPreview());
        builder.setStartPosition(mZjyResource.getStuStudyNewlyTime() * 1000d + 2);
        mVideoClient = new SimpleVideoClient(mPlayerView, builder.build(), getContext(), null);
    }

    /**
     * Starts playback by simulating a tap on the visible player's start button; the cast assumes
     * the fullscreen player is also a SimpleVideo.
     */
    private void continuePlay() {
        ((SimpleVideo) getCurPlay()).getStartButton().performClick();
    }

    /**
     * 子类重写并显示Toast
     *
     * @param msg 显示消息
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /***
     * 切换PageState与显示不相同内容
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state does work. Audio categories build from preview URLs at once;
        // others request status with the text before the first "status", so "a/b/status/x" becomes
        // "a/b/". Category and status URL must be non-null.
        switch (pageType) {
            case loading:
                if (!(mZjyResource.getCategory().equals("mp3") || mZjyResource.getCategory().equals("音频"))) {
                    mPresenter.getVideoStatus(mZjyResource.getUrls().getStatus().split("status")[0]);
                } else {
                    getVideoStatusSuccess(null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player held by the shared manager, not only this fragment's.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onBackPressedSupport() {
        if (!onBackPressed()) {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setKey("back_video");
            EventBus.getDefault().post(messageEvent);
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public boolean onBackPressed() {
        return GSYVideoManager.backFromWindowFull(getActivity());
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
    }
}
