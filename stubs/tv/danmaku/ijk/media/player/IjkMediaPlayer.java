// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), written from this project's callers.
// Plain stand-in: plays through Android's MediaPlayer. Options are kept per category; the ones
// MediaPlayer can honour are applied ("start-on-prepared", "enable-accurate-seek", "seek-at-start"),
// the rest (codec, probing, frame dropping) have no MediaPlayer counterpart and are only recorded.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.TimedText;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    /** FourCC 'RV32'. */
    public static final int SDL_FCC_RV32 = 0x32335652;

    private final MediaPlayer mPlayer = new MediaPlayer();
    private final Map<String, Object>[] mOptions;
    private float mSpeed = 1f;
    private boolean mReleased;

    private OnPreparedListener mOnPrepared;
    private OnCompletionListener mOnCompletion;
    private OnBufferingUpdateListener mOnBuffering;
    private OnSeekCompleteListener mOnSeekComplete;
    private OnVideoSizeChangedListener mOnSizeChanged;
    private OnErrorListener mOnError;
    private OnInfoListener mOnInfo;
    private OnTimedTextListener mOnTimedText;

    @SuppressWarnings("unchecked")
    public IjkMediaPlayer() {
        mOptions = new Map[5];
        for (int i = 0; i < mOptions.length; i++) {
            mOptions[i] = new HashMap<>();
        }
        mPlayer.setOnPreparedListener(mp -> {
            long seekAtStart = optionLong(OPT_CATEGORY_PLAYER, "seek-at-start", 0);
            if (seekAtStart > 0) {
                seekTo(seekAtStart);
            }
            if (optionLong(OPT_CATEGORY_PLAYER, "start-on-prepared", 1) != 0) {
                start();
            }
            if (mOnPrepared != null) mOnPrepared.onPrepared(this);
        });
        mPlayer.setOnCompletionListener(mp -> {
            if (mOnCompletion != null) mOnCompletion.onCompletion(this);
        });
        mPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (mOnBuffering != null) mOnBuffering.onBufferingUpdate(this, percent);
        });
        mPlayer.setOnSeekCompleteListener(mp -> {
            if (mOnSeekComplete != null) mOnSeekComplete.onSeekComplete(this);
        });
        mPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            // Always reports a 1:1 sample aspect ratio, because MediaPlayer gives only width and
            // height; ijkplayer passes the stream's own sarNum and sarDen here.
            if (mOnSizeChanged != null) mOnSizeChanged.onVideoSizeChanged(this, width, height, 1, 1);
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> mOnError != null && mOnError.onError(this, what, extra));
        mPlayer.setOnInfoListener((mp, what, extra) -> mOnInfo != null && mOnInfo.onInfo(this, what, extra));
        mPlayer.setOnTimedTextListener((MediaPlayer mp, TimedText text) -> {
            if (mOnTimedText != null) {
                mOnTimedText.onTimedText(this, text == null ? null : new IjkTimedText(text.getBounds(), text.getText()));
            }
        });
    }

    public void setOption(int category, String name, long value) {
        if (category >= 0 && category < mOptions.length) mOptions[category].put(name, value);
    }

    public void setOption(int category, String name, String value) {
        if (category >= 0 && category < mOptions.length) mOptions[category].put(name, value);
    }

    private long optionLong(int category, String name, long def) {
        Object v = mOptions[category].get(name);
        if (v instanceof Long) return (Long) v;
        if (v instanceof String) {
            try {
                return Long.parseLong((String) v);
            } catch (NumberFormatException ignored) {
            }
        }
        return def;
    }

    public void setAudioStreamType(int streamType) {
        mPlayer.setAudioStreamType(streamType);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        mPlayer.setDataSource(path);
    }

    /** Loads a source with HTTP headers, as the GSY player managers do. */
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        mPlayer.setDataSource(context, uri, headers);
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        mPlayer.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void setSurface(Surface surface) {
        if (!mReleased) mPlayer.setSurface(surface);
    }

    @Override
    public void prepareAsync() {
        mPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mPlayer.start();
        applySpeed();
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    @Override
    public void seekTo(long msec) {
        // Accurate seek is honoured only from API 26, where MediaPlayer has SEEK_CLOSEST. Below
        // API 26 the option is ignored and seekTo(int) lands on a sync frame, while ijkplayer
        // honours the option on any API level. The int cast also cuts positions beyond the int
        // range.
        if (Build.VERSION.SDK_INT >= 26 && optionLong(OPT_CATEGORY_PLAYER, "enable-accurate-seek", 0) != 0) {
            mPlayer.seekTo(msec, MediaPlayer.SEEK_CLOSEST);
        } else {
            mPlayer.seekTo((int) msec);
        }
    }

    @Override
    public boolean isPlaying() {
        return !mReleased && mPlayer.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return mReleased ? 0 : mPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mReleased ? 0 : mPlayer.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return mReleased ? 0 : mPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mReleased ? 0 : mPlayer.getVideoHeight();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mPlayer.setVolume(leftVolume, rightVolume);
    }

    /** Playback speed; needs API 23. Applied now if playing, otherwise at the next start. */
    public void setSpeed(float speed) {
        // Below API 23 the speed is stored but never applied, so playback stays at normal speed,
        // while ijkplayer sets its rate natively on any API level. A speed of zero or less is also
        // never applied.
        mSpeed = speed;
        if (isPlaying()) applySpeed();
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= 23 && mSpeed > 0) {
            PlaybackParams params = mPlayer.getPlaybackParams();
            // a player that has no parameters yet (Robolectric's) gets fresh ones
            if (params == null || params.getSpeed() != mSpeed) {
                mPlayer.setPlaybackParams((params == null ? new PlaybackParams() : params).setSpeed(mSpeed));
            }
        }
    }

    @Override
    public void release() {
        mReleased = true;
        mPlayer.release();
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletion = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBuffering = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekComplete = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnSizeChanged = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnError = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfo = listener;
    }

    @Override
    public void setOnTimedTextListener(OnTimedTextListener listener) {
        mOnTimedText = listener;
    }
}
