/*
 * Records 16-bit mono PCM from the microphone on the AsyncTask worker thread, encodes it to MP3
 * through LameUtil and writes it to the given path. onPreExecute marks the task started and
 * creates a Handler on the main thread that, once recording begins, publishes the elapsed
 * milliseconds as progress every 500 ms. The read loop runs until stopRecord switches the shared
 * status to Stop or until a failure sets a status code in mErrorMessage. onPostExecute stops the
 * ticks and passes either the file, as a CompletedResource, or the error to the observer given to
 * the constructor.
 */
package com.sybelio.library.recordengine.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

import com.sybelio.audio.LameUtil;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.recordengine.utils.RecordTool;
import com.sybelio.logger.YrLogger;
import com.sybelio.manager.DeviceInfoManager;
import com.sybelio.statuscode.StatusMessage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordToMp3Task extends RecordAsyncTask {
    
    private YrLogger mLogger = new YrLogger("RecordToMp3Task");
    
    /**
     * Receives progress, completion and error, all delivered on the main thread through
     * onProgressUpdate and onPostExecute.
     */
    private GetResourcesObserver mDownloadObserver;
    
    private String mFilePath;
    
    /**
     * Stays at 16000 Hz, since this class does not override setSampleRate.
     */
    private int mSampleRate = 16000;
    
    /**
     * Code 0 while recording means no error so far; at the end it is 1 on success, or otherwise
     * the last failure code written.
     */
    private StatusMessage mErrorMessage = new StatusMessage();
    
    /**
     * Set on the worker thread after the loop ends; onPostExecute reads it to choose between
     * completion and error.
     */
    private boolean               mHasSucceeded = false;
    
    /**
     * Written by stopRecord on the caller's thread and read by the loop on the worker thread.
     */
    private RecordStatus          mRecordStatus = RecordStatus.Null;
    
    /**
     * Zero until startRecording returns; the progress values and the 1 s and 3 s checks are
     * measured from it.
     */
    private long                  mStartTime    = 0;
    
    /**
     * Created in onPreExecute; removeMessages in onPostExecute ends its 500 ms cycle.
     */
    private Handler               mHandler;
    
    private static final int  SPACE_FREE_SIZE = 1048576;
    
    public RecordToMp3Task(GetResourcesObserver downloadObserver) {
        mLogger.e("RecordToMp3Task start");
        mDownloadObserver = downloadObserver;
    }

    /**
     * Does not interrupt a blocking read: the loop sees Stop at its next check, then flushes the
     * encoder and closes the file.
     */
    public void stopRecord() {
        mRecordStatus = RecordStatus.Stop;
    }

    public RecordStatus getRecordStatus() {
        return mRecordStatus;
    }

    @Override
    protected void onPostExecute(CompletedResource result) {
        mLogger.e("RecordToMp3Task onPostExecute url = " + mFilePath);
        super.onPostExecute(result);
        mHandler.removeMessages(0);
        if (!mHasSucceeded) {
            mDownloadObserver.onResourcesError(mFilePath, mErrorMessage);
        } else {
            mDownloadObserver.onResourcesCompleted(mFilePath, result);
        }
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mStartTime = 0;
        mRecordStatus = RecordStatus.Start;
        mErrorMessage.setStatusCode(0);
        // Each message publishes the elapsed time and schedules the next one, so progress arrives
        // as roughly 500, 1000, 1500 ms and so on, until onPostExecute removes the messages.
        mHandler = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                publishProgress((int)(System.currentTimeMillis() - mStartTime));
                this.sendEmptyMessageDelayed(0, 500);
            }

        };
    }

    /**
     * Records into filePath[0]; the whole recording runs here on the worker thread.
     */
    @Override
    protected CompletedResource doInBackground(String... filePath) {
        mLogger.e("RecordToMp3Task doInBackground path = " + filePath[0]);
        if (filePath == null || filePath.length != 1) {
            return downloadResource(filePath[0]);
        }
        return downloadResource(filePath[0]);
    }
    
    /**
     * Runs on the main thread; the file path serves as the progress key.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
    	mDownloadObserver.onProgress(values[0], mFilePath);
        super.onProgressUpdate(values);
    }

    /**
     * Returns the file on success, or null with mErrorMessage set. mRecordStatus is Stop on every
     * exit, including the early return for a bad buffer size.
     */
    @SuppressWarnings("resource")
    private CompletedResource downloadResource(String filePath) {
        mLogger.d("Start record resource: " + filePath);
        mFilePath = filePath;
        //创建文件输出流
        FileOutputStream fos = null;
        int recordSize = 0;
        double recordVoice = 0;
        try {
            // Raises this worker thread to audio priority so the reads keep pace with the
            // recorder.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            //初始化音频录制
            int bufferRead = 0;
            //给一个最小缓冲区
            int bufferSize = AudioRecord.getMinBufferSize(mSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            //如果最小缓冲区不合法，则直接返回
            if (bufferSize < 0) {
                // getMinBufferSize reports unsupported parameters as a negative value; code 2 then
                // ends the task before any file is opened.
                mErrorMessage.setStatusCode(2);
                return null;
            }
            //创建文件
            fos = new FileOutputStream(new File(mFilePath));
            // The recorder gets twice the minimum buffer. The PCM array then holds
            // mSampleRate*2*1*5 shorts, which is 160000 at 16000 Hz, and the MP3 array holds 7200
            // + 160000*2*1.25 = 407200 bytes.
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);

            //设置缓存大小
            short[] buffer = new short[mSampleRate * (16 / 8) * 1 * 5];
            //存放mp3数据
            byte[] mp3buffer = new byte[(int) (7200 + (buffer.length * 2 * 1.25))];
            //初始化
            LameUtil.init(mSampleRate, 1, mSampleRate, 32);

            try {
                //开始
                audioRecord.startRecording();
                DeviceInfoManager.getDeviceInfo().getDeviceName();
                mStartTime = System.currentTimeMillis();
                // Initial progress is 0; the Handler takes over 500 ms later.
                publishProgress(0);
                mHandler.sendEmptyMessageDelayed(0, 500);
                try {
                    //循环读取数据
                    while (mRecordStatus == RecordStatus.Start) {
                        //从录音设备读取数据到buffer中
                        bufferRead = audioRecord.read(buffer, 0, bufferSize);
                        // Counts the shorts read; it stays 0 only while every read has returned 0.
                        recordSize += bufferRead;
                        //读取的有效数据长度小于0，则报异常
                        if (bufferRead < 0) {
                            // Any negative read is code 5, refined to 14 for
                            // ERROR_INVALID_OPERATION.
                            mErrorMessage.setStatusCode(5);
                            if (bufferRead == AudioRecord.ERROR_INVALID_OPERATION) {
                                mErrorMessage.setStatusCode(14);
                            }
                            break;
                        } else if (bufferRead != 0) {
                            //编码为mp3数据
                            int encResult = LameUtil.encode(buffer, buffer, bufferRead, mp3buffer);
                            //如果 >= 0，编码成功
                            if (encResult < 0) {
                                mErrorMessage.setStatusCode(6);
                                break;
                            }

                            // A result of zero means the encoder produced no bytes for this chunk,
                            // so nothing is written.
                            if (encResult != 0) {
                                try {
                                    //将 mp3buffer 写入到文件中
                                    fos.write(mp3buffer, 0, encResult);
                                } catch (IOException ex) {
                                    mErrorMessage.setStatusCode(7);
                                    break;
                                }
                            }
                            // recordVoice keeps the peak of the first buffer and changes only
                            // while it is 0, so it stays 0 only if every buffer so far held
                            // all-zero samples; peaks of 0, 0 and then 250 leave it at 250.
                            int volume = getPcmVolume(buffer, bufferRead);
                            if (recordVoice == 0) {
                                recordVoice = volume;
                            }
                        }
                        
                        //检测是否读到录音数据
                        if(System.currentTimeMillis() - mStartTime >= 1000 && recordSize <= 0){
                        	// Reached when 1000 ms have passed with no samples read at all.
                        	mErrorMessage.setStatusCode(15);
                        	break;
                        }
                        
                        //检测麦克风是否可以正常工作
                        if(System.currentTimeMillis() - mStartTime >= 3000 && recordVoice == 0){
                        	// Here data did arrive, but if every sample in the first 3000 ms was
                        	// 0, code 14 is set.
                        	mErrorMessage.setStatusCode(14);
                        	break;
                        }
                        
                    }
                    //将剩余数据写入到fos
                    int flushResult = LameUtil.flush(mp3buffer);
                    // The flush runs even after a break, so a partial recording still gets its
                    // final frames; a flush or write failure overwrites the code with 6 or 7.
                    if (flushResult < 0) {
                        mErrorMessage.setStatusCode(6);
                    } else if (flushResult != 0) {
                        try {
                            fos.write(mp3buffer, 0, flushResult);
                        } catch (IOException ex) {
                            mErrorMessage.setStatusCode(7);
                        }
                    }
                    try {
                        // A close failure gives code 8, which on its own marks the whole recording
                        // as failed.
                        fos.close();
                    } catch (IOException ex) {
                        mErrorMessage.setStatusCode(8);
                    }
                } finally {
                    //录音结束
                    audioRecord.stop();
                    // The recorder is stopped and released even when the loop throws.
                    audioRecord.release();
                }
            } finally {
                // Once init has run, the encoder is closed and the status set to Stop on every
                // path.
                LameUtil.close();
                mRecordStatus = RecordStatus.Stop;
            }
            // Any nonzero code left by the loop, the flush or the close means failure, and null is
            // returned.
            if (0 != mErrorMessage.getStatusCode()) {
                mHasSucceeded = false;
                return null;
            } else {
                // Code 1 marks success.
                mErrorMessage.setStatusCode(1);
            }
            mHasSucceeded = true;
            File file = new File(mFilePath);
            return new CompletedResource(file);
        } catch (FileNotFoundException ex) {
            // Opening the output file failed; the exception is kept and code 3 is set.
            mErrorMessage.setException(ex);
            mErrorMessage.setStatusMessage("Record resource FileNotFoundException");
            mErrorMessage.setStatusCode(3);
            mLogger.e("Record resource FileNotFoundException: " + ex);
        } catch (IllegalStateException ex) {
            // startRecording throws IllegalStateException when the AudioRecord did not initialize;
            // this is reported as code 14, the same code as an invalid read inside the loop.
            mErrorMessage.setException(ex);
            mErrorMessage.setStatusMessage("Record resource startRecording invalid");
            mErrorMessage.setStatusCode(14);
            mLogger.e("Record resource IllegalStateException: " + ex);
        } catch (Exception ex) {
            // Any other exception is code 13.
            mErrorMessage.setException(ex);
            mErrorMessage.setStatusMessage("Other exception");
            mErrorMessage.setStatusCode(13);
            mLogger.e("Record resource other exception: " + ex);
        } finally {
            // Closes the stream on exits where an exception skipped the inner close.
            mRecordStatus = RecordStatus.Stop;
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    mLogger.e("Record resource close exception: " + ex);
                }
            }
        }
        return null;
    }

    /**
     * Returns the peak absolute sample among the first length entries; {-300, 120, 5} gives 300,
     * and an all-zero buffer gives 0.
     */
    private static int getPcmVolume(short[] pcm, int length) {
        int max = 0;
        for (int i = 0; i < length; i++) {
            int v = Math.abs(pcm[i]);
            if (v > max) {
                max = v;
            }
        }
        return max;
    }
}
