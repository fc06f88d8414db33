/*
 * Wraps one MediaPlayer for a single audio source and keeps its state in an AudioPlayStatus, and
 * each change is broadcast to a set of listeners. play() walks a fall-through switch from the
 * current status: a stopped player is reset, an unprepared or failed one loads its source through
 * initPrepareMedia, and a prepared paused one is started. Asynchronous preparation ends in
 * onPrepared, which starts playback and a main-thread Handler. The Handler reports progress every
 * 100 ms until pause, stop, completion or error removes its messages. When the last listener
 * unregisters, the MediaPlayer is released.
 */
package com.sybelio.library.audioplayer1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import com.sybelio.download.CacheResource;
import com.sybelio.library.audioplayer1.manager.AudioPlayerStatisticsManager;
import com.sybelio.logger.YrLogger;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.FileUtils;
import com.sybelio.utils.IOUtils;
import com.sybelio.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * 静态媒体播放器
 */
class AudioPlayerItem {

	private YrLogger mLogger = new YrLogger("AudioPlayerItem");
	private MediaPlayer mMediaPlayer;
	private String mPlayPath;
	private boolean mIsCycle;
	private float mVolume;
	private String mPlayUrl;
	// 播放进度回调时间间隔
	private static final int DELAY_TIME = 100;
	private static final int HANDLER_ID = 1;
	// 保证同一对象不会被注册多次，采用set
	private Set<OnAudioPlayListener> mPlayerObservers;
	private AudioPlayStatus mAudioPlayStatus;

	/**
	 * 播放对象前一个对象的播放状态
	 */
	private AudioPlayStatus mAudioPlayPreStatus;
	private boolean mIsPrepared;

	private int mSeekDuration;
	private float mTempo; //变速所用
	private boolean isSyncPrepared; //是否同步准备
	/**
	 * Reposts itself every 100 ms and reports only while playing; if the player throws, for
	 * instance after release, the catch skips the repost and the loop ends.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			try {
				if (mMediaPlayer.isPlaying()) {
					onPlayProgress(mPlayUrl, mMediaPlayer.getCurrentPosition(), mMediaPlayer.getDuration());
				}
				sendEmptyMessageDelayed(HANDLER_ID, DELAY_TIME);
			} catch (Exception e) {
			}

		}
	};

	/**
	 * mPlayPath starts equal to playUrl until play(path) or setPlayPath replaces it, while
	 * mPlayUrl stays the key passed to listeners; volume -1 and tempo 0 mean not set.
	 */
	public AudioPlayerItem(String playUrl, String playPath, boolean isCycle) {
		mMediaPlayer = new MediaPlayer();
		mPlayPath = null;
		mIsCycle = false;
		mVolume = -1.0f;
		mPlayUrl = null;
		mPlayerObservers = new HashSet<OnAudioPlayListener>();
		mAudioPlayStatus = AudioPlayStatus.Null;
		mAudioPlayPreStatus = AudioPlayStatus.Null;
		mIsPrepared = false;
		mPlayUrl = playUrl;
		mPlayPath = playUrl;
		mIsCycle = isCycle;
		isSyncPrepared = false;
		mSeekDuration = 0;
		mTempo = 0;
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mLogger.d("onCompletion");
				// Once the status is Complete, play() returns false without acting.
				if (mIsCycle == false) {
					setAudioPlayStatus(mPlayUrl, AudioPlayStatus.Complete);
					mHandler.removeMessages(HANDLER_ID);
				}
			}
		});
		mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				mLogger.d("onError");
				AudioPlayerStatisticsManager.onEvent("voice", "play2_failure", 30301, what + "==" + extra);
				setAudioPlayStatus(mPlayUrl, AudioPlayStatus.PlayError);
				mHandler.removeMessages(HANDLER_ID);
				// The source file at mPlayPath is deleted; returning false lets MediaPlayer go on
				// to call the completion listener as well.
				FileUtils.delFile(mPlayPath);
				return false;
			}
		});

		mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				try {
					// Only a first asynchronous preparation starts playback here:
					// initSyncPrepareMedia sets isSyncPrepared so its caller keeps control, and
					// mIsPrepared stops a second callback from restarting. Tempo is applied after
					// start so that setTempo takes its isPlaying branch.
					if (!mIsPrepared && !isSyncPrepared) {
						mIsPrepared = true;
						mMediaPlayer.start();
						setTempo(mTempo);
						setAudioPlayStatus(mPlayUrl, AudioPlayStatus.Play);
						mHandler.sendEmptyMessage(HANDLER_ID);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void setAudioPlayPreStatus(AudioPlayStatus audioPlayPreStatus) {
		mAudioPlayPreStatus = audioPlayPreStatus;
	}

	public AudioPlayStatus getAudioPlayPreStatus() {
		return mAudioPlayPreStatus;
	}

	public AudioPlayerItem(String playUrl, String playPath, boolean isCycle, SurfaceHolder vDisplay) {
		this(playUrl, playPath, isCycle);
		mMediaPlayer.setDisplay(vDisplay);
	}

	public AudioPlayerItem(String playUrl, String playPath, boolean isCycle, float volume) {
		this(playUrl, playPath, isCycle);
		mVolume = volume;
	}

	/**
	 * 注册播放状态回调观察者
	 */
	public void registerListener(OnAudioPlayListener listener) {
		// The Set ignores a listener registered twice, and null is dropped.
		if (listener != null) {
			mPlayerObservers.add(listener);
		}
	}

	/**
	 * 解除注册，如果注册列表为空则释放播放器
	 */
	public void unregisterListener(OnAudioPlayListener listener) {
		if (listener != null) {
			mPlayerObservers.remove(listener);
			// Releasing on the last removal leaves the MediaPlayer unusable, so this item must not
			// be played again afterwards.
			if (mPlayerObservers.size() == 0) {
				mHandler.removeMessages(HANDLER_ID);
				mMediaPlayer.release();
			}
		}
	}

	/**
	 * 获取当前播放位置
	 */
	public int getCurrentPosition() {
		try {
			// A paused or stopped player reports 0 rather than its position.
			if (mMediaPlayer.isPlaying()) {
				return mMediaPlayer.getCurrentPosition();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 获取当前总时间
	 */
	public int getDuration() {
		try {
			return mMediaPlayer.getDuration();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 获取播放链接
	 */
	public String getPlayUrl() {
		return mPlayUrl;
	}

	/**
	 * 获取播放状态
	 */
	public AudioPlayStatus getAudioPlayStatus() {
		return mAudioPlayStatus;
	}

	/**
	 * 设置播放状态
	 */
	public void setAudioPlayStatus(String playPath, AudioPlayStatus audioPlayStatus) {
		mLogger.d("setAudioPlayStatus : " + audioPlayStatus.toString());
		mAudioPlayStatus = audioPlayStatus;
		// The status is stored before notifying, so a listener that calls getAudioPlayStatus sees
		// the new value.
		for (OnAudioPlayListener observer : mPlayerObservers) {
			observer.onPlayState(playPath, mAudioPlayStatus);
		}
	}

	/**
	 * 当前播放进度
	 */
	private void onPlayProgress(String playPath, int currentPostion, int duration) {
		for (OnAudioPlayListener observer : mPlayerObservers) {
			observer.onPlayProgress(playPath, currentPostion, duration);
		}
	}

	/**
	 * 释放音频流
	 */
	public void release() {
		mMediaPlayer.release();
	}

	/**
	 * 播放方法，带参板
	 */
	public boolean play(String playPath, boolean isCycle) {
		mPlayPath = playPath;
		mIsCycle = isCycle;
		return play();
	}

	/**
	 * 播放方法，带参数版
	 */
	public boolean play(String playPath) {
		mPlayPath = playPath;
		return play();
	}

	/**
	 * 播放方法
	 */
	@SuppressWarnings("deprecation")
	public boolean play() {
		mLogger.d("play");
		try {
			// 为音频设置音量
			if (mVolume >= 0.0f) {
				// A negative volume, including the default -1, leaves the player's own volume
				// unchanged.
				mMediaPlayer.setVolume(mVolume, mVolume);
			}
			// 为音频设置变速度
			if (mTempo > 0) {
				setTempo(mTempo);
			}
			// Cases fall through. Stop resets and then reloads, while Null and PlayError record a
			// statistics event and then reload like the Buffer states. Every reloading path
			// reaches the Pause check, which does nothing right after a reload because
			// initPrepareMedia clears mIsPrepared, so onPrepared starts those instead. Example:
			// from Pause with a prepared player, it starts, applies a pending seek, sets Play and
			// begins progress ticks.
			switch (mAudioPlayStatus) {
				case Stop:
					// 停止态需先reset，再重新初始化
					mMediaPlayer.reset();
				case Null:
				case PlayError:
					AudioPlayerStatisticsManager.onEvent("voice", "play2_failure");
				case Buffer:
				case BufferComplete:
					// 读取流
					initPrepareMedia();
				case Pause:
					if (mIsPrepared && !mMediaPlayer.isPlaying()) {
						mMediaPlayer.start();
						// 如果用于音频在途中播放，需要先seek在设置状态
						if (mSeekDuration > 0) {
							mMediaPlayer.seekTo(mSeekDuration);
						}
						setAudioPlayStatus(mPlayUrl, AudioPlayStatus.Play);
						mHandler.sendEmptyMessageDelayed(HANDLER_ID, DELAY_TIME);
					}
				case Play:
					break;
				case BufferError:
				case Complete:
				default:
					return false;
			}

			// Transient audio focus is requested with no listener on every path that reaches here,
			// including an item that is already playing.
			AudioManager audioManager = (AudioManager) ContextProvider.getApplicationContext().getSystemService(
					Context.AUDIO_SERVICE);
			audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			AudioPlayerStatisticsManager.onEvent("voice", "play2_failure", 30301, e.toString());
			// Any exception marks PlayError and deletes the source file, so the next play() goes
			// through the PlayError case to initPrepareMedia.
			setAudioPlayStatus(mPlayUrl, AudioPlayStatus.PlayError);
			FileUtils.delFile(mPlayPath);

		}
		return false;
	}

	public void setPlayPath(String pathName) {
		mPlayPath = pathName;
	}

	/**
	 * 读取资源文件 保证进程读取文件
	 * @throws IllegalStateException
	 * @throws SecurityException
	 * @throws IllegalArgumentException
	 */
	public void initPrepareMedia() throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
		// 先判断是不是assets目录
		if (!Utils.isStringEmpty(mPlayPath) && mPlayPath.startsWith("file:///android_asset")) {
			AssetManager am = ContextProvider.getApplicationContext().getAssets();
			String audioName = mPlayPath.substring(mPlayPath.lastIndexOf("/") + 1);
			AssetFileDescriptor afd;
			try {
				YrLogger.e("ljfth", audioName);
				// openFd works only for assets stored uncompressed; otherwise the fallback copies
				// the asset into a cache file and plays that path.
				afd = am.openFd(audioName);
				mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
			} catch (Exception exception) {
				exception.printStackTrace();
				File file = CacheResource.getInstance().getCacheFile(audioName);
				InputStream in = am.open(audioName);
				FileOutputStream out = new FileOutputStream(file);
				IOUtils.copy(in, out);
				in.close();
				out.close();
				mMediaPlayer.setDataSource(file.getAbsolutePath());
			}
		} else if (!Utils.isStringEmpty(mPlayPath) && mPlayPath.startsWith("http")) {
			// URLs starting with http, https included, are handed to MediaPlayer to stream.
			mMediaPlayer.setDataSource(mPlayPath);
		} else {
			File file = new File(mPlayPath);
			FileInputStream fis = new FileInputStream(file);
			// available() serves as the length of the whole file.
			mMediaPlayer.setDataSource(fis.getFD(), 0, fis.available());
			fis.close();
		}
		mMediaPlayer.setLooping(mIsCycle);
		// Clearing both flags lets onPrepared start playback once the asynchronous prepare
		// finishes.
		mIsPrepared = false;
		isSyncPrepared = false;
		mMediaPlayer.prepareAsync();
	}

	/**
	 * 读取资源文件并同步准备
	 * @throws IllegalStateException
	 * @throws SecurityException
	 * @throws IllegalArgumentException
	 */
	public void initSyncPrepareMedia() throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
		// 先判断是不是assets目录
		if (!Utils.isStringEmpty(mPlayPath) && mPlayPath.startsWith("file:///android_asset")) {
			AssetManager am = ContextProvider.getApplicationContext().getAssets();
			String audioName = mPlayPath.substring(mPlayPath.lastIndexOf("/") + 1);
			AssetFileDescriptor afd;
			try {
				YrLogger.e("ljfth", audioName);
				afd = am.openFd(audioName);
				mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
			} catch (Exception exception) {
				exception.printStackTrace();
				File file = CacheResource.getInstance().getCacheFile(audioName);
				InputStream in = am.open(audioName);
				FileOutputStream out = new FileOutputStream(file);
				IOUtils.copy(in, out);
				in.close();
				out.close();
				mMediaPlayer.setDataSource(file.getAbsolutePath());
			}
		} else if (!Utils.isStringEmpty(mPlayPath) && mPlayPath.startsWith("http")) {
			mMediaPlayer.setDataSource(mPlayPath);
		} else {
			File file = new File(mPlayPath);
			FileInputStream fis = new FileInputStream(file);
			mMediaPlayer.setDataSource(fis.getFD(), 0, fis.available());
			fis.close();
		}
		mMediaPlayer.setLooping(mIsCycle);
		mIsPrepared = false;
		isSyncPrepared = true;
		// prepare() blocks until the player is ready; with isSyncPrepared set, onPrepared does not
		// start playback and mIsPrepared stays false.
		mMediaPlayer.prepare();
	}

	/**
	 * 暂停方法
	 */
	public boolean pause() {
		mLogger.d("pause");
		try {
			// pause throws in states where MediaPlayer forbids it, and the catch returns false
			// without changing the status.
			mMediaPlayer.pause();
			setAudioPlayStatus(mPlayUrl, AudioPlayStatus.Pause);
			mHandler.removeMessages(HANDLER_ID);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean stop() {
		mLogger.d("stop");
		try {
			mMediaPlayer.stop();
			setAudioPlayStatus(mPlayUrl, AudioPlayStatus.Stop);
			mHandler.removeMessages(HANDLER_ID);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 到相应时间播放起始点继续播放
	 */
	public boolean seekTo(int duration) {
		mLogger.d("seekTo");
		try {
			// The offset is kept even when nothing is playing, so play() seeks to it the next time
			// it starts a paused, prepared player.
			mSeekDuration = duration;
			if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
				mMediaPlayer.seekTo(duration);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();

		}
		return false;
	}

	public void setVolume(float volume) {
		mVolume = volume;
		if (mMediaPlayer != null) {
			// A negative value is still stored, and play() then treats it as not set.
			if (volume >= 0.0f) {
				mMediaPlayer.setVolume(volume, volume);
			}
		}
	}

	@SuppressLint("NewApi")
	public void setTempo(float tempo) {
		// Speeds of zero or below are ignored, and the last tempo is kept.
		if (tempo <= 0) {
			return;
		}
		mTempo = tempo;
		// PlaybackParams is used only above API 23; older systems keep normal speed but still
		// remember the tempo.
		if (mMediaPlayer != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(tempo));
			} else if (mIsPrepared) {
				mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(tempo));
				// Setting a non-zero speed on a prepared but idle player starts it, so it is
				// paused right away.
				mMediaPlayer.pause();
			}
		}
	}
}
