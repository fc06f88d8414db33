/*
 * Records microphone audio as 16-bit PCM on the AsyncTask background thread and hands each chunk
 * to a private HandlerThread. On that thread the chunk goes to the PCM callback, is encoded to
 * Opus with AudioTool, and, when VAD is enabled, is checked by voice activity detection, which can
 * end the recording. The recording loop sends messages 0, 1 and 2 to one looper, so they run in
 * that order: tool init, one message per chunk, then tool exit. The volatile mRecordStatus, shared
 * by both threads, keeps the read loop running, and mErrorMessage carries the outcome that
 * onPostExecute reports to the observer.
 */
package com.sybelio.library.engine.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.A17zuoye.voicetool.AudioTool;
import com.sybelio.library.engine.utils.Utils;
import com.sybelio.logger.upload.LogHandlerManager;

import java.util.HashMap;
import java.util.Map;

public class YQRecordToOpusTask extends YQRecordAsyncTask {
    private static final int OPUS_FRAME = 640;
    public static final int SAMPLE_44100_RATE = 44100;
    private static final int SAMPLE_16000_RATE = 16000;
    /**
     * Defaults are 16000 Hz mono; only 44100 Hz and stereo get extra AudioTool configuration in
     * message 0. The setters must run before execution because downloadResource and message 0 read
     * these values.
     */
    private int mSampleRate = SAMPLE_16000_RATE;
    private int mChannel = AudioFormat.CHANNEL_IN_MONO;

    private RecordStatusCode mErrorMessage = new RecordStatusCode();
    private boolean mHasSucceeded = false;

    private IYQRecordObserver mDownloadObserver;
    /**
     * Volatile because stopRecord can be called from the handler thread (VAD) or another thread,
     * while the background loop reads it on each pass.
     */
    private volatile RecordStatus mRecordStatus = RecordStatus.Null;
    private long mStartTime = 0;

    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Read and written only on the handler thread; once message 2 sets it, any later chunk message
     * is ignored instead of being encoded after opus_exit.
     */
    private boolean isOpusToolFinish = false;

    public YQRecordToOpusTask(IYQRecordObserver downloadObserver) {
        mDownloadObserver = downloadObserver;
        // The looper thread starts here and lives until release() quits it, so every message this
        // task sends runs on one thread.
        handlerThread = new HandlerThread("handlerThread");
        try {
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper()) {
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                    case 0:
                        // Message 0 initialises the encoder and, if enabled, VAD before any chunk
                        // is processed, then applies channel and rate settings.
                        AudioTool.opus_init(0);
                        isOpusToolFinish = false;
                        if (mVadEnable) {
                            // The VAD lead and trailing times are passed in seconds, e.g.
                            // mVadBeforeMs of 500 becomes 0.5.
                            AudioTool.vad_init((double) mVadBeforeMs / 1000d, (double) mVadAfterMs / 1000d, 0);
                        }

                        if (mVadEnable && mChannel == AudioFormat.CHANNEL_IN_STEREO) {
                            AudioTool.vad_set_chan(2);
                        }
                        if (mVadEnable && mSampleRate == SAMPLE_44100_RATE) {
                            AudioTool.vad_set_freq(SAMPLE_44100_RATE);
                        }
                        if (mChannel == AudioFormat.CHANNEL_IN_STEREO) {
                            AudioTool.opus_set_chan(2);
                        }
                        if (mSampleRate == SAMPLE_44100_RATE) {
                            AudioTool.opus_set_freq(SAMPLE_44100_RATE);
                        }
                        break;
                    case 1:
                        // Message 1 carries one copied PCM chunk; the raw PCM goes to the callback
                        // first, then the encoded bytes.
                        if (msg.obj instanceof byte[] && !isOpusToolFinish) {
                            byte[] data = (byte[]) msg.obj;
                            int dataCount = data.length;
                            try {
                                if (callBack != null) {
                                    callBack.onPcmData(data, 0, dataCount);
                                }
                                byte[] opusdata = AudioTool.encode_pcm(data, dataCount);
                                if (callBack != null) {
                                    // Encoder output of length zero is not forwarded to the
                                    // callback.
                                    if (opusdata.length > 0) {
                                        callBack.onOpusData(opusdata, 0, opusdata.length);
                                    }
                                }
                                if (mVadEnable) {
                                    int vadrlt = AudioTool.vad_cal(data, dataCount);
                                    // A VAD result of 1 or 2 only flips the status to Stop; the
                                    // read loop notices on its next pass, releases the recorder
                                    // and queues message 2.
                                    if (vadrlt == 1 || vadrlt == 2) {
                                        // stop recording on this VAD result
                                        stopRecord();
                                        return;
                                    }
                                }
                            } catch (Exception excption) {
                                excption.printStackTrace();
                            }
                        }
                        break;
                    case 2:
                    	// Message 2 marks the tool finished before exit so later chunk messages
                    	// are skipped.
                    	isOpusToolFinish = true;
                        AudioTool.opus_exit(0);
                        if (mVadEnable) {
                            AudioTool.vad_exit();
                        }
                        break;
                    }
                }

            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopRecord() {
        mRecordStatus = RecordStatus.Stop;
    }

    @Override
    public void release() {
        super.release();
        try {
            // Quitting the looper ends the handler thread; messages still queued are not processed
            // afterwards.
            handlerThread.quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public RecordStatus getRecordStatus() {
        return mRecordStatus;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the UI thread after doInBackground; the callback hears the end before the
        // observer hears success or error.
        super.onPostExecute(result);
        if(callBack != null){
            callBack.onRecordEnd();
        }
        if (!mHasSucceeded)
            mDownloadObserver.onRecordError(mErrorMessage);
        else
            mDownloadObserver.onRecordCompleted();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mStartTime = 0;
        mRecordStatus = RecordStatus.Start;
        // Clears any queued init, chunk or exit messages so none are left over when a new
        // recording starts.
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.removeMessages(2);
        // Code 0 means no error so far; downloadResource treats any other value set during
        // recording as failure.
        mErrorMessage.setStatusCode(0);
        if(callBack != null){
            callBack.onRecordBegin();
        }
    }

    @Override
    protected Void doInBackground(String... params) {
        return downloadResource();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // progress[0] is the volume that Utils.getVolume computed for the latest chunk.
        mDownloadObserver.onRecordVolume(progress[0]);
        super.onProgressUpdate(progress);
    }

    private Void downloadResource() {
        try {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
            int intSize = AudioRecord.getMinBufferSize(mSampleRate, mChannel, AudioFormat.ENCODING_PCM_16BIT);

            // A negative minimum buffer size means the rate and channel settings cannot be
            // recorded, so the task fails with 33009 without creating a recorder.
            if (intSize < 0) {
                mErrorMessage.setStatusCode(33009);
                return null;
            }
            // Doubled for headroom, e.g. a minimum of 1280 bytes gives a 2560-byte recorder buffer
            // and read buffer.
            intSize = intSize * 2;
            AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate, mChannel,
                    AudioFormat.ENCODING_PCM_16BIT, intSize);
            // each read buffer byte[] size
            byte[] buffer = new byte[intSize];
            if (mChannel == AudioFormat.CHANNEL_IN_STEREO) {
                // each read buffer byte[] size
                buffer = new byte[intSize];
            }
            int recordVoice = 0;
            try {
                mStartTime = System.currentTimeMillis();
                try {
                    try {
                        // Init is queued before recording starts, so it runs ahead of every chunk.
                        // If startRecording throws, the status becomes Stop, the loop is skipped,
                        // and the finally block still releases the recorder and queues exit.
                        handler.sendEmptyMessage(0);
                        recorder.startRecording();
                    } catch (Throwable t) {
                        mErrorMessage.setStatusCode(33004);
                        mRecordStatus = RecordStatus.Stop;
                    }
                    while (mRecordStatus == RecordStatus.Start) {
                        int isRcordSuccess = recorder.read(buffer, 0, buffer.length);
                        // A negative read result ends the loop: ERROR_INVALID_OPERATION maps to
                        // 33001 and any other error maps to 33006.
                        if (isRcordSuccess < 0) {
                            if (isRcordSuccess == AudioRecord.ERROR_INVALID_OPERATION) {
                                mErrorMessage.setStatusCode(33001);
                            } else {
                                mErrorMessage.setStatusCode(33006);
                            }
                            break;
                        }

                        if (isRcordSuccess != 0) {
                            try {
                                try {
                                    // Copied because the handler processes chunks asynchronously
                                    // while the next read overwrites buffer.
                                    byte[] byteData = new byte[isRcordSuccess];
                                    System.arraycopy(buffer, 0, byteData, 0, isRcordSuccess);
                                    Message msg = handler.obtainMessage(1, byteData);
                                    handler.sendMessage(msg);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    mErrorMessage.setStatusCode(33005);
                                    break;
                                }
                                int progress = Utils.getVolume(buffer, isRcordSuccess);
                                publishProgress(progress);

                                // recordVoice stays 0 until a chunk with non-zero volume arrives.
                                if (recordVoice == 0) {
                                    recordVoice = progress;
                                }
                            } catch (Throwable e) {
                                mErrorMessage.setStatusCode(33006);
                                break;
                            }
                        }
                        // For the first 2000 ms reading continues regardless; after that, if every
                        // volume so far was 0, e.g. a muted microphone, the task fails with 33001.
                        if (System.currentTimeMillis() - mStartTime < 2000) {
                            continue;
                        }
                        // no voice captured within the first two seconds
                        if (recordVoice == 0) {
                            mErrorMessage.setStatusCode(33001);
                            break;
                        }
                    }
                } finally {
                    // Runs on every exit from the loop, including breaks and exceptions, so the
                    // recorder is always released and the tool exit is queued.
                    if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        recorder.stop();
                    }
                    recorder.release();
                    handler.sendEmptyMessage(2);
                }
            } finally {
                // Status becomes Stop even when an exception escapes, so getRecordStatus reports
                // the end.
                mRecordStatus = RecordStatus.Stop;
            }

            if (mErrorMessage.getStatusCode() != 0) {
                mHasSucceeded = false;
                return null;
            }
            // With no error recorded, code 1 marks success for onPostExecute.
            mErrorMessage.setStatusCode(1);
            mHasSucceeded = true;
            return null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mErrorMessage.setStatusMessage("Record resource startRecording invalid");
            mErrorMessage.setStatusCode(33001);

            // Reporting the log event is wrapped in its own try, so a failure while logging cannot
            // change the 33001 status already set.
            try {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("etc", com.sybelio.utils.Utils.getMessageInfoFromThrowable(e).substring(0, 1000));
                LogHandlerManager.onEventRealTime("RecordModule", "RecordErrorOp", map);
            } catch (Exception et) {
                et.printStackTrace();
            }
        } catch (Exception o) {
            o.printStackTrace();
            mErrorMessage.setStatusMessage("Other exception");
            mErrorMessage.setStatusCode(33006);
        }

        return null;
    }

    @Override
    public void setSampleRate(int sampleRate) {
        // Takes effect only for a recording started after this call.
        mSampleRate = sampleRate;
    }

    @Override
    public void setChannel(int channel) {
        mChannel = channel;
    }

}
