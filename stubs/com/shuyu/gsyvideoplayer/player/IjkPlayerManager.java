// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from this project's callers.
// Plain stand-in: builds an IjkMediaPlayer (itself on Android's MediaPlayer) and applies the
// option models set on GSYVideoManager.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayerManager implements IPlayerManager {

    @Override
    public IMediaPlayer createPlayer(Context context, String url, Map<String, String> headers,
                                     List<VideoOptionModel> options) throws IOException {
        IjkMediaPlayer player = new IjkMediaPlayer();
        // GSYVideoManager starts playback itself once prepared.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        if (options != null) {
            for (VideoOptionModel option : options) {
                if (option.getValueType() == VideoOptionModel.VALUE_TYPE_INT) {
                    player.setOption(option.getCategory(), option.getName(), option.getValueInt());
                } else {
                    player.setOption(option.getCategory(), option.getName(), option.getValueString());
                }
            }
        }
        player.setDataSource(context, Uri.parse(url), headers);
        return player;
    }
}
