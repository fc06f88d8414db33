/*
 * Plays a student's recorded exam video. initView asks the presenter for the record and prepares a
 * VideoBuilder with proxy caching, touch seeking, the back button and the title all switched off.
 * When the record arrives, getExamStuVideoSuccess shows its random code and builds a VideoClient
 * from the preview URL, the player view and mCallBack. Pause, resume, stop and view destruction
 * forward to the global GSYVideoManager, so playback follows the fragment's lifecycle.
 */
package com.rallevel.resourcecenter.app.zjy.exam_video;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.rallevel.resourcecenter.utils.video.VideoClient;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class ViewVideoFragment extends BaseMvpFragment<ViewVideoPresenter> implements ViewVideoContract.View{

    @BindView(R2.id.video_player)
    SampleCoverVideo videoPlayer;
    @BindView(R2.id.tv_vercode)
    TextView tvVercode;
    @BindView(R2.id.fullscreen)
    ImageView fullScreen;
    @BindView(R2.id.back)
    ImageView back;

    //学生ID
    private String stuId;
    //课程学习id
    private String openClassId;
    //考试id
    private String examId;

    private VideoBuilder.Builder builder;
    private VideoClient mVideoClient;

    /**
     * This subclass overrides nothing, so the player gets the library's default callback
     * behaviour.
     */
    GSYSampleCallBack mCallBack = new GSYSampleCallBack(){
    };

    @Override
    public void getExamStuVideoSuccess(BeanViewInfo beanViewInfo) {
        // A null record is ignored. The code text keeps its blank placeholder and no player client
        // is created.
        if(beanViewInfo != null){
            tvVercode.setText("验证码: "+beanViewInfo.getRandomCode());
            // This dereferences builder, so the response must arrive after initView has assigned
            // it.
            builder.setUrl(beanViewInfo.getOssPreview());
            // Each successful response creates a new client and replaces the previous reference.
            mVideoClient = new VideoClient(videoPlayer,builder.build(),getContext(), mCallBack);
        }
    }

    /**
     * The ids travel in the arguments Bundle, which the framework restores when it recreates the
     * fragment, so onCreate can read them back.
     */
    public static ViewVideoFragment newInstance(String stuId,String openClassId,String examId){
        Bundle bundle = new Bundle();
        ViewVideoFragment videoFragment = new ViewVideoFragment();
        bundle.putString("stuId",stuId);
        bundle.putString("openClassId",openClassId);
        bundle.putString("examId",examId);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three ids stay null and are sent to the request as null.
        if(getArguments() != null){
            stuId = getArguments().getString("stuId");
            openClassId = getArguments().getString("openClassId");
            examId = getArguments().getString("examId");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses through the full-window player when one is showing, otherwise through the
        // embedded player.
        getCurPlay().getGSYVideoManager().pause();
    }
    @Override
    public void onPause() {
        // The global pause runs before super, so playback stops before the fragment itself pauses.
        GSYVideoManager.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        GSYVideoManager.onResume();
        super.onResume();
    }

    /**
     * Returns the full-window player if it exists, otherwise the embedded videoPlayer.
     */
    private GSYVideoPlayer getCurPlay() {
        if (videoPlayer.getFullWindowPlayer() != null) {
            return videoPlayer.getFullWindowPlayer();
        }
        return videoPlayer;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ViewVideoPresenter();
    }

    @Override
    public void initView() {
        // Shows a blank placeholder until the server supplies the random code.
        tvVercode.setText("验证码:     ");
        // Hides the player's own full-screen and back icons. Leaving this screen is done through
        // tv_back.
        fullScreen.setVisibility(View.INVISIBLE);
        back.setVisibility(View.INVISIBLE);
        mPresenter.getExamStuVideo(stuId,openClassId,examId);
        builder = new VideoBuilder.Builder()
                .setCacheWithPlay(false)//是否使用代理
                .setTouch(false)//是否可以滑动调整
                .setShowBackButton(false)//是否显示返回键
                .setShowTitle(false);
        //横屏全屏
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        builder.setMaxTime(Integer.MAX_VALUE);
    }

    public boolean onBackPressed() {
        // Returns true when GSYVideoManager handled the press by leaving full-window playback. A
        // caller can use that result to decide whether the press was consumed.
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_viewvideo;
    }

    @Override
    public void showMessage(@NonNull String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Every page type falls to the empty default, so no page state changes here.
        switch (pageType){
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The current player is released first and then every video in the manager, both before
        // super tears down the view.
        getCurPlay().release();
        GSYVideoManager.releaseAllVideos();
        super.onDestroyView();
    }

    @OnClick({R2.id.tv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            // Hands the click to the host activity's normal back handling.
            getActivity().onBackPressed();
        }
    }
}
