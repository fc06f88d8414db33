/*
 * Plays one course video or audio resource, stops at embedded quiz questions, and reports study
 * time through the presenter. onCreate reads the resource and course id from the arguments.
 * initView sets up the player and a ten-second progress ticker. setCurrentPage(loading) fetches
 * quality data, or goes straight to getVideoStatusSuccess for audio, which builds the VideoClient
 * wired to mCallBack. The progress listener pauses at a question second and requests it,
 * getQuestionInfoSuccess shows the dialog, and videoQuestionAnswerSuccess resumes or rolls back.
 * mStudyTime and isPlay are shared by the callbacks and pushVideoTime to measure each playing
 * stretch.
 */
package com.rallevel.resourcecenter.app.mooc.video;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.popupwindow.VanishedPop;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.bean.BeanQuesionPrompt;
import com.rallevel.resourcecenter.bean.BeanQuestionAnswer;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.rallevel.resourcecenter.utils.video.VideoClient;
import com.rallevel.resourcecenter.utils.video.VideoDialog;
import com.seltavex.compentservice.bean.BeanMoocRes;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;
import com.seltavex.libraryframework.utils.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MoocVideoFragment extends BaseMvpFragment<VideoPresenter> implements VideoContract.View {

    @BindView(R2.id.video_player)
    SampleCoverVideo mPlayerView;
    private BeanResource mZjyResource;
    private VideoBuilder.Builder builder;
    private DownloadUtils mUtils;
    public static final String TAG = "MOOCVideoFragment";
    /**
     * Holds a millisecond timestamp set when playback starts or resumes; pushVideoTime overwrites
     * it with elapsed seconds, so a new timestamp must be stored before the next report.
     */
    private long mStudyTime = 0;
    private String mCourseOpenId;
    private VideoClient mVideoClient;
    private boolean hasQuestion = false;
    /**
     * Questions tied to playback seconds; entries whose isDoItBefore is true are skipped by the
     * progress listener.
     */
    private List<BeanMoocRes.VideoQuestionListBean> videoQuestionList;
    VideoDialog videoDialog;
    /**
     * Gates pushVideoTime: stop, error and completion set it false so a later report is skipped
     * until prepare, start or resume sets it true again.
     */
    private boolean isPlay = true;
    /**
     * True while the wrong-answer popup is showing, so onResume does not restart playback
     * underneath it.
     */
    private boolean isRollbackPending = false;
    /**
     * The question most recently hit by the progress listener; its id is sent with the answer, and
     * it is marked done once it may be passed.
     */
    BeanMoocRes.VideoQuestionListBean currentQues;
    WindowManager.LayoutParams vlp;

    /**
     * The two argument keys used here are the ones onCreate reads back.
     */
    public static MoocVideoFragment newInstance(String courseOpenId, BeanResource bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanResource.TAG, bean);
        bundle.putString("ykt_course_open_id", courseOpenId);
        MoocVideoFragment fragment = new MoocVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mZjyResource = getArguments().getParcelable(BeanResource.TAG);
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
        }
        // Without arguments these stay at their defaults: no question list means the progress
        // listener never pauses.
        if (mZjyResource != null) {
            hasQuestion = mZjyResource.isHasQuestion();
            videoQuestionList = mZjyResource.getVideoQuestionList();
        }
        getLayoutParams();
    }


    @Override
    protected void initPresenter() {
        mPresenter = new VideoPresenter();
    }

    @Override
    public void initView() {
        // The player must be configured before the ticker starts, because each tick reads the
        // current player position.
        initVideoView();
        // Emits at once and then every ten seconds until the view is destroyed;
        // take(Integer.MAX_VALUE) leaves the stream effectively unbounded.
        Observable.interval(0, 10, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE).compose(RxUtils.schedulersTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver(this, new ObserverOnNext<Long>() {
                    @Override
                    public void onNext(Long o) {
                        //每十秒，记录一次当前进度
                        if (mPlayerView != null) {
                            // Position is truncated to whole seconds, e.g. 125400 ms gives a max
                            // time of 125.
                            mPlayerView.setMaxTime((int) (getCurPlay().getCurrentPositionWhenPlaying() / 1000));
                        }

                    }
                }));
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_video;
    }


    @Override
    public void onStop() {
        super.onStop();
        // The saved second is what getVideoStatusSuccess later uses as the start position, times
        // 1000. Any failure during stop is caught and only logged.
        try {
            mZjyResource.setStuStudyNewlyTime(getCurPlay().getCurrentPositionWhenPlaying() / 1000);
            getCurPlay().getGSYVideoManager().pause();
            pushVideoTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initVideoView() {
        //播放器丢帧设置
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "framedrop", 50);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        // The option list is set on the shared manager, so it applies to every player it creates,
        // not only this fragment's.
        GSYVideoManager.instance().setOptionModelList(list);
        builder = new VideoBuilder.Builder()
                .setCacheWithPlay(false)
                .setTitle(mZjyResource.getTitle())
                .setTouch(false)
                .setShowBackButton(true)
                .setShowTitle(true);
        // A finished resource gets a max time that playback can never reach; an unfinished one
        // resumes its limit from the stored studied seconds.
        if (mZjyResource.isFinish()) {
            builder.setMaxTime((double) Integer.MAX_VALUE);
        } else {
            //未学完时使用已学习时间
            builder.setMaxTime(mZjyResource.getStuStudyNewlyTime());
        }
        builder.setShowDownloadButton(mZjyResource.isAllowDownLoad());
        // Back first tries to leave fullscreen; only when there was no fullscreen to leave does
        // the activity handle the press.
        mPlayerView.getBackButton().setOnClickListener((v) -> {
            if (!onBackPressed()) {
                getActivity().onBackPressed();
            }
        });
        mPlayerView.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            // sec_time keeps the last second that was checked, so each new whole second is
            // compared against the questions at most once.
            int time;
            int sec_time = 0;

            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                double sec = currentPosition / 1000d;
                KLog.e(sec + "");
                // Rounds to the nearest second: 12499 ms gives 12 and 12500 ms gives 13. Progress
                // fires several times per second, so sec_time below filters repeats.
                time = (int) Math.round(sec);
                KLog.e("time=" + time + ",currentPosition=" + currentPosition);
                if (videoQuestionList == null) {
                    return;
                }
                KLog.e("time=" + time + ", sec_time=" + sec_time);
                if (time == sec_time) {
                    return;
                }
                sec_time = time;
                // Only the first unanswered question whose second equals the rounded time is
                // taken, and the break keeps it to one request per second.
                for (int i = 0; i < videoQuestionList.size(); i++) {
                    BeanMoocRes.VideoQuestionListBean bean = videoQuestionList.get(i);
                    int directtime = bean.getQuestionTime();
                    if (!bean.isDoItBefore()) {
                        {
                            KLog.e("directtime=" + directtime);
                            if (time == directtime) {
                                currentQues = bean;
                                KLog.e("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
                                // Playback is paused before the request so the video does not run
                                // on while the question loads.
                                GSYVideoManager.onPause();
                                mPresenter.getQuestionInfo(bean.getQuestionId());
                                break;
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Elapsed seconds come from the stored start timestamp: started at 1,000,000 ms and stopped at
     * 1,045,000 ms gives 45. If mStudyTime is still 0 or already holds seconds, the result is far
     * above 100000 and is clamped to 10.
     */
    private void pushVideoTime() {
        if (!isPlay) {
            return;
        }
        mStudyTime = (System.currentTimeMillis() - mStudyTime) / 1000;
        //间隔异常过大时，固定为10秒钟
        if (mStudyTime > 100000) {
            mStudyTime = 10;
        }
        // A finished resource reports the elapsed seconds and asks the directory list to refresh.
        // An unfinished one reports its current position and duration in seconds instead.
        if (mZjyResource.isFinish()) {
            mPresenter.computatLearningTimeLong(mCourseOpenId, mZjyResource.getCellId(), mStudyTime, mZjyResource.getModuleId());
            MessageEvent event = new MessageEvent();
            event.setKey("ykt_refresh_directory_list");
            EventBus.getDefault().post(event);
        } else {
            mPresenter.updateMoocStudyTime(mCourseOpenId, mZjyResource.getCellId(), getCurPlay().getGSYVideoManager().getCurrentPosition() / 1000,
                    getCurPlay().getCurrentPlayer().getDuration() / 1000);
        }
    }

    /**
     * While fullscreen, a separate player instance is visible; positions must be read from it
     * rather than from the embedded view.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mPlayerView.getFullWindowPlayer() != null) {
            return mPlayerView.getFullWindowPlayer();
        }
        return mPlayerView;
    }

    /**
     * Start, resume and prepare begin a stretch by storing a timestamp and setting isPlay. Stop
     * and completion end it by calling pushVideoTime and clearing isPlay.
     */
    GSYSampleCallBack mCallBack = new GSYSampleCallBack() {
        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            super.onEnterFullscreen(url, objects);
            // The first extra argument is cast to a String and shown as the fullscreen title.
            mPlayerView.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);
            // The report runs before setFinish(true), so for a resource that was not yet finished
            // it takes the position-and-duration branch.
            pushVideoTime();
            mZjyResource.setFinish(true);
            // Integer.MAX_VALUE marks the resource as fully viewed; the seek callbacks test for
            // that value.
            mZjyResource.setStuCellViewTime(Integer.MAX_VALUE);
            if (mPlayerView != null) {
                mPlayerView.setMaxTime(Integer.MAX_VALUE);
            }
            isPlay = false;
            MessageEvent event = new MessageEvent();
            event.setKey("ykt_refresh_directory_list");
            EventBus.getDefault().post(event);
        }


        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            isPlay = true;
            mStudyTime = System.currentTimeMillis();
        }



        @Override
        public void onClickStop(String url, Object... objects) {
            super.onClickStop(url, objects);
            pushVideoTime();
            Log.e(TAG, "onClickStop: " );
            isPlay = false;
        }

        @Override
        public void onClickStopFullscreen(String url, Object... objects) {
            super.onClickStopFullscreen(url, objects);
            pushVideoTime();
            Log.e(TAG, "onClickStopFullscreen: " );
            isPlay = false;
        }

        @Override
        public void onClickStartIcon(String url, Object... objects) {
            super.onClickStartIcon(url, objects);
            mStudyTime = System.currentTimeMillis();
            Log.e(TAG, "onClickStartIcon: " );
            isPlay = true;
        }

        @Override
        public void onClickStartError(String url, Object... objects) {
            super.onClickStartError(url, objects);
            Log.e(TAG, "onClickStartError: " );
            isPlay = false;
        }

        @Override
        public void onClickResumeFullscreen(String url, Object... objects) {
            super.onClickResumeFullscreen(url, objects);
            mStudyTime = System.currentTimeMillis();
            Log.e(TAG, "onClickResumeFullscreen: " );
            isPlay = true;
        }

        @Override
        public void onClickResume(String url, Object... objects) {
            super.onClickResume(url, objects);
            mStudyTime = System.currentTimeMillis();
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            Log.e(TAG, "onClickResume: " );
            isPlay = true;
        }

        @Override
        public void onClickSeekbar(String url, Object... objects) {
            super.onClickSeekbar(url, objects);
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            // When the role is 0 or the resource is fully viewed, only an unfinished type-2
            // resource records the seeked-to second as max time. In every other case the max time
            // always follows the seek.
            if (mPlayerView != null) {
                if (Constant.getRole() == 0
                        || mZjyResource.getStuCellViewTime() == Integer.MAX_VALUE) {
                    if (mZjyResource.getType() == 2) {
                        if (!mZjyResource.isFinish()) {
                            mPlayerView.setMaxTime((int) (player.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000));
                        }
                    }
                } else {
                    mPlayerView.setMaxTime((int) (player.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000));
                }
            }
            Log.e(TAG, "onClickSeekbarFullscreen: " + (player.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000));
        }

        @Override
        public void onClickSeekbarFullscreen(String url, Object... objects) {
            super.onClickSeekbarFullscreen(url, objects);
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            // Same rule as the embedded seek handler, applied after a seek in fullscreen.
            if (Constant.getRole() == 0
                    || mZjyResource.getStuCellViewTime() == Integer.MAX_VALUE) {
                if (mZjyResource.getType() == 2) {
                    if (!mZjyResource.isFinish()) {
                        mPlayerView.setMaxTime((int) (player.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000));
                    }
                }
            } else {
                mPlayerView.setMaxTime((int) (player.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000));
            }
            Log.e(TAG, "onClickSeekbarFullscreen: " + (player.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000));
        }
    };

    @Override
    public void getVideoStatusSuccess(BeanVideoStatus bean) {
        // A null bean is the audio path from setCurrentPage: the preview URL is used as is if it
        // already contains "/file.mp3", otherwise that suffix is appended.
        if (bean == null) {
            if (mZjyResource.getUrls().getPreview_oss_gen().contains("/file.mp3")){
                builder.setUrl(mZjyResource.getUrls().getPreview_oss_gen());
            }else {
                builder.setUrl(mZjyResource.getUrls().getPreview_oss_gen() + "/file.mp3");
            }
        } else {
            builder.setVideoList(bean, mZjyResource.getUrls());
        }
        // Stored studied seconds become milliseconds, e.g. 90 gives a start position of 90000.
        builder.setStartPosition(1000 * mZjyResource.getStuStudyNewlyTime());
        // Creating the client with mCallBack is what connects the playback events above to this
        // fragment.
        mVideoClient = new VideoClient(mPlayerView, builder.build(), getContext(), mCallBack);
    }

    @Override
    public void getQuestionInfoSuccess(BeanQuesionPrompt bean) {
        BeanQuesionPrompt.QuestionBean questionBean = bean.getQuestion();
        // Collects every option the user has tapped, once each; only those still checked at commit
        // form the answer.
        List<BeanQuesionPrompt.QuestionBean.AnswerListBean> choose = new ArrayList<>();
        // Any earlier dialog is closed first, so only one question dialog is open at a time.
        if (videoDialog != null) {
            videoDialog.dismiss();
            videoDialog = null;
        }
        videoDialog = new VideoDialog<BeanQuesionPrompt.QuestionBean.AnswerListBean>(mContext,
                new VideoDialog.DialogDataListener<BeanQuesionPrompt.QuestionBean.AnswerListBean>() {
                    @Override
                    public void setDialogItem(BaseAdapter adapter, BaseViewHolder holder, BeanQuesionPrompt.QuestionBean.AnswerListBean item) {
                        ((HtmlView) holder.getView(R.id.content)).setText(item.getContent());
                        // True/false items are built below with sort orders 1 and 0; swapping them
                        // labels the order-1 item "A" and the order-0 item "B".
                        if (questionBean.getQuestionType() == 3) {//判断题 特殊处理 选项
                            int order = item.getSortOrder() == 0 ? 1 : 0;
                            holder.setText(R.id.sort_order, getOption(order) + ".");
                        } else {
                            holder.setText(R.id.sort_order, getOption(item.getSortOrder()) + ".");
                        }
                        CheckBox check = holder.getView(R.id.check);
                        check.setChecked(item.isChecked());
                        ((RelativeLayout) holder.getView(R.id.question_container)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Taps that come too fast are ignored.
                                if (!CommonUtil.isNotFastClick()) {
                                    return;
                                }
                                // Every type except 2 allows one choice, so all other options are
                                // unchecked first; type 2 keeps earlier selections.
                                if (questionBean.getQuestionType() != 2) {
                                    for (int i = 0; i < adapter.getData().size(); i++) {
                                        BeanQuesionPrompt.QuestionBean.AnswerListBean ite = (BeanQuesionPrompt.QuestionBean.AnswerListBean) adapter.getData().get(i);
                                        if (ite.getSortOrder() != item.getSortOrder()) {
                                            ite.setChecked(false);
                                        }
                                    }
                                }
                                // The new state is the inverse of what the checkbox currently
                                // shows; notifyDataSetChanged then redraws every row, including
                                // the ones just unchecked.
                                item.setChecked(!check.isChecked());
                                if (!choose.contains(item)) {
                                    choose.add(item);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });

                    }

                    @Override
                    public void setCommit(List<BeanQuesionPrompt.QuestionBean.AnswerListBean> data) {
                        // Checked sort orders are joined with a trailing comma, e.g. options 0 and
                        // 2 give "0,2,". With nothing checked a message is shown and the dialog
                        // stays open.
                        StringBuffer answer = new StringBuffer();
                        for (int i = 0; i < choose.size(); i++) {
                            BeanQuesionPrompt.QuestionBean.AnswerListBean bean = choose.get(i);
                            if (bean.isChecked()) {
                                answer.append(bean.getSortOrder()).append(",");
                            }
                        }
                        if (StringUtils.isEmpty(answer.toString())) {
                            showMessage("请选择答案");
                            return;
                        }
                        mPresenter.videoQuestionAnswer(answer.toString(), currentQues.getQuestionId(), mZjyResource.getCellId());
                    }
                });
        videoDialog.show();
        // The default label covers types other than 1 to 3.
        String type = "单选题";
        switch (questionBean.getQuestionType()) {
            case 1:
                type = "单选题";
                break;
            case 2:
                type = "多选题";
                break;
            // For type 3, the answer list is replaced with two fixed options before it is handed
            // to the dialog below.
            case 3://判断题
                type = "判断题";
                List<BeanQuesionPrompt.QuestionBean.AnswerListBean> list = new ArrayList<>();
                list.add(new BeanQuesionPrompt.QuestionBean.AnswerListBean(1, "正确"));
                list.add(new BeanQuesionPrompt.QuestionBean.AnswerListBean(0, "错误"));
                questionBean.setAnswerList(list);
                break;
        }
        videoDialog.setType(type);
        videoDialog.setTitle(questionBean.getTitle());
        videoDialog.setList(questionBean.getAnswerList());
    }

    private char getOption(int index) {
        // 65 is the code of 'A', so 0 maps to A, 1 to B, and so on.
        return (char) (65 + index);
    }


    /**
     * Builds layout params the size of the screen from the default display's metrics.
     */
    private void getLayoutParams() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        Objects.requireNonNull(wm).getDefaultDisplay().getMetrics(outMetrics);
        //按屏幕宽高创建布局参数
        vlp = new WindowManager.LayoutParams(outMetrics.widthPixels, outMetrics.heightPixels);
    }

    @Override
    public void videoQuestionAnswerSuccess(BeanQuestionAnswer bean) {
        // A right answer, or a wrong one whose play type is not 0, marks the question done and
        // resumes. A play type of 0 leaves it unmarked, so the same second triggers it again after
        // the rollback.
        if (bean.isIsRight()) {
            if (currentQues != null) {
                currentQues.setDoItBefore(true);
            }
            continuePlay();
        } else {
            if (bean.getPlayType() == 0) {//回退到指定位置
                createPop(bean);
            } else {//继续播放
                if (currentQues != null) {
                    currentQues.setDoItBefore(true);
                }
                continuePlay();
            }
        }

    }


    /**
     * Shows the wrong-answer popup with its animation. On dismissal it stops the animation, clears
     * the pending flag and resumes from the time given in the answer.
     */
    private void createPop(BeanQuestionAnswer bean) {
        VanishedPop popWindow = new VanishedPop(mContext, R.layout.res_dialog_wrong);
        ImageView img = popWindow.getView().findViewById(R.id.point);
        AnimationDrawable hide = (AnimationDrawable) img.getBackground();
        hide.start();
        // Set before showing so an onResume during the popup leaves playback paused.
        isRollbackPending = true;
        popWindow.show(mPlayerView);
        videoDialog.dismiss();
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hide.stop();
                isRollbackPending = false;
                // The view may already be unbound when the popup closes; then there is no player
                // to resume.
                if (mPlayerView == null) {
                    return;
                }
                continuePlay(bean.getTime());
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Only the loading page triggers a request. Audio categories skip the status call and go
     * straight to the direct URL.
     */
    @Override
    public void setCurrentPage(PageType page) {
        switch (page) {
            case loading:
                if (mZjyResource.getCategory().equals("mp3") || mZjyResource.getCategory().equals("音频")) {
                    //音频链接无需获取清晰度
                    getVideoStatusSuccess(null);
                } else {
                    // Only the part before the first "status" in the status URL is sent, e.g.
                    // "a/b/status" gives "a/b/".
                    mPresenter.getVideoStatus(mZjyResource.getUrls().getStatus().split("status")[0]);
                }
                break;
        }
    }

    /**
     * Resumes by clicking the start button of the visible player, so the player's own start
     * handling and callbacks run.
     */
    private void continuePlay() {
        if (videoDialog != null) {
            videoDialog.dismiss();
            videoDialog = null;
        }
        SampleCoverVideo player = (SampleCoverVideo) getCurPlay();
        player.getStartButton().performClick();
    }

    private void continuePlay(int seek) {
        if (videoDialog != null) {
            videoDialog.dismiss();
            videoDialog = null;
        }
        SampleCoverVideo player = (SampleCoverVideo) getCurPlay();
        // The seek is set before the click so the restarted playback begins at the rollback
        // position.
        mVideoClient.setSeekOnStart(seek, player);
        player.getStartButton().performClick();
    }

    /**
     * Returns true when a fullscreen player was closed, which the back button above relies on.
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
        // A fresh timestamp keeps time spent away from the screen out of the next study-time
        // report.
        mStudyTime = System.currentTimeMillis();
        // While a question dialog or the wrong-answer popup is showing, playback stays paused so
        // the question cannot be skipped.
        if (isRollbackPending || ((videoDialog != null) && videoDialog.isShowing())) {

        } else {
            continuePlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players held by the shared manager.
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        String key = event.getKey();
        // A download of the current resource starts only when this event key arrives.
        if ("ykt_start_download".equals(key)) {
            mUtils = new DownloadUtils(getContext(), mZjyResource);
            mUtils.download();
        }
    }


}
