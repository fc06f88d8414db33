/*
 * Sets up a SimpleVideo from a VideoBuilder. It gathers the playback options, hands the player its
 * source list, applies the max time and the visibility of the title and back button, wires the
 * fullscreen button, and only then applies the options with build. If the builder has no single
 * URL, its video list is used; otherwise the URL is wrapped in a one-entry list named 标准. The
 * context is held only weakly, so fullscreen is skipped once the context has been collected.
 */
package com.rallevel.resourcecenter.utils.video.SimpleVideo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.rallevel.resourcecenter.bean.SwitchVideoModel;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.seltavex.libraryframework.constant.FinalValue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SimpleVideoClient {

    /**
     * Held weakly so that this client does not keep the context alive.
     */
    private WeakReference<Context> context;

    public SimpleVideoClient(SimpleVideo player,
                             VideoBuilder videoBuilder,
                             Context context,
                             GSYSampleCallBack callBack){

        this.context = new WeakReference<>(context);
        GSYVideoOptionBuilder optionBuilder = new GSYVideoOptionBuilder();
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
            // With an empty URL, a null or empty video list throws here. The catch below prints
            // the error, and setup continues with max time, the buttons and build.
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
        // Always applied, even when setting up the source failed.
        player.setMaxTime((int)videoBuilder.getMaxTime());
        player.getTitleTextView().setVisibility(videoBuilder.isShowTitle()?View.VISIBLE:View.GONE);
        player.getBackButton().setVisibility(videoBuilder.isShowBackButton()?View.VISIBLE:View.GONE);

        player.getFullscreenButton().setOnClickListener(v -> {
            resolveFullBtn(player);
        });

        // Called last, so the option settings are applied after the player's own setUp.
        optionBuilder.build(player);
    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // If the context has been collected, the fullscreen tap does nothing.
        if (context != null && context.get() != null) {
            standardGSYVideoPlayer.startWindowFullscreen(context.get(), false, false );
        }
    }
}
