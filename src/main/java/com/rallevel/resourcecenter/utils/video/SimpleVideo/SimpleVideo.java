/*
 * Extends the GSY standard player with three additions: a cover image, a list of named sources
 * that can be switched from a dialog, and a maximum time that only grows. setUp with a list stores
 * it and starts the entry at mSourcePosition, and the size label shows that entry's name. Tapping
 * the label opens the switch dialog, which releases the current player and, after 500 ms, sets up
 * the chosen URL and seeks back to where playback was. Going fullscreen builds a new instance that
 * receives this one's cover, list, label text and maxTime. Releasing the seek bar turns its 0–100
 * progress into milliseconds and reports the result to ScreenManager in seconds.
 */
package com.rallevel.resourcecenter.utils.video.SimpleVideo;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.bean.SwitchVideoModel;
import com.rallevel.resourcecenter.utils.video.SwitchVideoTypeDialog;
import com.drabelia.c30Online.screen.ScreenManager;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class SimpleVideo extends StandardGSYVideoPlayer {

    /**
     * Bound to the thumbImage view in init and filled by loadCoverImage.
     */
    ImageView mCoverImage;

    /**
     * The cover URL and default resource are kept so that startWindowFullscreen can load the same
     * cover into the new instance.
     */
    String mCoverOriginUrl;

    int mDefaultRes;

    private TextView mSwitchSize;

    /**
     * Index into mUrlList. setUp resets it to 0 when a new list is too short for it.
     */
    private int mSourcePosition = 0;

    private List<SwitchVideoModel> mUrlList = new ArrayList<>();

    /**
     * Holds the largest value ever passed to setMaxTime, starting at 0.
     */
    private int maxTime = 0;

    public SimpleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SimpleVideo(Context context) {
        super(context);
    }

    public SimpleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Both views come from the layout returned by getLayoutId, which super.init inflates.
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        mSwitchSize = (TextView) findViewById(R.id.switchSize);

        // 未开始、初始或出错状态下显示封面
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 ||
                        mCurrentState == 0 ||
                        mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        //设置使用EXO的player
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        // The click opens the switch dialog, which only appears once playback has started.
        mSwitchSize.setOnClickListener(view -> showSwitchDialog());

    }

    public TextView getmSwitchButton() {
        return mSwitchSize;
    }

    @Override
    public int getLayoutId() {
        return R.layout.res_video_layout_cover;
    }

    /**
     * 加载封面图片
     *
     * @param coverOriginUrl 封面地址
     * @param res            默认图片资源
     */
    public void loadCoverImage(String coverOriginUrl, int res) {
        mCoverOriginUrl = coverOriginUrl;
        mDefaultRes = res;
        if (!TextUtils.isEmpty(coverOriginUrl)) {
            // A null or empty URL leaves the image view unchanged, but the values are still
            // recorded.
            Rpicasso.getPicasso(mContext).load(coverOriginUrl).into(mCoverImage);
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The fullscreen player is a separate instance. Cover, source list (the same list object,
        // not a copy), current source name and max time are carried over. The name is carried over
        // only when the list has an entry at the current index.
        SimpleVideo simpleVideo = (SimpleVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        simpleVideo.loadCoverImage(mCoverOriginUrl, mDefaultRes);
        simpleVideo.mUrlList = mUrlList;
        if (mUrlList != null && mSourcePosition < mUrlList.size()) {
            simpleVideo.mSwitchSize.setText(mUrlList.get(mSourcePosition).getName());
        }
        simpleVideo.setMaxTime(maxTime);
        return simpleVideo;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        SimpleVideo simpleVideo = (SimpleVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy hides its start button and then drops the reference to it.
        simpleVideo.mStartButton.setVisibility(GONE);
        simpleVideo.mStartButton = null;
        return simpleVideo;
    }


    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxProgress) {
        // The value only ever increases: with maxTime 30, setMaxTime(20) keeps 30 and
        // setMaxTime(45) stores 45, and only the increase is logged.
        if (maxTime < maxProgress){
            this.maxTime = maxProgress;
            Log.e("onStopTrackingTouch: ",maxProgress+",");
        }
    }

    /**
     * 显示切换分辨率对话框
     */
    private void showSwitchDialog() {
        // Without prior playback or a non-empty list, the click does nothing.
        if (mHadPlay && mUrlList != null && mUrlList.size() > 0) {
            SwitchVideoTypeDialog switchVideoTypeDialog = new SwitchVideoTypeDialog(getContext());
            switchVideoTypeDialog.initList(mUrlList, new SwitchVideoTypeDialog.OnListItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    String name = mUrlList.get(position).getName();
                    // Choosing the entry already playing only shows a toast, and the player is
                    // left alone.
                    if (mSourcePosition != position) {
                        // 仅在播放或暂停状态下切换
                        if ((mCurrentState == 2
                                || mCurrentState == 5)) {
                            final String url = mUrlList.get(position).getUrl();
                            onVideoPause();
                            // The position is read after pausing and kept in a final local so the
                            // delayed runnable can seek back to it once the player is released.
                            final long currentPosition = mCurrentPosition;
                            getGSYVideoManager().releaseMediaPlayer();
                            cancelProgressTimer();
                            hideAllWidget();
                            // The label and mSourcePosition change at once, while the new source
                            // is set up 500 ms later with the current cache settings and title.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setUp(url, mCache, mCachePath, mTitle);
                                    setSeekOnStart(currentPosition);
                                    startPlayLogic();
                                    cancelProgressTimer();
                                    hideAllWidget();
                                }
                            }, 500);
                            mSwitchSize.setText(name);
                            mSourcePosition = position;
                        }
                    } else {
                        Toast.makeText(getContext(), "已经是 " + name, Toast.LENGTH_LONG).show();
                    }
                }
            });
            switchVideoTypeDialog.show();
        }
    }

    /**
     * Makes the protected setStateAndUi callable from outside the player.
     */
    public void setState(int state){
        this.setStateAndUi(state);
    }

    /**
     * 设置播放URL
     *
     * @param url           播放地址列表
     * @param cacheWithPlay 是否边播边缓存
     * @param title         title
     */
    public boolean setUp(List<SwitchVideoModel> url, boolean cacheWithPlay, String title) {
        // A null or empty list returns false without setting up a source.
        mUrlList = url;
        if (mUrlList == null || mUrlList.isEmpty()) {
            return false;
        }
        // Example: if position 2 was in use and the new list has 2 entries, playback restarts from
        // entry 0.
        if (mSourcePosition >= mUrlList.size()) {
            mSourcePosition = 0;
        }
        mSwitchSize.setText(mUrlList.get(mSourcePosition).getName());
        return setUp(mUrlList.get(mSourcePosition).getUrl(), cacheWithPlay, title);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Listeners hear of the seek before it happens, through the fullscreen or normal callback
        // depending on the current mode.
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (isIfCurrentIsFullscreen()) {
                Debuger.printfLog("onClickSeekbarFullscreen");
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                Debuger.printfLog("onClickSeekbar");
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        if (getGSYVideoManager() != null && mHadPlay) {
            try {
                // Example: progress 50 with a 120000 ms duration gives 60000 ms, so ScreenManager
                // receives 60.0 seconds. Any exception here is only logged.
                int time = seekBar.getProgress() * getDuration() / 100;
                getGSYVideoManager().seekTo(time);
                ScreenManager.videoSeek(time / 1000.0F);
            } catch (Exception e) {
                Debuger.printfWarning(e.toString());
            }
        }
        // The touch flag is cleared even when no seek was made.
        mHadSeekTouch = false;
    }
}
