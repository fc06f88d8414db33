/*
 * Records 16-bit PCM from the microphone on the task's background thread and streams it to an Opus
 * encoder on a dedicated HandlerThread, which writes the encoded bytes to the given file and to
 * the callback. The recording loop runs until stopRecord changes the status, a read fails, or
 * three seconds pass with only zero volume, and it publishes each chunk's volume as progress.
 * Messages reach the encoder thread in order: 0 sets up the encoder, 1 carries a copied chunk, and
 * 2 shuts the encoder down after the file has been closed there. onPostExecute then reports
 * success or the status code set along the way to the observer, while encodeOpus is a separate
 * length-prefixed encoder with its own encoder instance.
 */
package com.sybelio.library.recordengine.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import cn.yunzhisheng.oraleval.sdk.OpusEncoder;

import com.A17zuoye.voicetool.AudioTool;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.recordengine.utils.RecordTool;
import com.sybelio.logger.YrLogger;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;

public class RecordToOpusTask extends RecordAsyncTask {
    /**
     * 勿动
     */
    private YrLogger mLogger = new YrLogger("RecordToMp3Task");

    /**
     * 采样率变量 默认赋值 16kHz
     */
    private int mSampleRate = SAMPLE_16000_RATE;

    /**
     * 录音声道变量 默认赋值 单声道
     */
    private int mChannel = AudioFormat.CHANNEL_IN_MONO;

    /**
     * 录音文件路径
     */
    private String mFilePath;

    /**
     * 录音异常情况
     */
    private StatusMessage mErrorMessage = new StatusMessage();

    /**
     * 录音是否成功
     */
    private boolean mHasSucceeded = false;

    /**
     * 录音状态
     */
    private RecordStatus mRecordStatus = RecordStatus.Null;
    /**
     * Wall-clock time when recording began; the silence check in the loop measures three seconds
     * from it.
     */
    private long mStartTime = 0;
    /**
     * Receives volume progress and the final success or error for the file path.
     */
    private GetResourcesObserver mDownloadObserver;
    /**
     * Used only by encodeOpus, not by the recording path, which encodes through AudioTool.
     */
    private OpusEncoder mOpusEncoder = new OpusEncoder();

    private static final int SAMPLE_16000_RATE = 16000;
    /**
     * Only this rate makes the encoder thread call opus_set_freq; any other rate leaves the
     * encoder at its initialized setting.
     */
    private static final int SAMPLE_44100_RATE = 44100;
    private static final int SPACE_FREE_SIZE = 1024 * 1024;

    /**
     * Opened by the recording thread, written on the encoder thread, and closed on whichever
     * thread runs the close runnable.
     */
    private FileOutputStream output = null;

    private HandlerThread handlerThread = new HandlerThread("handlerThread");
    /**
     * Bound to handlerThread's looper, so messages are handled one at a time in the order they
     * were sent.
     */
    private Handler handler = null;

    /**
     * The encoder thread is started here, so each task owns one thread until release quits it.
     */
    public RecordToOpusTask(GetResourcesObserver downloadObserver) {
        mLogger.e("RecordToMp3Task start");
        mDownloadObserver = downloadObserver;
        try {
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        // Sent before startRecording, so the encoder is set up before the first
                        // chunk message is handled.
                        case 0:
                            AudioTool.opus_init(0);

                            // Only CHANNEL_IN_STEREO switches the encoder to two channels; any
                            // other value keeps its default.
                            if (mChannel == AudioFormat.CHANNEL_IN_STEREO) {
                                AudioTool.opus_set_chan(2);
                            }

                            if (mSampleRate == SAMPLE_44100_RATE) {
                                AudioTool.opus_set_freq(SAMPLE_44100_RATE);
                            }
                            break;
                        case 1:
                            // Chunks still queued when the status turns Stop are still encoded and
                            // written; the file is closed only after them.
                            if (msg.obj instanceof byte[]) {
                                byte[] buffer = (byte[]) msg.obj;

                                try {
                                    byte[] opus = AudioTool.encode_pcm(buffer, buffer.length);
                                    if (null != output) {
                                        output.write(opus, 0, opus.length);
                                    }
                                    if (callBack != null) {
                                        callBack.opusCallBack(opus, 0, opus.length);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            break;
                        case 2:
                            // Queued after the close runnable, so the encoder shuts down only
                            // after the last chunk and the file close.
                            AudioTool.opus_exit(0);
                            break;
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        // The loop checks the status only between reads, so recording ends after the current read
        // returns.
        mRecordStatus = RecordStatus.Stop;
    }

    /**
     * 查看是否当前录音的状态
     *
     * @return RecordStatus 录音的状态
     */
    public RecordStatus getRecordStatus() {
        return mRecordStatus;
    }

    @Override
    protected void onPostExecute(CompletedResource result) {
        mLogger.e("RecordToMp3Task onPostExecute url = " + mFilePath);
        super.onPostExecute(result);

        // Any nonzero status code left by downloadResource, including ones set after a full file
        // was written, reaches the observer as an error.
        if (mHasSucceeded == false) {
            mDownloadObserver.onResourcesError(mFilePath, mErrorMessage);
        } else {
            mDownloadObserver.onResourcesCompleted(mFilePath, result);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Resetting the code to 0 lets downloadResource treat any nonzero code as an error from
        // this run only.
        mStartTime = 0;
        mRecordStatus = RecordStatus.Start;
        mErrorMessage.setStatusCode(0);

        if (callBack != null) {
            callBack.onRecordStart();
        }
    }

    @Override
    public void release() {
        super.release();

        // Quitting the looper stops the encoder thread once the messages already queued are
        // handled, so a pending close still runs. Messages sent afterwards are not handled.
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }

    }

    @Override
    protected CompletedResource doInBackground(String... urls) {
        mLogger.e("RecordToMp3Task doInBackground path = " + urls[0]);
        // Both branches record to the first argument, whatever the number of arguments.
        if (urls != null && urls.length == 1) {
            return downloadResource(urls[0]);
        }

        return downloadResource(urls[0]);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // progress[0] is the volume that RecordTool.getVolume computed for the latest chunk.
        mDownloadObserver.onProgress(progress[0], mFilePath);
        super.onProgressUpdate(progress);
    }

    private CompletedResource downloadResource(String filePath) {
        CompletedResource completedResource = null;
        mLogger.d("Start record resource: " + filePath);
        mFilePath = filePath;
        AudioRecord mRecord = null;
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            // Only checked for an error value here; for mono it does not size the recorder.
            int mBufferSize = AudioRecord.getMinBufferSize(mSampleRate, mChannel, AudioFormat.ENCODING_PCM_16BIT);

            // A negative result means the rate and channel combination is rejected; code 2 fails
            // the task before anything is opened.
            if (mBufferSize < 0) {
                mErrorMessage.setStatusCode(2);
                return completedResource;
            }

            // 保证双声道数据录制完整性
            int defalutBufferSize = 5 * 1024;
            if (mChannel == AudioFormat.CHANNEL_IN_STEREO) {
                defalutBufferSize = mBufferSize;
            }

            // 准备开始录音
            mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate, mChannel,
                    AudioFormat.ENCODING_PCM_16BIT, defalutBufferSize);

            byte[] buffer = new byte[defalutBufferSize / 4];
            if (mChannel == AudioFormat.CHANNEL_IN_STEREO) {
                buffer = new byte[defalutBufferSize];
            }
            int bufferLength = 0;
            // Holds the first nonzero volume; it stays 0 while every chunk is silent, which the
            // three-second check relies on.
            int volumeNum = 0;
            try {
                if (!Utils.isStringEmpty(mFilePath)) {
                    output = new FileOutputStream(new File(mFilePath));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The file cannot be created, e.g. its folder is missing: no recording, code 3 as
                // in the MP3 task.
                mErrorMessage.setStatusCode(3);
                mRecord.release();
                return completedResource;
            }

            try {
                mStartTime = System.currentTimeMillis();
                try {
                    handler.sendEmptyMessage(0);
                    mRecord.startRecording();
                    while (mRecordStatus == RecordStatus.Start) {
                        bufferLength = mRecord.read(buffer, 0, buffer.length);

                        // Negative read results are errors: code 14 for ERROR_INVALID_OPERATION,
                        // code 5 for any other.
                        if (bufferLength < 0) {
                            mErrorMessage.setStatusCode(5);
                            if (bufferLength == AudioRecord.ERROR_INVALID_OPERATION) {
                                mErrorMessage.setStatusCode(14);
                            }
                            break;
                        }

                        if (bufferLength != 0) {

                            try {
                                if (null != callBack) {
                                    callBack.pcmCallBack(buffer, 0, buffer.length);
                                }

                                // 交给编码线程的数据需单独一份，避免被下一次读取覆盖
                                handler.sendMessage(handler.obtainMessage(1, buffer.clone()));

                                // The volume is computed over the whole buffer and published
                                // through onProgressUpdate to the observer.
                                int baseVolumn = RecordTool.getVolume(buffer, buffer.length);
                                publishProgress(baseVolumn);
                                if (volumeNum == 0) {
                                    volumeNum = baseVolumn;
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                // A failure in one chunk does not stop the loop, but the nonzero
                                // code makes the whole recording report as failed.
                                mErrorMessage.setStatusCode(7);
                            }

                        }

                        // 3000毫秒之内没有音量，抛出没有音量异常
                        if (System.currentTimeMillis() - mStartTime >= 3000L
                                && volumeNum == 0) {
                            mErrorMessage.setStatusCode(14);
                            break;
                        }
                    }

                    // Closed on the encoder thread after the chunks still queued there, or here
                    // once that thread has quit, and waited for so the file is whole before the
                    // result is reported.
                    final CountDownLatch closed = new CountDownLatch(1);
                    Runnable close = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (null != output) {
                                    output.close();
                                }
                            } catch (IOException e) {
                                // A failed close sets code 8, so the result is reported as an
                                // error.
                                mErrorMessage.setStatusCode(8);
                            }
                            closed.countDown();
                        }
                    };
                    if (!handler.post(close)) {
                        close.run();
                    }
                    // Blocks the recording thread until the runnable has run on either thread.
                    closed.await();

                } finally {
                    mRecord.stop();
                    mRecord.release();

                    handler.sendEmptyMessage(2);
                }
            } finally {
                // Runs however the loop ended, whether by stopRecord, a break or an exception, so
                // the task no longer reports itself as recording.
                mRecordStatus = RecordStatus.Stop;
            }

            // Any code set during the run, from 5, 7, 8 or 14, turns the result into a failure.
            if (mErrorMessage.getStatusCode() != 0) {
                mHasSucceeded = false;
                return completedResource;
            }
            // Code 1 marks success for the observer.
            mErrorMessage.setStatusCode(1);
            mHasSucceeded = true;
            completedResource = new CompletedResource(new File(mFilePath));
            return completedResource;
        } catch (IllegalStateException e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Record resource startRecording invalid");
            mErrorMessage.setStatusCode(14);
            mLogger.e("Record resource IllegalStateException: " + e);
            return completedResource;
        } catch (Exception e) {
            mErrorMessage.setException(e);
            mErrorMessage.setStatusMessage("Other exception");
            mErrorMessage.setStatusCode(13);
            mLogger.e("Record resource other exception: " + e);
            return completedResource;
        } finally {
            mRecordStatus = RecordStatus.Stop;
        }
    }

    // encode
    public byte[] encodeOpus(byte[] data) {
        // Input must be whole 640-byte frames, 320 16-bit samples each; anything else throws
        // AssertionError, and empty input gives an empty array.
        if (data.length % 640 != 0) {
            throw new AssertionError();
        }

        LinkedList<byte[]> _opus = new LinkedList<byte[]>();

        byte[] output = new byte[1024];
        byte[] input = new byte[640];

        int totalLen = 0;
        for (int i = 0; i < data.length; i += 640) {
            System.arraycopy(data, i, input, 0, 640);
            // The 1024-byte output array is reused for every frame, so each result is copied out
            // before the next encode.
            int oneOpusLen = mOpusEncoder.encode(input, output);
            byte[] toAdd = new byte[oneOpusLen + 2];
            // Each frame is prefixed with its length as two little-endian bytes: a 300-byte frame,
            // 0x012C, gets 0x2C then 0x01.
            toAdd[0] = (byte) (oneOpusLen & 0x00FF);
            toAdd[1] = (byte) ((0xFF00 & oneOpusLen) >> 8);
            System.arraycopy(output, 0, toAdd, 2, oneOpusLen);
            totalLen += (oneOpusLen + 2);
            _opus.add(toAdd);
        }

        // totalLen already counts every frame plus its two prefix bytes, so the frames fit exactly
        // when joined in order.
        byte[] opus = new byte[totalLen];
        int _audioPackLen = 0;
        for (int i = 0; i < _opus.size(); i++) {
            System.arraycopy(_opus.get(i), 0, opus, _audioPackLen, _opus.get(i).length);
            _audioPackLen += _opus.get(i).length;
        }

        return opus;
    }

    /**
     * Read in doInBackground and by the encoder thread's setup message, so it has to be set before
     * the task runs.
     */
    public void setSampleRate(int sampleRate) {
        this.mSampleRate = sampleRate;
    }

    /**
     * Only CHANNEL_IN_STEREO changes the buffer sizes and encoder channels; like the rate, it must
     * be set before the task runs.
     */
    public void setChannel(int channel) {
        this.mChannel = channel;
    }

}
