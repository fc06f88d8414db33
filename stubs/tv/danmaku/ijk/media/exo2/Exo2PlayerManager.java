// Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2), written from this project's callers.
// Plain stand-in: there is no ExoPlayer here; this manager plays through Android's MediaPlayer
// (via IjkMediaPlayer) and, like an ExoPlayer manager, does not read ijk option models.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class Exo2PlayerManager implements IPlayerManager {

    @Override
    public IMediaPlayer createPlayer(Context context, String url, Map<String, String> headers,
                                     List<VideoOptionModel> options) throws IOException {
        IjkMediaPlayer player = new IjkMediaPlayer();
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        player.setDataSource(context, Uri.parse(url), headers);
        return player;
    }
}
