/*
 * Relays audio commands from a caller to the shared AudioPlayManager, keyed by URL or by a JSON
 * description, and turns player and download events back into callback arrays of {url, status,
 * seconds, seconds}. The constructor registers the bridge as a player listener, and release()
 * undoes it, so events arrive only between those two calls. Load requests go either to the prepare
 * listener's local copy or to CacheResource, which reports back through the GetResourcesObserver
 * methods. Player states and download failures are translated into status strings, some named and
 * some numeric codes, and sent to the load or play callback.
 */
package com.sybelio.library.audioplayer1.bridge;

import android.content.Context;
import android.media.AudioManager;

import com.sybelio.download.CacheResource;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.audioplayer1.AudioPlayManager;
import com.sybelio.library.audioplayer1.AudioPlayStatus;
import com.sybelio.library.audioplayer1.OnAudioPlayListener;
import com.sybelio.library.audioplayer1.OnPerpareLoadedListener;
import com.sybelio.library.audioplayer1.constant.MultiAudioBean;
import com.sybelio.logger.YrLogger;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.GsonUtils;
import com.sybelio.utils.Utils;

public class AudioPlay1Bridge implements IPlay1Interface, IMultiPlay1Interface, OnAudioPlayListener, GetResourcesObserver {
    /**
     * Status strings sent as the second element of the callback array. The two DOWN values go to
     * the load callback and the PLAY values go to the play callback.
     */
    private static final String AUDIO_DOWN_ING = "loading";
    private static final String AUDIO_DOWN_END = "loaded";
    private static final String AUDIO_PLAY_INIT = "init";
    private static final String AUDIO_PLAY_ING = "playing";
    private static final String AUDIO_PLAY_PAUSE = "paused";
    private static final String AUDIO_PLAY_ENDED = "ended";
    private static final String AUDIO_PLAY_STOP = "stop";
    private IAudioPlayer1BridgeCallBack mCallBack;
    private OnPerpareLoadedListener mPerpareLoadedListener;
    private AudioManager mAudioManager;
    /**
     * Set once the low-volume warning has fired and never reset, so onVolumeTooSmall is raised at
     * most once per bridge instance.
     */
    private boolean mIsNotice = false;
    /**
     * When false, a Stop state from the player is reported as "ended" instead of "stop".
     */
    private boolean mCallBackStopState = true;
    
    public AudioPlay1Bridge(IAudioPlayer1BridgeCallBack mCallBack, boolean mCallBackStopState){
    	this.mCallBack = mCallBack;
    	this.mCallBackStopState = mCallBackStopState;
        mAudioManager = (AudioManager) ContextProvider.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Until release() is called, this bridge keeps receiving player events from the shared
        // manager.
        AudioPlayManager.getInstance().registerListener(this);
    }

    public void setOnPerpareLoadedListener(OnPerpareLoadedListener listener) {
        mPerpareLoadedListener = listener;
        // The listener is kept here for loadAudio's local-source check and is also handed to the
        // manager.
        AudioPlayManager.getInstance().setOnPerpareLoadedListener(listener);
    }

    public void stopAllAudios(){
    	AudioPlayManager.getInstance().stopAllAudio();
    }
    
    @Override
    public void playAudio(String audioString) {
       // A false result is reported as play status "30303" with zero times.
       boolean isPlaying = AudioPlayManager.getInstance().playAndStopPre(audioString);
        if (isPlaying == false){
        	callBackPlayProgress(audioString, "30303",0,0);
        }
    }
    
    @Override
    public void playAudioControl(String audioString) {
    	// audioString is JSON decoded into MultiAudioBean. isStopPre decides whether earlier audio
    	// is stopped first, and isLoop and volume are passed through unchanged.
    	MultiAudioBean multiAudioBean = GsonUtils.getGsson().fromJson(audioString,MultiAudioBean.class);
    	if(multiAudioBean.isStopPre){
    		AudioPlayManager.getInstance().playAndStopPre(multiAudioBean.url, multiAudioBean.isLoop, multiAudioBean.volume);
    	}else{
    		AudioPlayManager.getInstance().play(multiAudioBean.url, multiAudioBean.isLoop, multiAudioBean.volume);
    	}
    }
    
    @Override
    public void stopAudio(String audioString) {
        AudioPlayManager.getInstance().stop(audioString);
    }

    @Override
    public void pauseAudio(String audioString) {
        AudioPlayManager.getInstance().pause(audioString);
    }

    @Override
    public void seekAudio(String audioString, float time) {
        // Seconds from the caller become whole milliseconds, truncated toward zero: 2.5 gives
        // 2500, and 1.0004 gives 1000.
        AudioPlayManager.getInstance().seekTo(audioString, (int)(time * 1000));
    }

    @Override
    public void loadAudio(String audioString) {
        // A source that the prepare listener recognises as local is copied into the cache.
        // Otherwise CacheResource fetches it with this bridge as its GetResourcesObserver, so
        // completion and failure come back through onResourcesCompleted and onResourcesError.
        if (mPerpareLoadedListener != null && mPerpareLoadedListener.perparedLocalSource(audioString)) {
            mPerpareLoadedListener.copySourceToCache(this, audioString);
        } else {
            CacheResource.getInstance().getCacheResource(this, audioString);
        }
    }

    @Override
    public void setAudioVolume(String audioString, float value) {
        AudioPlayManager.getInstance().setVolume(audioString, value);
    }

    /**
     * Call this when the bridge is discarded, because the constructor registered it with the
     * shared manager.
     */
    public void release() {
		AudioPlayManager.getInstance().unregisterListener(this);
	}

    // -------------------------------------------------------------------------------------------
    // ---- OnAudioPlayListener ----------------------------------------------------------------------------
    // -------------------------------------------------------------------------------------------
    @Override
    public void onPlayState(String url, AudioPlayStatus status) {
        // 空 url 时不需要处理
        if (Utils.isStringEmpty(url)) {
            return;
        }

        // Buffer errors are turned into numeric codes that downloadError translates for the load
        // callback, while the two play errors become "30301" and "30302" on the play callback.
        switch (status) {
            case Play:
                // Starting playback first marks loading as finished, then reports the play as
                // initialised.
                callBackLoadAudioProgress(url, AUDIO_DOWN_END,0,0);
                callBackPlayProgress(url, AUDIO_PLAY_INIT,0,0);
                if(!mIsNotice){
                	 int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                     int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // With a maximum of 15 and a current volume of 4, 4/15 ≈ 0.27 is below 0.3 and
                    // triggers the warning, while a current volume of 5 gives 0.33 and does not.
                    // The float cast keeps the division from truncating to 0.
                    if((currentVolume/(float)maxVolume)<0.3){
                    	mIsNotice = true;
                    	if(mCallBack != null){
                        	mCallBack.onVolumeTooSmall();
                        }
                    	
                    }
                }
                break;
            case Pause:
                YrLogger.d("PlayState", "-----AUDIO_PLAY_PAUSE");
                callBackPlayProgress(url, AUDIO_PLAY_PAUSE,0,0);
                break;
            case Complete:
                YrLogger.d("PlayState", "-----AUDIO_PLAY_ENDED");
                callBackPlayProgress(url, AUDIO_PLAY_ENDED,0,0);
                break;
            case Stop:
            	if(mCallBackStopState){
            		callBackPlayProgress(url, AUDIO_PLAY_STOP,0,0);
            	} else {
            		// 不回调 stop 时按播放结束回调
            		YrLogger.d("PlayState", "-----AUDIO_PLAY_ENDED");
            		callBackPlayProgress(url, AUDIO_PLAY_ENDED,0,0);
            	}
                break;
            case Buffer:
                callBackLoadAudioProgress(url, AUDIO_DOWN_ING,0,0);
                break;
            case BufferError:
                // For example, BufferErrorSpaceNoEnough becomes 2002, which downloadError turns
                // into "30100".
                downloadError(url, 2006);
                break;
            case BufferErrorFileNoFind:
                downloadError(url, 2004);
                break;
            case BufferErrorInStream:
                downloadError(url, 2005);
                break;
            case BufferErrorLockFile:
                downloadError(url, 2011);
                break;
            case BufferErrorSaveError:
                downloadError(url, 2008);
                break;
            case BufferErrorSpaceNoEnough:
                downloadError(url, 2002);
                break;
            
            case PlayError:
            	callBackPlayProgress(url, "30301",0,0);
            	 break;
            case PlayErrorNoFile:
            	callBackPlayProgress(url, "30302",0,0);
            	break;

            default:
                break;
        }
    }

    @Override
    public void onPlayProgress(String url, int time, int duration) {
    	
        if (Utils.isStringEmpty(url)) {
            return;
        }
        // Each tick is sent as "playing", with position and duration converted from milliseconds
        // to seconds.
        callBackPlayProgress(url, AUDIO_PLAY_ING, time, duration);
    }

    /**
     * Buffer percentages are not forwarded; loading shows only through the Buffer state.
     */
    @Override
    public void onBufferProgress(String url, int percent) {
    }

    // -------------------------------------------------------------------------------------------
    // ---- GetResourcesObserver -----------------------------------------------------------------------------
    // -------------------------------------------------------------------------------------------
    @Override
    public void onProgress(int progress, String url) {
    }

    @Override
    public void onResourcesCompleted(String url, CompletedResource completeResource) {
        callBackLoadAudioProgress(url, AUDIO_DOWN_END,0,0);
    }

    @Override
    public void onResourcesError(String url, StatusMessage errorMessage) {
        // The failure's status code goes through the same translation as the player's buffer
        // errors.
        downloadError(url, errorMessage.getStatusCode());
    }

    /**
     * Codes 2005 and 2011 both yield "30102". Any code not listed, including 2006 from
     * BufferError, yields "30103".
     */
    private void downloadError(String url, int errorCode) {
    	if (errorCode == 2002) {
            // 空间不足
    		callBackLoadAudioProgress(url, "30100",0,0);
        } else if (errorCode == 2004) {
        	callBackLoadAudioProgress(url, "30101",0,0);
        } else if (errorCode == 2005) {
        	callBackLoadAudioProgress(url, "30102",0,0);
        }else if (errorCode == 2011) {
        	callBackLoadAudioProgress(url, "30102",0,0);
        }else if (errorCode == 2008) {
        	callBackLoadAudioProgress(url, "30104",0,0);
        } else {
            // 下载错误
        	callBackLoadAudioProgress(url, "30103",0,0);
        }
    }

    /**
     * Both helpers build {url, status, playTime, duration} with the times divided by 1000f, so
     * 1500 ms arrives as 1.5. They differ only in which callback method receives the array, and
     * with a null callback the event is only logged.
     */
    private void callBackLoadAudioProgress(String url,String status,int playTime, int duration){
    	YrLogger.d("PlayState", playTime/1000f+"========"+duration/1000f);
    	Object[] parameters = {url, status, playTime/1000f, duration/1000f};
    	if(mCallBack != null){
    		mCallBack.onLoadProgressCallBack(parameters);
    	}
    }

    private void callBackPlayProgress(String url,String status,int playTime, int duration){
    	YrLogger.d("PlayState", playTime/1000f+"========"+duration/1000f);
    	Object[] parameters = {url, status, playTime/1000f, duration/1000f};
    	if(mCallBack != null){
    		mCallBack.onPlayProgressCallBack(parameters);
    	}
    }
}
