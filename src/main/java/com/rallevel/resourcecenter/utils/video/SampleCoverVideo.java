/*
 * Adds a download button to the inherited player's top bar. The button posts an EventBus event
 * rather than acting itself. Its visibility is remembered so that the separate fullscreen player
 * shows the same state.
 */
package com.rallevel.resourcecenter.utils.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.greenrobot.eventbus.EventBus;

/**
 * 带封面和清晰度切换的播放器，另有一个下载按钮：点击后发出 "ykt_start_download" 事件，
 * 由页面的 onEventMainThread 开始下载。
 */
public class SampleCoverVideo extends SimpleVideo {

    private ImageView mDownloadButton;

    private boolean mShowDownload;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mDownloadButton = new ImageView(context);
        mDownloadButton.setImageResource(android.R.drawable.stat_sys_download);
        // Converts 44 dp to pixels for the current screen; at a density of 2.0 this gives an 88 px
        // square.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        mTopContainer.addView(mDownloadButton, new LinearLayout.LayoutParams(size, size));
        // Stays hidden until showDownload(true) is called.
        mDownloadButton.setVisibility(GONE);
        mDownloadButton.setOnClickListener(v -> {
            MessageEvent event = new MessageEvent();
            // A new event is created for each click with only its key set; receivers match on this
            // key.
            event.setKey("ykt_start_download");
            EventBus.getDefault().post(event);
        });
    }

    public void showDownload(boolean show) {
        // Kept in a field because the fullscreen player is another instance, and its button starts
        // hidden.
        mShowDownload = show;
        mDownloadButton.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The player returned by super is cast and given this player's download state; a null
        // result is passed through unchanged.
        SampleCoverVideo video = (SampleCoverVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        if (video != null) {
            video.showDownload(mShowDownload);
        }
        return video;
    }
}
