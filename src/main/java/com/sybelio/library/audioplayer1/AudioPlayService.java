/*
 * Runs as a started service that cannot be bound and turns click intents into calls on the shared
 * AudioPlayManager singleton. Each onStartCommand copies the path, click type, name and time
 * extras into fields. It then either toggles playback, or pauses and stops the service, or takes
 * no playback action. Every path except close and a null intent ends by registering the service as
 * a playback listener. onDestroy removes that registration and cancels the notification with the
 * fixed id.
 */
package com.sybelio.library.audioplayer1;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.sybelio.logger.YrLogger;

/**
 * 音频播放service 
 *
 */
public class AudioPlayService extends Service implements OnAudioPlayListener {

	private YrLogger mLogger = new YrLogger("AudioPlayService");

	
	/**
	 * Decides what playManager does with a toggle; it starts as Pause, so the first toggle asks
	 * the manager to play.
	 */
	private AudioPlayStatus mAudioPlayStatus = AudioPlayStatus.Pause;
	/**
	 *  1 播放暂停 2 播放播放 3消除通知
	 */
	public static final int AUDIO_TYPE_PLAY_STATE = 1;
	/**
	 * Type 2 has no case in onStartCommand, so it, like 0 when the extra is missing, only
	 * registers the listener.
	 */
	public static final int AUDIO_TYPE_PAUSE = 2;
	public static final int AUDIO_TYPE_CLOSE = 3;

	/**
	 * 当前播放的路径
	 */
	public static final String INTENT_CURRENT_PLAY_PATH = "intent_current_play_path";
	/**
	 * 当前播放点击的类型
	 */
	public static final String INTENT_CURRENT_CLICK_TYPE = "play_click_type";
	/**
	 * 通知栏显示的播放音频的名字
	 */
	public static final String INTENT_CURRENT_PLAY_NAME = "intent_current_play_name";
	/**
	 * 通知栏显示的播放音频的时间
	 */
	public static final String INTENT_CURRENT_CLICK_NAME_TIME = "intent_current_click_name_time";

	/**
	 * 通知栏notify的代号
	 */
	private static final int NOTFAY_ID = 7896;

	private NotificationManager mManager;

	private Notification mNotification;

	private int mCurrentIntentType;
	private String mCurrentPlayPath;
	private String mCurrentPlayName;
	private String mCurrentPlayNameTime;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// START_NOT_STICKY tells the system not to recreate the service after this stop.
		if (intent == null) {
			mManager.cancel(NOTFAY_ID);
			stopSelf();
			return START_NOT_STICKY;
		}
		mCurrentPlayPath = intent.getStringExtra(INTENT_CURRENT_PLAY_PATH);
		mCurrentIntentType = intent.getIntExtra(INTENT_CURRENT_CLICK_TYPE, 0);
		mCurrentPlayName = intent.getStringExtra(INTENT_CURRENT_PLAY_NAME);
		mCurrentPlayNameTime = intent.getStringExtra(INTENT_CURRENT_CLICK_NAME_TIME);

		switch (mCurrentIntentType) {
			case AUDIO_TYPE_PLAY_STATE:
				playManager();
				break;
			case AUDIO_TYPE_CLOSE:
				AudioPlayManager.getInstance().pause(mCurrentPlayPath);
				stopSelf();
				return START_NOT_STICKY;
		}
		// Reached for type 1, type 2 and any other value; START_REDELIVER_INTENT makes the system
		// resend the last intent if the process is killed, so its extras are read again.
		AudioPlayManager.getInstance().registerListener(this);
		
		return START_REDELIVER_INTENT;
	}

	/**
	 * Play pauses the current path; Complete, the error states and Pause start it through
	 * playAndPausePre; BufferComplete does nothing.
	 */
	private void playManager() {
		switch (mAudioPlayStatus) {
			case Play:
				AudioPlayManager.getInstance().pause(mCurrentPlayPath);
				break;
			case Complete:
			case BufferError:
			case PlayError:
			case Pause:
				AudioPlayManager.getInstance().playAndPausePre(mCurrentPlayPath);
				break;
			case BufferComplete:
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mManager.cancel(NOTFAY_ID);
		AudioPlayManager.getInstance().unregisterListener(this);
	}

	@Override
	public void onPlayState(String playPath, AudioPlayStatus status) {
	}

	@Override
	public void onPlayProgress(String playPath, int currentPosition, int maxPosition) {
	}

	@Override
	public void onBufferProgress(String playPath, int percent) {
		
	}

}
