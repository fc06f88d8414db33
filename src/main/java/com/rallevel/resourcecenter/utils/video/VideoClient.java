/*
 * Sets up a SampleCoverVideo from a VideoBuilder. It collects the playback options, gives the
 * player its source list, sets the download button, max time, and the visibility of the title and
 * back button, wires the fullscreen button, and then applies the options with build. An empty
 * builder URL selects the builder's video list; otherwise the single URL becomes a one-entry list
 * named 标准. The option builder is kept after construction so that setSeekOnStart can change the
 * start offset and apply it again later.
 */
package com.rallevel.resourcecenter.utils.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.rallevel.resourcecenter.bean.SwitchVideoModel;
import com.seltavex.libraryframework.constant.FinalValue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoClient {

    /**
     * Kept as a field so that setSeekOnStart can change it after construction and rebuild.
     */
    GSYVideoOptionBuilder optionBuilder;

    /**
     * Weak, so a fullscreen tap after the context is gone is ignored.
     */
    private WeakReference<Context> context;

    SampleCoverVideo player;

    public VideoClient(SampleCoverVideo player,
                       VideoBuilder videoBuilder,
                       Context context,
                       GSYSampleCallBack callBack) {

        this.context = new WeakReference<>(context);
        optionBuilder = new GSYVideoOptionBuilder();
        this.player = player;
        optionBuilder.setVideoTitle(videoBuilder.getTitle())
                .setCacheWithPlay(videoBuilder.isCacheWithPlay())
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setSeekOnStart(videoBuilder.getStartPosition())
                .setShowFullAnimation(false)
                .setVideoAllCallBack(callBack)
                .setMapHeadData(FinalValue.extraHeaders)
                .setNeedLockFull(true);
        try {
            // A null or empty video list throws on this path. The exception is printed, and the
            // remaining setup still runs.
            if (TextUtils.isEmpty(videoBuilder.getUrl()))
            {
                optionBuilder.setUrl(videoBuilder.getVideoList().get(0).getUrl());
                player.setUp(videoBuilder.getVideoList(),
                        videoBuilder.isCacheWithPlay(),
                        videoBuilder.getTitle());
            }
            else {
                optionBuilder.setUrl(videoBuilder.getUrl());
                List<SwitchVideoModel> list = new ArrayList<>();
                list.add(new SwitchVideoModel("标准",videoBuilder.getUrl()));
                player.setUp(list,
                        videoBuilder.isCacheWithPlay(),
                        videoBuilder.getTitle());
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // This and the calls below run whether or not setting up the source succeeded.
        player.showDownload(videoBuilder.isShowDownloadButton());
        player.setMaxTime((int)videoBuilder.getMaxTime());
        player.getTitleTextView().setVisibility(videoBuilder.isShowTitle()?View.VISIBLE :View.GONE);
        player.getBackButton().setVisibility(videoBuilder.isShowBackButton()?View.VISIBLE :View.GONE);

        player.getFullscreenButton().setOnClickListener(v -> {
            resolveFullBtn(player);
        });

        // Build runs after setUp, so the option settings end up on the player last.
        optionBuilder.build(player);
    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        if (context != null && context.get() != null) {
            standardGSYVideoPlayer.startWindowFullscreen(context.get(), false, false );
        }
    }

    /**
     * Takes seconds and stores milliseconds: 90 becomes 90000. The options are then applied to the
     * player passed in, not to the stored field.
     */
    public void setSeekOnStart(long seekValue,SampleCoverVideo player){
        optionBuilder.setSeekOnStart(seekValue*1000);
        optionBuilder.build(player);
    }
}
