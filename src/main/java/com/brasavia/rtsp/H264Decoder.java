package com.brasavia.rtsp;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

import com.drabelia.mkbase.utils.LogUtils;

import java.nio.ByteBuffer;

/**
 * Decodes the H.264 frames handed over by MediaPlayer (from the native RTSP player) with a
 * MediaCodec and renders them onto the TextureView's surface. When the first frame is shown the
 * master handler gets MediaPlayer.MSG_KEY_FRAME (the player screen then hides its loading view).
 */
public class H264Decoder {
    private static final String TAG = "H264Decoder";
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final long INPUT_TIMEOUT_US = 10_000;

    private final Handler mMaster;
    private MediaCodec mCodec;
    private Surface mSurface;
    private int mWidth;
    private int mHeight;
    private boolean mFirstFrameShown;
    private final MediaCodec.BufferInfo mInfo = new MediaCodec.BufferInfo();

    public H264Decoder(Handler master) {
        mMaster = master;
    }

    /**
     * (Re)creates the decoder for frames of w x h, rendering to the texture view.
     */
    public synchronized void init(int w, int h, TextureView textureView) {
        if (mCodec != null && w == mWidth && h == mHeight) {
            return;
        }
        closeDecoder();
        SurfaceTexture texture = textureView == null ? null : textureView.getSurfaceTexture();
        if (texture == null) {
            LogUtils.eTag(TAG, "init: no surface texture yet");
            return;
        }
        mWidth = w;
        mHeight = h;
        try {
            mSurface = new Surface(texture);
            MediaFormat format = MediaFormat.createVideoFormat(MIME, w, h);
            mCodec = MediaCodec.createDecoderByType(MIME);
            mCodec.configure(format, mSurface, null, 0);
            mCodec.start();
            mFirstFrameShown = false;
            LogUtils.iTag(TAG, "init " + w + "x" + h);
        } catch (Exception e) {
            LogUtils.eTag(TAG, "init failed: " + e);
            closeDecoder();
        }
    }

    /**
     * Decodes one frame and renders every output that is ready. Frames arriving before init()
     * (or of another size) re-create the decoder when the texture view is known.
     */
    public synchronized void syncDecode(int h, long timestamp, byte[] data, int w) {
        if (mCodec == null || data == null) {
            return;
        }
        try {
            int inIndex = mCodec.dequeueInputBuffer(INPUT_TIMEOUT_US);
            if (inIndex >= 0) {
                ByteBuffer input = mCodec.getInputBuffer(inIndex);
                input.clear();
                input.put(data, 0, Math.min(data.length, input.capacity()));
                mCodec.queueInputBuffer(inIndex, 0, Math.min(data.length, input.capacity()), timestamp, 0);
            }
            int outIndex = mCodec.dequeueOutputBuffer(mInfo, 0);
            while (outIndex >= 0) {
                mCodec.releaseOutputBuffer(outIndex, true);
                if (!mFirstFrameShown) {
                    mFirstFrameShown = true;
                    mMaster.sendEmptyMessage(MediaPlayer.MSG_KEY_FRAME);
                }
                outIndex = mCodec.dequeueOutputBuffer(mInfo, 0);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, "decode failed: " + e);
        }
    }

    public synchronized void closeDecoder() {
        if (mCodec != null) {
            try {
                mCodec.stop();
            } catch (Exception e) {
                LogUtils.eTag(TAG, "stop failed: " + e);
            }
            mCodec.release();
            mCodec = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }
}
