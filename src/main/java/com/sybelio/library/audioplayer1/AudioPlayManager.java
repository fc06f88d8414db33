package com.sybelio.library.audioplayer1;

import android.view.SurfaceHolder;

import com.sybelio.download.CacheResource;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.audioplayer1.manager.AudioPlayerStatisticsManager;
import com.sybelio.logger.YrLogger;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.Utils;
import com.sybelio.view.toast.YQZYToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p/>
 * 这个类其实就是一个存放AudioPlayItem的管理器，供外部进行播放\暂停\停止操作\更改音频速率\更改播放进度的操作。
 */
public class AudioPlayManager implements GetResourcesObserver, OnAudioPlayListener {

    /**
     * The map is keyed by the URL given to play or playVideo, and the download and item callbacks
     * look items up by that same key. Being static, it is shared by the single instance.
     */
    private static Map<String, AudioPlayerItem> sAudioMap = new ConcurrentHashMap<String, AudioPlayerItem>();

    private static AudioPlayManager mAudioPlayManager = null;

    private YrLogger mLogger = new YrLogger("AudioPlayManager");

    /**
     * Observers that receive every state, progress and buffer event forwarded from the items.
     */
    private Set<OnAudioPlayListener> mPlayerObservers = new HashSet<OnAudioPlayListener>();

    /**
     * 用于恢复的url，在playAndPausePreNeedRecover下才生效
     */
    private String mRecoverUrl;
    /**
     * The URL of the last play or playVideo call. It is cleared whenever any item completes, stops
     * or fails, and the *StopPre and *PausePre methods use it to find the previous track.
     */
    private String mCurrentUrl = "";


    /**
     * When this hook is set and its perparedLocalSource returns true for a URL, copySourceToCache
     * is called with this manager in place of CacheResource.getCacheResource.
     */
    private OnPerpareLoadedListener mPerpareLoadedListener;

    /**
     * URLs with this prefix skip the download step and are played directly.
     */
    private static final String FILE_HEADER = "file://";

    private AudioPlayManager() {
    }

    /**
     * Creates the single instance lazily; the method is synchronized so concurrent first calls
     * share one object.
     */
    public static synchronized AudioPlayManager getInstance() {
        if (mAudioPlayManager == null) {
            mAudioPlayManager = new AudioPlayManager();
        }
        return mAudioPlayManager;
    }

    @Override
    public void onResourcesCompleted(String url, CompletedResource completedResource) {
        if (Utils.isStringEmpty(url)) {
            return;
        }
        AudioPlayerItem item = sAudioMap.get(url);
        if (item != null) {
            // An item whose pre-status is Pause, set by playAndPausePre, does not start when its
            // download finishes. The mark is reset to Null, so a later completion plays as usual.
            if (item.getAudioPlayPreStatus() != AudioPlayStatus.Pause) {
                if (item.getAudioPlayStatus() == AudioPlayStatus.Buffer) {
                    // Buffer moves to BufferComplete before playback so that the end of the
                    // download is reported as its own state.
                    item.setAudioPlayStatus(url, AudioPlayStatus.BufferComplete);
                }
                // Playback uses the absolute path of the cached file, not the remote URL.
                item.play(completedResource.getCompleteFile().getAbsolutePath());
            } else {
                item.setAudioPlayPreStatus(AudioPlayStatus.Null);
            }
        }
    }

    @Override
    public void onResourcesError(String url, StatusMessage errorMessage) {
        if (Utils.isStringEmpty(url)) {
            return;
        }
        AudioPlayerItem item = sAudioMap.get(url);
        // The failure is recorded as a statistics event, with the code, URL and message joined by
        // underscores.
        AudioPlayerStatisticsManager.onEvent("voice", "download_failed", 0,
                errorMessage.getStatusCode() + "_" + url + "_" + errorMessage.getStatusMessage());
        if (item != null) {
            AudioPlayStatus audioPlayStatus = AudioPlayStatus.BufferError;
            // Only these four status codes mark the item BufferError; for any other download error
            // the item tries to play the URL itself.
            if (errorMessage != null && (errorMessage.getStatusCode() == 1003 || errorMessage.getStatusCode() == 2019
                    || errorMessage.getStatusCode() == 2007 || errorMessage.getStatusCode() == 2012)) {
                item.setAudioPlayStatus(url, audioPlayStatus);
            } else {
                item.play(url);
            }
        }
    }

    @Override
    public void onProgress(int progress, String url) {
        if (Utils.isStringEmpty(url)) {
            return;
        }
        AudioPlayerItem item = sAudioMap.get(url);
        if (item != null) {
            // Buffer progress is passed on only for URLs that already have an item.
            onBufferProgress(url, progress);
        }
    }

    public void registerListener(OnAudioPlayListener onAudioPlayListener) {
        if (onAudioPlayListener != null) {
            mPlayerObservers.add(onAudioPlayListener);
            // A newly registered listener is sent the current state of every item at once, plus
            // position and duration for items in Play or Pause, so it does not wait for the next
            // event.
            for (AudioPlayerItem item : sAudioMap.values()) {
                onAudioPlayListener.onPlayState(item.getPlayUrl(), item.getAudioPlayStatus());
                if (item.getAudioPlayStatus() != AudioPlayStatus.Play && item.getAudioPlayStatus() != AudioPlayStatus.Pause) {
                    continue;
                }
                onAudioPlayListener.onPlayProgress(item.getPlayUrl(), item.getCurrentPosition(), item.getDuration());
            }
        }
    }

    public void unregisterListener(OnAudioPlayListener onAudioPlayListener) {
        if (onAudioPlayListener != null) {
            mPlayerObservers.remove(onAudioPlayListener);
        }
    }

    /**
     * Null is returned both for an empty URL and for a URL with no item, which includes items
     * already removed after Complete, Stop or a play error.
     */
    public AudioPlayStatus getStatus(String url) {
        if (Utils.isStringEmpty(url)) {
            return AudioPlayStatus.Null;
        }
        AudioPlayerItem item = sAudioMap.get(url);
        if (item == null) {
            return AudioPlayStatus.Null;
        } else {
            return item.getAudioPlayStatus();
        }

    }

    public boolean playAndStopPre(String url) {
        synchronized (sAudioMap) {
            // The previous track is stopped only when it differs from the new URL; replaying the
            // same URL leaves it running and lets play reuse its item.
            if (!Utils.isStringEquals(url, mCurrentUrl)) {
                stop(mCurrentUrl);
            }
        }

        return play(url);
    }

    public boolean playAndStopPre(String url, boolean isCycle) {
        // This form passes volume -1, which play applies to the item as given.
        return playAndStopPre(url, isCycle, -1);
    }

    public boolean playAndStopPre(String url, boolean isCycle, float db) {
        synchronized (sAudioMap) {
            if (!Utils.isStringEquals(url, mCurrentUrl)) {
                stop(mCurrentUrl);
            }
        }
        return play(url, isCycle, db);
    }

    public boolean playAndPausePre(String url) {
        synchronized (sAudioMap) {
            if (!Utils.isStringEquals(url, mCurrentUrl)) {
                // The previous item is marked with pre-status Pause before it is paused, so
                // onResourcesCompleted will not start it if its download finishes later.
                setItemPreStatus(mCurrentUrl, AudioPlayStatus.Pause);
                pause(mCurrentUrl);
            }
        }
        return play(url);
    }

    public int getAudioPlayDuration(String url) {
        int duration = 0;
        if (Utils.isStringEmpty(url)) {
            return duration;
        }

        AudioPlayerItem item;
        item = sAudioMap.get(url);
        // For an unknown URL a throwaway item is built, never added to the map, and prepared
        // synchronously from the cached file to read its length. A missing cache file shows a
        // toast and returns 0, and a failed prepare also returns 0.
        if (item == null) {
            item = new AudioPlayerItem(url, null, false);
            File file = CacheResource.getInstance().getCacheFile(url);
            if (file != null) {
                item.setPlayPath(file.getAbsolutePath());
                try {
                    item.initSyncPrepareMedia();
                    duration = item.getDuration();
                } catch (Exception e) {
                    duration = 0;
                }
            } else {
                YQZYToast.getCustomToast("找不到播放路径!").show();
            }
            return duration;
        }
        duration = item.getDuration();
        return duration;
    }

    public boolean playAndPausePreNeedRecover(String url) {
        if (Utils.isStringEmpty(url)) {
            return false;
        }
        // Marks url as the track to resume. While the mark is set, the end of any other item in
        // onPlayState, or a pauseAndRecover call on another URL, plays it again; its own end or
        // pause clears the mark.
        mRecoverUrl = url;
        return playAndPausePre(url);
    }

    public boolean pauseAndRecover(String url) {
        if (!Utils.isStringEmpty(mRecoverUrl)) {
            // Pausing the recover track itself clears the mark. Pausing any other URL first
            // replays the recover track, so mCurrentUrl ends up as the recover URL before url is
            // paused.
            if (mRecoverUrl.equals(url)) {
                mRecoverUrl = "";
            } else {
                play(mRecoverUrl);
            }
        }
        return pause(url);
    }

    public boolean play(String url) {
        return play(url, false);
    }

    public boolean play(String url, boolean isCycle, float volume) {
        if (Utils.isStringEmpty(url)) {
            return false;
        }

        synchronized (sAudioMap) {
            // mCurrentUrl is set before the item lookup, even when an existing item is only
            // reused.
            mCurrentUrl = url;
        }

        synchronized (sAudioMap) {
            AudioPlayerItem item = sAudioMap.get(url);
            // A new item is registered with this manager as its listener and marked Buffer. An
            // existing item is reset to Buffer only from Null or a buffer-error state, so a
            // playing or paused item keeps its status.
            if (item == null) {
                item = new AudioPlayerItem(url, null, isCycle, volume);
                item.registerListener(this);
                sAudioMap.put(url, item);
                item.setAudioPlayStatus(url, AudioPlayStatus.Buffer);
            } else if (item.getAudioPlayStatus() == AudioPlayStatus.Null || isBufferError(item)) {
                item.setAudioPlayStatus(url, AudioPlayStatus.Buffer);
            }

            // Volume is applied on every call, including the default -1 from the shorter
            // overloads.
            item.setVolume(volume);

            if (!url.startsWith(FILE_HEADER) && Utils.isValidUrl(url)) {
                if (mPerpareLoadedListener != null && mPerpareLoadedListener.perparedLocalSource(url)) {
                    mPerpareLoadedListener.copySourceToCache(this, url);
                } else {
                    CacheResource.getInstance().getCacheResource(this, url);
                }
            } else {
                /**
                 * 如果是播放本地文件,直接获取item进行播放就可以了
                 */
                item.play(url);
            }

            // true means the request was accepted, not that playback started; download and play
            // failures arrive later through onResourcesError and onPlayState.
            return true;
        }
    }

    public boolean play(String url, boolean isCycle) {
        return play(url, isCycle, -1);
    }

    public void setVolume(String url, float volume) {
        if (Utils.isStringEmpty(url)) {
            return;
        }
        synchronized (sAudioMap) {
            AudioPlayerItem item = sAudioMap.get(url);
            if (item != null) {
                item.setVolume(volume);
            }
        }
    }

    public boolean pause(String url) {
        if (Utils.isStringEmpty(url)) {
            return false;
        }
        synchronized (sAudioMap) {
            if (sAudioMap.get(url) != null) {
                mLogger.i("pause " + url);
                AudioPlayerItem item = sAudioMap.get(url);
                return item.pause();
            }
            return false;
        }
    }

    private void setItemPreStatus(String url, AudioPlayStatus preStatus) {
        if (Utils.isStringEmpty(url)) {
            return;
        }
        synchronized (sAudioMap) {
            if (sAudioMap.get(url) != null) {
                mLogger.i("pause " + url);
                AudioPlayerItem item = sAudioMap.get(url);
                item.setAudioPlayPreStatus(preStatus);
            }
        }
    }

    public boolean stop(String url) {
        if (Utils.isStringEmpty(url)) {
            return false;
        }
        synchronized (sAudioMap) {
            if (sAudioMap.get(url) != null) {
                mLogger.i("stop " + url);
                // The result is the item's own; onPlayState removes the item from the map when the
                // item reports Stop.
                return sAudioMap.get(url).stop();
            }
            return false;
        }
    }

    public boolean stopCurrent() {
        // mCurrentUrl is empty after any item ends, and in that case stop returns false.
        return stop(mCurrentUrl);
    }

    public void pauseAllAudio() {
        synchronized (sAudioMap) {
            Set<String> url = sAudioMap.keySet();
            if (url != null) {
                for (String itemUrl : url) {
                    AudioPlayerItem item = sAudioMap.get(itemUrl);
                    // Only items in Play are paused, and their pre-status is left unchanged.
                    if (item.getAudioPlayStatus() == AudioPlayStatus.Play) {
                        item.pause();
                    }
                }
            }
        }
    }

    public void stopAllAudio() {
        synchronized (sAudioMap) {
            Set<String> url = sAudioMap.keySet();
            Set<String> tmpSet = Collections.synchronizedSet(url);
            if (tmpSet != null) {
                for (String tmpUrl : tmpSet) {
                    AudioPlayerItem item = sAudioMap.get(tmpUrl);
                    // Each item is stopped and then detached from this manager, and the map is
                    // cleared only after the loop; mCurrentUrl is not reset here.
                    item.stop();
                    item.unregisterListener(this);
                }
                sAudioMap.clear();
            }
        }
    }

    public boolean seekTo(String url, int scalePercent) {
        if (Utils.isStringEmpty(url)) {
            return false;
        }
        synchronized (sAudioMap) {
            if (sAudioMap.get(url) != null) {
                AudioPlayerItem item = sAudioMap.get(url);
                return item.seekTo(scalePercent);
            } else {
                return false;
            }
        }
    }

    public void setTempo(String url, float scalePercent) {
        if (!Utils.isStringEmpty(url)) {
            synchronized (sAudioMap) {
                if (sAudioMap.get(url) != null) {
                    AudioPlayerItem item = sAudioMap.get(url);
                    item.setTempo(scalePercent);
                }
            }
        }
    }


    public ArrayList<String> isPlaying() {
        ArrayList<String> playList = new ArrayList<String>();
        synchronized (sAudioMap) {
            // Collects the URLs of items whose status is exactly Play, and returns an empty list
            // when there are none.
            for (AudioPlayerItem item : sAudioMap.values()) {
                if (item.getAudioPlayStatus() == AudioPlayStatus.Play) {
                    playList.add(item.getPlayUrl());
                }
            }
        }
        return playList;
    }

    @Override
    public void onPlayState(String localFilePath, AudioPlayStatus audioPlayStatus) {
        if (Utils.isStringEmpty(localFilePath)) {
            return;
        }
        // Observers receive every state change first, including the final ones handled below.
        for (OnAudioPlayListener audioPlayListener : mPlayerObservers) {
            audioPlayListener.onPlayState(localFilePath, audioPlayStatus);
        }
        // On Complete, Stop or either play error, mCurrentUrl is cleared whichever URL ended. The
        // item is then unregistered and removed, and the recover track is cleared if it is the one
        // that ended, otherwise replayed.
        if (audioPlayStatus == AudioPlayStatus.Complete || audioPlayStatus == AudioPlayStatus.Stop || isPlayError(audioPlayStatus)) {
            synchronized (sAudioMap) {
                mCurrentUrl = "";
            }
            synchronized (sAudioMap) {
                AudioPlayerItem tmpItem = sAudioMap.get(localFilePath);
                if (tmpItem != null) {
                    tmpItem.unregisterListener(this);
                    sAudioMap.remove(localFilePath);
                    if (!Utils.isStringEmpty(mRecoverUrl)) {
                        if (mRecoverUrl.equals(localFilePath)) {
                            mRecoverUrl = "";
                        } else {
                            // play creates a new item for mRecoverUrl if the old one was removed,
                            // and makes it the current URL.
                            play(mRecoverUrl);
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onPlayProgress(String localFilePath, int currentTime, int totalTime) {
        for (OnAudioPlayListener audioPlayListener : mPlayerObservers) {
            audioPlayListener.onPlayProgress(localFilePath, currentTime, totalTime);
        }
    }

    @Override
    public void onBufferProgress(String localFilePath, int bufferProgress) {
        for (OnAudioPlayListener audioPlayListener : mPlayerObservers) {
            audioPlayListener.onBufferProgress(localFilePath, bufferProgress);
        }
    }

    /**
     * 播放视频
     */
    public boolean playVideo(String url, SurfaceHolder surfaceHolder) {
        return playVideo(url, surfaceHolder, false);
    }

    /**
     * 播放视频
     */
    public boolean playVideo(String url, SurfaceHolder surfaceHolder, boolean isCycle) {
        if (Utils.isStringEmpty(url)) {
            return false;
        }

        synchronized (sAudioMap) {
            mCurrentUrl = url;

            AudioPlayerItem item = sAudioMap.get(url);
            if (item == null) {
                item = new AudioPlayerItem(url, null, isCycle, surfaceHolder);
                item.registerListener(this);
                sAudioMap.put(url, item);
                item.setAudioPlayStatus(url, AudioPlayStatus.Buffer);
            } else if (item.getAudioPlayStatus() == AudioPlayStatus.Null || item.getAudioPlayStatus() == AudioPlayStatus.BufferError) {
                item.setAudioPlayStatus(url, AudioPlayStatus.Buffer);
            }

            if (!url.startsWith(FILE_HEADER)) {
                CacheResource.getInstance().getCacheResource(this, url);
            } else {
                /**
                 * 如果是播放本地文件,直接获取item进行播放就可以了
                 */
                item.play(url);
            }
            return true;
        }
    }


    public boolean pauseCurrent() {
        return pause(mCurrentUrl);
    }

    private boolean isBufferError(AudioPlayerItem item) {
        // Six buffer-error states are counted, and play uses this check to decide whether an
        // existing item goes back to Buffer.
        return item.getAudioPlayStatus() == AudioPlayStatus.BufferError || item.getAudioPlayStatus() == AudioPlayStatus.BufferErrorSpaceNoEnough
                || item.getAudioPlayStatus() == AudioPlayStatus.BufferErrorFileNoFind || item.getAudioPlayStatus() == AudioPlayStatus.BufferErrorInStream
                || item.getAudioPlayStatus() == AudioPlayStatus.BufferErrorSaveError || item.getAudioPlayStatus() == AudioPlayStatus.BufferErrorLockFile;
    }

    private boolean isPlayError(AudioPlayStatus audioPlayStatus) {
        // Either play error ends an item in onPlayState, just as Complete and Stop do.
        return audioPlayStatus == AudioPlayStatus.PlayError || audioPlayStatus == AudioPlayStatus.PlayErrorNoFile;
    }

    public void setOnPerpareLoadedListener(OnPerpareLoadedListener listener) {
        // Passing null removes the hook, after which play always uses CacheResource for remote
        // URLs.
        mPerpareLoadedListener = listener;
    }

}
