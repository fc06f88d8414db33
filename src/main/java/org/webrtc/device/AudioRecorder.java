/*
 * Captures PCM audio and appends the encoder's output for each buffer to the file at mFilePath.
 * Audio comes either from a PcmRecorder reading an AudioRecord, or from PCM pushed into the sink
 * returned by startWebrtcRecording, never both at once. A single shared instance comes from
 * create() or instance(). initRecording opens the file, initialises SimpleLame and builds the
 * PcmRecorder, and mIsRecording keeps it from running twice. Self-capture runs readRecordData,
 * then RecorderListenerImpl, then recordAudio, then mOutput. Stopping finalises through recordEnd,
 * which flushes, closes the file, releases the recorder and notifies mHandler and the completion
 * listener.
 */
package org.webrtc.device;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import com.drabelia.mkbase.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * Simple audio recorder that records speech into an mp3 file. Uses lame for encoding, using a
 * separate thread.
 */
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";
    /** 默认的音频源 */
    public static int MEDIA_AUDIO_SOURCE = 8;
    public static final short MIC_CHANNELS = 1;
    public static final short SPK_CHANNELS = 2;
    /**
     * Both native-format getters depend on MEDIA_AUDIO_SOURCE, so changing that field changes the
     * rate and channel count used by every new PcmRecorder and by encoder init; with the default
     * value they give 48000 Hz and 2 channels.
     */
    public static int GetNativeSampleRate() {
        return MEDIA_AUDIO_SOURCE == 8 ? 48000 : 16000;
    }
    public static short GetNativeChannelNum() {
        return MEDIA_AUDIO_SOURCE == 8 ? SPK_CHANNELS : MIC_CHANNELS;
    }

    public static final short DEFAULT_BIT_SAMPLES = 16;
    /**
     * Frame length: at 48000 Hz a 50 ms frame is 2400 samples per channel, which is also the
     * period between position notifications.
     */
    public static final int DEFAULE_TIMES_INTERVAL = 50;	//毫秒

    public static final int SAMPLE_RATE_HZ = 16000;
    /**
     * AudioRecord's internal buffer is asked to hold this many frames, and is raised further if
     * getMinBufferSize reports more.
     */
    public static final int RECORD_BUFFER_TIMES_FOR_FRAME = 10;

    public final int MSG_REC_STARTED = 0;
    /**
     * Of these codes, recordEnd sends MSG_REC_STOPPED, MSG_ERROR_AUDIO_ENCODE,
     * MSG_ERROR_WRITE_FILE and MSG_ERROR_CLOSE_FILE, and initRecording sends
     * MSG_ERROR_CREATE_FILE, each only when a Handler has been set.
     */
    public static final int MSG_REC_STOPPED = 1;
    public static final int MSG_REC_PAUSE = 9;

    public static final int VOICE_CHANGE_SIZE_MSG = 0x10;

    public static final int MSG_ERROR_GET_MIN_BUFFERSIZE = 2;
    public static final int MSG_ERROR_CREATE_FILE = 3;
    public static final int MSG_ERROR_REC_START = 4;
    public static final int MSG_ERROR_AUDIO_RECORD = 5;
    public static final int MSG_ERROR_AUDIO_ENCODE = 6;
    public static final int MSG_ERROR_WRITE_FILE = 7;
    public static final int MSG_ERROR_CLOSE_FILE = 8;

    /**
     * Called at the end of recordEnd with mFilePath after the file is closed; create() clears it,
     * so it must be set again after each create call.
     */
    public static interface OnMp3CompletionListener {
        void onCompletion(String filePath);
    }


    /**
     * start and startWebrtcRecording lock on this object; it is always non-null for an instance,
     * since the private constructor is reached only through create or instance, which assign it.
     */
    private static AudioRecorder audioRecorder;
    private boolean mIsSelfRecording = false;
    /**
     * True from a successful initRecording until stop or stopWebrtcRecording; it decides whether
     * onRecordEnd finalises the file.
     */
    private boolean mIsRecording = false;
    private boolean mIsPause = false;
    private String mFilePath;

    private Handler mHandler;
    private Context _context = null;
    private int mSampleRate;

    private PcmRecorder mAudioRecord = null;
    private FileOutputStream mOutput = null;
    private OnMp3CompletionListener mMp3CompletionListener;
    /**
     * Shared output area for encode and flush, sized in initRecording at twice the PcmRecorder's
     * record buffer size.
     */
    private byte[] mMp3buffer = null;
    //接收PcmRecorder的音频数据
    private RecorderListenerImpl mRecordListener = new RecorderListenerImpl();
    /**
     * Only the short[] callback does work, because initRecording always builds its PcmRecorder
     * with short buffers.
     */
    class RecorderListenerImpl implements AudioRecorder.IRecorderListener {
        public void onRecordBegin() {}
        /**
         * stop() clears mIsRecording before stopping capture, so the file is finalised; pause()
         * stops capture with mIsRecording still true, so the file stays open for reStart.
         */
        public void onRecordEnd() {
            if( !mIsRecording ) {
                recordEnd();		//录音到mp3格式
            }
        }
        /**
         * The count is AudioRecord.read's result (shorts read, or a negative error code), and
         * recordAudio skips encoding when it is not positive.
         */
        public void hasRecordData(short[] bytesIn, int numByteInPCM) {
            recordAudio(bytesIn, numByteInPCM, mOutput);
        }

        @Override
        public void hasRecordData(byte[] bytesOut, int numByteOutPCM) {

        }
    }


    /**
     * Wraps one AudioRecord and passes each buffer read from it to every registered listener;
     * reads happen once on start, once on stop, and otherwise once per frame from position
     * notifications.
     */
    public class PcmRecorder {
        private AudioRecord _mRecorder = null;
        private byte[] _byteDataBuffer = null;
        private short[] _shortDataBuffer = null;
        private List<AudioRecorder.IRecorderListener> _recordListeners = new ArrayList<AudioRecorder.IRecorderListener>();

        private short _channels = 0;
        private short _bitSamples  = 0;
        private int _sampleRate = 0;
        private int _recordBufferSize = 0;
        private boolean _isShortBytes = false;

        private HandlerThread mHandlerThread = null;

        public PcmRecorder() throws Exception {
            this( false);
        }
        /**
         * Uses the native format with a 50 ms frame; with bShortBytes, reads go into a short array
         * and the byte buffer is dropped, so only one of the two buffers is ever non-null.
         */
        public PcmRecorder(boolean bShortBytes) throws Exception {
            this( AudioRecorder.GetNativeChannelNum(), DEFAULT_BIT_SAMPLES, GetNativeSampleRate(), DEFAULE_TIMES_INTERVAL );
            _isShortBytes = bShortBytes;
            if( bShortBytes ) {
                // This is sized from the byte buffer built by the delegated constructor, so it
                // must come after it: 4800 entries at 48000 Hz stereo. If getMinBufferSize failed,
                // _byteDataBuffer is still null and this line throws a NullPointerException.
                _shortDataBuffer = new short[_byteDataBuffer.length / 2];	//缓冲区，用来存放音频设备的采样
                _byteDataBuffer = null;
            }
        }
        /**
         * Worked example at 48000 Hz, 16 bits, 2 channels, 50 ms: frameSize = 2400,
         * _recordBufferSize = 2400 × 10 × 16 × 2 / 8 = 96000 bytes, and the read buffer is 2400 ×
         * 2 × 16 / 8 = 9600 bytes.
         */
        public PcmRecorder(short channels, short bitSamples, int sampleRate, int timesInterval) throws Exception {
            _channels = channels;
            _bitSamples = bitSamples;
            _sampleRate = sampleRate;
            int timeForFrameMilli = timesInterval;
            int frameSize = timeForFrameMilli * sampleRate / 1000;
            _recordBufferSize = frameSize * RECORD_BUFFER_TIMES_FOR_FRAME * bitSamples * channels / 8;
            int channelConf = channels == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
            int sampleFormat = bitSamples == 16 ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
            // buffer size in bytes
            int bufferSiz = AudioRecord.getMinBufferSize(sampleRate, channelConf, sampleFormat );
            // On ERROR_BAD_VALUE no AudioRecord is built and nothing is thrown, so _mRecorder
            // stays null and the null checks in later methods turn them into no-ops.
            if( bufferSiz != AudioRecord.ERROR_BAD_VALUE ) {
                if(_recordBufferSize < bufferSiz) {
                    _recordBufferSize = bufferSiz;
                    LogUtils.iTag(TAG, "Increasing buffer size to " + Integer.toString(_recordBufferSize) );
                }
                _mRecorder = new AudioRecord(MEDIA_AUDIO_SOURCE, _sampleRate, channelConf, sampleFormat, _recordBufferSize);
                // Not reaching STATE_INITIALIZED throws, and initRecording catches that and
                // abandons the recording.
                if(_mRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
                    _mRecorder.setRecordPositionUpdateListener( _mRecordListener );
                    _mRecorder.setPositionNotificationPeriod(frameSize);	//_mRecordListener 在录音开始后每帧被调用一次
                    _byteDataBuffer = new byte[frameSize * _channels * _bitSamples / 8];	//缓冲区，用来存放音频设备的采样
                } else {
                    LogUtils.iTag(TAG, "create AudioRecord error");
                    throw new Exception("create AudioRecord error");
                }
            } else {
                LogUtils.eTag(TAG, "create getMinBufferSize error");
            }
        }
        /**
         * Any previous thread is quit first, and the listener is detached while the new thread
         * starts. It is then reattached with a Handler on that thread's looper, so periodic reads
         * and encoding run off the caller's thread.
         */
        public void startThread() {
            quitThread();
            if( _mRecorder != null ) {
                _mRecorder.setRecordPositionUpdateListener( null );
                mHandlerThread = new HandlerThread("RecordThread", -19/* THREAD_PRIORITY_URGENT_AUDIO */ );
                mHandlerThread.start();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Handler handler = new Handler( mHandlerThread.getLooper() );		//让接收音频数据在新线程内
                _mRecorder.setRecordPositionUpdateListener( _mRecordListener, handler );
            }
        }
        /**
         * stopRecorder calls this before stopRecording, so the final read and onRecordEnd run on
         * the calling thread rather than the quitting one.
         */
        public void quitThread() {
            if( mHandlerThread != null ) {
                mHandlerThread.quit();
                mHandlerThread = null;
            }
        }
        public int getRecordBufferSize() {
            return _recordBufferSize;
        }
        /**
         * Listeners get onRecordBegin before capture starts, and one read runs at once on the
         * caller's thread; later reads come from notifications.
         */
        public void startRecording() {
            if( _mRecorder != null ) {
                onRecordBegin();
                _mRecorder.startRecording();
                //主动读取一次音频数据
                readRecordData();
                LogUtils.iTag(TAG, "startRecording");
            }
        }
        /**
         * An IllegalStateException from stop is logged, not rethrown, so the final read and
         * onRecordEnd still run.
         */
        public void stopRecording() {
            if( _mRecorder != null ) {
                try {
                    _mRecorder.stop();
                    LogUtils.iTag(TAG, "stopRecording");
                } catch (IllegalStateException e) {
                    LogUtils.eTag(TAG, e.toString());
                }
                readRecordData();
                onRecordEnd();
            }
        }


        /**
         * Nulling the field makes readRecordData, the recording calls and getRecordingState treat
         * the recorder as gone.
         */
        public void release() {
            if( _mRecorder != null ) {
                _mRecorder.release();
                _mRecorder = null;
            }
        }
        public int getRecordingState() {
            return _mRecorder != null ? _mRecorder.getRecordingState() : AudioRecord.RECORDSTATE_STOPPED;
        }
        /**
         * Duplicates are ignored; there is no way to remove a listener.
         */
        public void setRecordListener(AudioRecorder.IRecorderListener recordListener) {
            if( ! _recordListeners.contains( recordListener ) ) {
                _recordListeners.add( recordListener );
            }
        }

        private AudioRecord.OnRecordPositionUpdateListener _mRecordListener = new AudioRecord.OnRecordPositionUpdateListener() {
            public void onPeriodicNotification(AudioRecord recorder) {
                readRecordData();
            }
            public void onMarkerReached(AudioRecord recorder) {}
        };
        /**
         * Locking this PcmRecorder keeps the direct reads from start and stop from overlapping the
         * thread's periodic reads on the shared buffer; listeners run inside the lock and receive
         * read's raw return value.
         */
        private void readRecordData() {
            synchronized (this) {
                if (_mRecorder != null) {
                    int numByte = 0;
                    if( _isShortBytes ) {
                        numByte = _mRecorder.read(_shortDataBuffer, 0, _shortDataBuffer.length);
                        for(int i=0; i<_recordListeners.size(); ++i) {
                            _recordListeners.get(i).hasRecordData(_shortDataBuffer, numByte);
                        }
                    } else {
                        numByte = _mRecorder.read(_byteDataBuffer, 0, _byteDataBuffer.length);
                        for(int i=0; i<_recordListeners.size(); ++i) {
                            _recordListeners.get(i).hasRecordData(_byteDataBuffer, numByte);
                        }
                    }
                }
            }
        }
        private void onRecordBegin() {
            synchronized (this) {
                for(int i=0; i<_recordListeners.size(); ++i) {
                    _recordListeners.get(i).onRecordBegin();
                }
            }
        }
        private void onRecordEnd() {
            synchronized (this) {
                for(int i=0; i<_recordListeners.size(); ++i) {
                    _recordListeners.get(i).onRecordEnd();
                }
            }
        }
    }

    /**
     * Counts are element counts as returned by AudioRecord.read, not necessarily bytes.
     */
    public interface IRecorderListener {
        void hasRecordData(byte[] bytesOut, int numByteOutPCM);

        void hasRecordData(short[] bytesIn, int numByteInPCM);

        void onRecordBegin();

        void onRecordEnd();
    }



	/* 往外传送数据 */
    private IWebrtcRecording mWebrtcRecording = null;
    public interface IWebrtcRecording {	//当Recorder有音频数据时，通过此接口传给WebrtcRecorder
        public void hasRecordData(byte[] bytesOut, int numByteOutPCM);
    }
    /**
     * Data is forwarded only while a recording is initialised and not paused, so anything pushed
     * before initRecording succeeds or during pause() is dropped.
     */
    public class WebrtcRecording implements IWebrtcRecording {
        private AudioRecorder mMp3Recorder;
        public WebrtcRecording(AudioRecorder mp3Recording) {
            mMp3Recorder = mp3Recording;
        }
        @Override
        public void hasRecordData(byte[] bytesOut, int numByteOutPCM) {
            if( mMp3Recorder.isRecording() && !mMp3Recorder.isPause() ) {	//本方录音，或对方录音
                mMp3Recorder.recordAudio(bytesOut, numByteOutPCM);
            }
        }
    }



    /**
     * Callers treat a negative return as an error, zero as nothing to write, and a positive value
     * as that many leading bytes of mp3buf to append.
     */
    public static class SimpleLame {
        public static void init(int inSamplerate, int outChannel, int outSamplerate, int mode) {}

        public static int encode(short[] buffer_l, short[] buffer_r, int samples, byte[] mp3buf) {
            return 0;
        }

        public static int encodeByte(byte[] buffer_l, byte[] buffer_r, int samples, byte[] mp3buf) {
            return 0;
        }

        public static int flush(byte[] mp3buf) {
            return 0;
        }

        public static void close() {}
    }

    /**
     * 只有初始化时需要context
     */
    private AudioRecorder(Context context, String filepath, int sampleRate) {
        // Only the rate is validated; the path is first used when initRecording opens it.
        if( sampleRate <= 0 ) {
            throw new InvalidParameterException("Invalid sample rate specified.");
        }
        mFilePath = filepath;
        mSampleRate = sampleRate;
        _context = context;
    }
    public boolean isPause(){
        return mIsPause;
    }

    /**
     * An existing instance is stopped before its path and rate are replaced, and it keeps its
     * original context. The rate check is repeated because the constructor doesn't run on reuse.
     */
    public static AudioRecorder create(Context context, String filePath, int sampleRate) {
        if (null == audioRecorder) {
            audioRecorder = new AudioRecorder(context, filePath, sampleRate);
        } else {
            if( sampleRate <= 0 ) {
                throw new InvalidParameterException("Invalid sample rate specified.");
            }
            audioRecorder.stop();
            audioRecorder.mFilePath = filePath;
            audioRecorder.mSampleRate = sampleRate;
        }
        audioRecorder.mMp3CompletionListener = null;
        return audioRecorder;
    }
    /**
     * An existing instance is returned unchanged; a new one gets the native rate and expects its
     * path through setFilePath before recording starts.
     */
    public static AudioRecorder instance(Context context) {
        if (null == audioRecorder) {
            audioRecorder = new AudioRecorder(context, "", GetNativeSampleRate());
        }
        return audioRecorder;
    }


    public void setFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    /**
     * The sink is made once and reused. Any self-capture is stopped so the two sources don't both
     * feed the file; because mIsRecording stays true, the file stays open for the pushed data.
     */
    public IWebrtcRecording startWebrtcRecording() {
        synchronized (audioRecorder) {
            if( mWebrtcRecording== null ) {
                mWebrtcRecording = new WebrtcRecording( this );
            }
            initRecording();
            if( isSelfRecording() ) {
                stopRecorder();
            }
            return mWebrtcRecording;
        }
    }
    /**
     * The file is finalised only if a sink exists and recording is active; mIsRecording is cleared
     * either way.
     */
    public void stopWebrtcRecording() {
        if( mWebrtcRecording != null ) {
            if( mIsRecording ) {
                recordEnd();
            }
            mWebrtcRecording = null;
        }
        mIsRecording = false;
    }

    public void start() {
        synchronized (audioRecorder) {
            start_i();
        }
    }
    /**
     * With a WebRTC sink registered this returns early, so isSelfRecording stays false. Otherwise
     * the callback thread is started before capture, so notifications land on it from the first
     * frame.
     */
    private void start_i() {
        initRecording();

        if( mWebrtcRecording != null) {
            //若已经在从Process得到数据了，就不再自己录音
            return;
        } else {
            //在Process未录音的情况下，自己录音
            if( mAudioRecord != null ) {
                try {
                        mAudioRecord.startThread();
                        mAudioRecord.startRecording();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        mIsSelfRecording = true;
    }
    /**
     * Skipped while recording, so repeated starts don't reopen the file; FileOutputStream
     * truncates any existing file. Order: file, encoder, then PcmRecorder, whose size sets
     * mMp3buffer (96000 × 2 = 192000 bytes natively). On failure mIsRecording stays false so a
     * later call retries; a recorder failure closes file and encoder silently.
     */
    private void initRecording() {
        if( !mIsRecording ) {
            try {
                mOutput = new FileOutputStream( new File(mFilePath) );
            } catch (FileNotFoundException e) {
                if( mHandler != null )
                    mHandler.sendEmptyMessage(MSG_ERROR_CREATE_FILE);
                return;
            }
            // The encoder takes input at the native capture rate and writes one output channel at mSampleRate.
            SimpleLame.init(GetNativeSampleRate(), 1, mSampleRate, 32);
            try {
                mAudioRecord = new PcmRecorder(true);
                mMp3buffer = new byte[mAudioRecord.getRecordBufferSize() * 2];
                mAudioRecord.setRecordListener(mRecordListener);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    mOutput.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
                SimpleLame.close();
                return;
            }
            mIsRecording = true;
        }
    }

    /**
     * The same array is passed as both encoder inputs. The result is the encoder's negative code,
     * -1 on a write error, or the input count; the listener ignores it.
     */
    private int recordAudio(short[] bytesIn, int numByteInPCM, FileOutputStream stream) {
        if( numByteInPCM > 0 ) {
            int recBytes = SimpleLame.encode(bytesIn, bytesIn, numByteInPCM, mMp3buffer);
            if( recBytes < 0 ) {
                return recBytes;
            }
            if( recBytes != 0 && stream != null ) {
                try {
                    stream.write(mMp3buffer, 0, recBytes);
                } catch (IOException e) {
                    return -1;
                }
            }
        }
        return numByteInPCM;
    }
    /**
     * Used by WebrtcRecording for pushed byte PCM; writes straight to mOutput with the same return
     * rules as the short overload.
     */
    protected int recordAudio(byte[] bytesOut, int numByteOutPCM) {
        if( numByteOutPCM > 0 ) {
            int recBytes = SimpleLame.encodeByte(bytesOut, bytesOut, numByteOutPCM, mMp3buffer);
            if( recBytes < 0 ) {
                return recBytes;
            }
            if( recBytes != 0 && mOutput != null ) {
                try {
                    mOutput.write(mMp3buffer, 0, recBytes);
                } catch (IOException e) {
                    return -1;
                }
            }
        }
        return numByteOutPCM;
    }
    /**
     * Runs flush, write, close, MSG_REC_STOPPED, recorder release, encoder close, then the
     * completion listener. A failing step only posts its error code, and the remaining steps still
     * run.
     */
    private void recordEnd() {
        final int flushResult = SimpleLame.flush(mMp3buffer);
        if (flushResult < 0) {
            if( mHandler != null )
                mHandler.sendEmptyMessage(MSG_ERROR_AUDIO_ENCODE);
        } else if (flushResult != 0) {
            try {
                if( mOutput != null )
                    mOutput.write(mMp3buffer, 0, flushResult);
            } catch (Exception e) {
                if( mHandler != null )
                    mHandler.sendEmptyMessage(MSG_ERROR_WRITE_FILE);
            }
        }

        try {
            if( mOutput != null )
                mOutput.close();
        } catch (IOException e) {
            if( mHandler != null )
                mHandler.sendEmptyMessage(MSG_ERROR_CLOSE_FILE);
        } catch (Exception e) {
            if( mHandler != null )
                mHandler.sendEmptyMessage(MSG_ERROR_CLOSE_FILE);
        }

        if( mHandler != null )
            mHandler.sendEmptyMessage(MSG_REC_STOPPED);

        if( mAudioRecord != null ) {
            mAudioRecord.release();
            mAudioRecord = null;
        }
        SimpleLame.close();

        if(mMp3CompletionListener != null) {
            mMp3CompletionListener.onCompletion(mFilePath);
        }
    }

    /**
     * MediaPlayer reports milliseconds and integer division truncates, so 4999 ms gives 4; any
     * failure returns 0, and the player is released either way.
     */
    public int getDuration() {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(mFilePath);
            mp.prepare();
            mDuration = mp.getDuration();
            mDuration = mDuration / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }finally {
            mp.release();
            System.gc();
        }
        return mDuration;
    }

    private int mDuration = 0;
    /**
     * mIsRecording must be cleared before stopRecorder so its onRecordEnd callback runs recordEnd;
     * in the reverse order the file would stay open.
     */
    public void stop() {
        mIsRecording = false;
        mIsSelfRecording = false;
        stopRecorder();
    }
    /**
     * AudioRecorder与WebrtcRecorder的录音是单互斥的：
     * 当AudioRecorder录音时，要从AudioProcess转发数据到AudioRecorder，WebrtcRecorder时都不给予录音权限；
     * 只有AudioRecorder不录音时，才可转发数据给WebrtcRecorder
     */
    protected void stopRecorder() {
        // Whether this finalises the file depends on mIsRecording at the time onRecordEnd fires.
        mIsPause = false;
        mIsSelfRecording = false;
        if( mAudioRecord != null ) {
            mAudioRecord.quitThread();
            mAudioRecord.stopRecording();
        }
    }
    /**
     * Only self-capture is actually stopped; with a WebRTC sink, the flag alone makes
     * WebrtcRecording drop data. The callback thread keeps running and the file stays open.
     */
    public void pause() {
        mIsPause = true;
        //决定暂停录音
        if( mAudioRecord != null ) {
            //自己录音
            if( mWebrtcRecording == null )
            {
                mAudioRecord.stopRecording();
            }
        }
    }
    /**
     * Restarts the same PcmRecorder, whose callback thread pause() left running, so periodic reads
     * resume on it.
     */
    public void reStart() {
        mIsPause = false;
        if( mAudioRecord != null ) {
            //自己录音
            if( mWebrtcRecording == null )
            {
                mAudioRecord.startRecording();
            }
        }
    }


    public boolean isSelfRecording() {
        return mIsSelfRecording;
    }
    public boolean isRecording() {
        return mIsRecording;
    }
    public void setHandle(Handler mHandler) {
        this.mHandler = mHandler;
    }
    /**
     * Finalises as stop() does, which can call the completion listener with this path, and then
     * deletes the file.
     */
    public void cancel() {
        stop();

        File file = new File(mFilePath);
        if(file.exists())
            file.delete();
    }


    public void setOnMp3CompletionListener(OnMp3CompletionListener mMp3CompletionListener) {
        this.mMp3CompletionListener = mMp3CompletionListener;
    }
}
