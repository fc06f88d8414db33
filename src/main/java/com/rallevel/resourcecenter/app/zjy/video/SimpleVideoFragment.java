/*
 * Shows one course resource in a video player and resumes near the learner's last position.
 * onCreate takes the BeanResource from the arguments that newInstance set, and initView prepares
 * the builder. When the page enters the loading state, audio goes straight to
 * getVideoStatusSuccess(null); any other resource makes the presenter request the video's status.
 * The success or failure callback then picks the URL or URL list, sets the start position and
 * creates the SimpleVideoClient, so the builder must already exist when they run. Playback pauses
 * on stop and pause, continues on resume, and all videos are released on destroy.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideoClient;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * 视频播放详情页
 */
public class SimpleVideoFragment extends BaseMvpFragment<VideoPresenter> implements VideoContract.IView {

    public static final String TAG = "MoocVideoFragment";
    @BindView(R2.id.video_player)
    SimpleVideo mPlayerView;
    private SimpleVideoClient mVideoClient;
    private BeanResource mZjyResource;
    private VideoBuilder.Builder builder;

    /**
     * Stores the resource under BeanResource.TAG, the same key onCreate reads it back from.
     */
    public static SimpleVideoFragment newInstance(BeanResource resourceBean) {
        Bundle args = new Bundle();
        args.putParcelable(BeanResource.TAG, resourceBean);
        SimpleVideoFragment fragment = new SimpleVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mZjyResource stays null; later steps read its title, flags, URLs and
        // category.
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
        // Pauses whichever player is on screen; any exception is printed and swallowed so the rest
        // of onStop is unaffected.
        try {
            getCurPlay().getGSYVideoManager().pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化视频播放器
    private void initVideoView() {
        builder = new VideoBuilder.Builder()
                .setCacheWithPlay(false)
                .setTitle(mZjyResource.getTitle())
                .setTouch(false)
                .setShowBackButton(true)
                .setShowTitle(true);
        builder.setMaxTime(Integer.MAX_VALUE);
        // Whether the download button shows follows the resource's own permission flag.
        builder.setShowDownloadButton(mZjyResource.isAllowDownLoad());

        // Back first tries to leave full-window playback; only if nothing was closed does the host
        // activity go back.
        mPlayerView.getBackButton().setOnClickListener(view -> {
            if (!onBackPressed()) {
                requireActivity().onBackPressed();
            }
        });
    }

    private GSYVideoPlayer getCurPlay() {
        if (mPlayerView.getFullWindowPlayer() != null) {
            return mPlayerView.getFullWindowPlayer();
        }
        return mPlayerView;
    }

    @Override
    public void getVideoStatusSuccess(BeanVideoStatus beanVideoStatus) {
        // A null status, passed for audio, means a single URL: getPreview_oss_gen is preferred,
        // and getPreview is used when it is null or empty.
        if (beanVideoStatus == null) {
            if (TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_gen())){
                builder.setUrl(mZjyResource.getUrls().getPreview());
            }else {
                builder.setUrl(mZjyResource.getUrls().getPreview_oss_gen());
            }

        } else {
            // With a status, the builder gets the status and the resource's URLs together to build
            // its list.
            builder.setVideoList(beanVideoStatus, mZjyResource.getUrls());
        }
        // A stored study time of 30 gives 30 * 1000.0 + 2.0 = 30002.0 as the start position.
        builder.setStartPosition(mZjyResource.getStuStudyNewlyTime() * 1000.0 + 2.0);
        mVideoClient = new SimpleVideoClient(mPlayerView, builder.build(), getContext(), mCallBack);
        // Presses start at once, so the video begins as soon as the client is built.
        continuePlay();
    }

    @Override
    public void getVideoStatusFailed(String msg) {
        // On failure only the plain preview URL is used, no completion callback is attached and
        // playback is not started here.
        builder.setUrl(mZjyResource.getUrls().getPreview());
        builder.setStartPosition(mZjyResource.getStuStudyNewlyTime() * 1000.0 + 2.0);
        mVideoClient = new SimpleVideoClient(mPlayerView, builder.build(), getContext(), null);
    }

    private void continuePlay() {
        ((SimpleVideo) getCurPlay()).getStartButton().performClick();
    }

    private GSYSampleCallBack mCallBack = new GSYSampleCallBack() {
        @Override
        public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);
            if (mPlayerView != null) {
                mPlayerView.setState(0);
                ToastUtil.showLong("播放完成");
            }
        }
    };


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        switch (currentPage) {
            case loading:

                // Resources whose category is "mp3" or "音频" skip the status request and take the
                // single-URL path.
                if (mZjyResource.getCategory().equals("mp3") || mZjyResource.getCategory().equals("音频")) {
                    getVideoStatusSuccess(null);
                } else {
                    // Sends everything before the first "status": "abc/status/1" becomes "abc/",
                    // and a URL without "status" is sent whole.
                    mPresenter.getVideoStatus(mZjyResource.getUrls().getStatus().split("status")[0]);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * True when the manager closed a full-window player, which tells callers the back press is
     * consumed.
     */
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
        // Presses start after the manager resumes, so playback continues automatically.
        continuePlay();
    }

}
