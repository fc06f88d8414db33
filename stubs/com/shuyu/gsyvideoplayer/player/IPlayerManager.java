// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from this project's callers.
// Plain stand-in: what PlayerFactory hands out; it builds a prepared-to-be player for one source.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IPlayerManager {
    /** Creates a player with its data source set; the caller adds listeners and calls prepareAsync. */
    IMediaPlayer createPlayer(Context context, String url, Map<String, String> headers,
                              List<VideoOptionModel> options) throws IOException;
}
