// Stand-in for CameraX's old androidx.camera.core.VideoCapture (removed from camera-core after
// 1.2), written from this project's callers (CameraXView.kt) against camera-core 1.5.3.
// Plain stand-in: a UseCase that records with MediaRecorder. While idle it gives the camera a
// detached SurfaceTexture to draw into; startRecording prepares a MediaRecorder (H.264 video from a
// surface, AAC from the microphone when allowed), swaps its input surface into the session and
// resets the camera; stopRecording swaps back and finishes the file once the camera let go of it.
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImageFormatConstants;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.internal.TargetConfig;

import java.io.File;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoCapture extends UseCase {

    /**
     * The public class also defines ERROR_MUXER with value 2, which this stub leaves out, so code
     * 2 is never reported here.
     */
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_ENCODER = 1;
    public static final int ERROR_RECORDING_IN_PROGRESS = 3;
    public static final int ERROR_FILE_IO = 4;
    public static final int ERROR_INVALID_CAMERA = 5;

    static final Config.Option<Integer> OPTION_BIT_RATE = Config.Option.create("camerax.core.videoCapture.bitRate", Integer.class);
    private static final int DEFAULT_BIT_RATE = 8 * 1024 * 1024;
    private static final long RELEASE_TIMEOUT_MS = 2000;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Size mResolution;
    private SurfaceTexture mIdleTexture;
    private Surface mIdleSurface;
    private DeferrableSurface mSessionSurface;

    private MediaRecorder mRecorder;
    private File mOutputFile;
    private Executor mCallbackExecutor;
    private OnVideoSavedCallback mCallback;

    VideoCapture(VideoCaptureConfig config) {
        super(config);
    }

    // ---- UseCase ----

    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, UseCaseConfigFactory factory) {
        Config captureConfig = factory.getConfig(UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE,
                ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
        if (applyDefaultConfig) {
            captureConfig = Config.mergeConfigs(captureConfig, new Builder().getMutableConfig());
        }
        return captureConfig == null ? null : getUseCaseConfigBuilder(captureConfig).getUseCaseConfig();
    }

    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(Config config) {
        return new Builder(MutableOptionsBundle.from(config));
    }

    @Override
    protected StreamSpec onSuggestedStreamSpecUpdated(StreamSpec primaryStreamSpec, StreamSpec secondaryStreamSpec) {
        mResolution = primaryStreamSpec.getResolution();
        if (mRecorder == null) {
            // Read by the camera when it attaches this use case; no reset needed.
            useIdleSurface(false);
        }
        return primaryStreamSpec;
    }

    @Override
    public void onUnbind() {
        if (mRecorder != null) {
            stopRecording();
        }
        releaseIdleSurface();
        super.onUnbind();
    }

    private int bitRate() {
        Integer v = getCurrentConfig().retrieveOption(OPTION_BIT_RATE, DEFAULT_BIT_RATE);
        return v == null ? DEFAULT_BIT_RATE : v;
    }

    /** Replaces the session's surface with the given one; returns the surface it replaced. */
    private DeferrableSurface setSessionSurface(Surface surface, Class<?> containerClass) {
        DeferrableSurface old = mSessionSurface;
        ImmediateSurface next = new ImmediateSurface(surface, mResolution, getImageFormat());
        next.setContainerClass(containerClass);
        mSessionSurface = next;
        SessionConfig.Builder builder = SessionConfig.Builder.createFrom(getCurrentConfig(), mResolution);
        builder.addSurface(next);
        updateSessionConfig(Collections.singletonList(builder.build()));
        if (old != null) {
            old.close();
        }
        return old;
    }

    private void useIdleSurface(boolean resetCamera) {
        if (mResolution == null) return;
        if (mIdleTexture == null) {
            mIdleTexture = new SurfaceTexture(0);
            mIdleSurface = new Surface(mIdleTexture);
        }
        mIdleTexture.setDefaultBufferSize(mResolution.getWidth(), mResolution.getHeight());
        setSessionSurface(mIdleSurface, VideoCapture.class);
        if (resetCamera) notifyReset();
    }

    private void releaseIdleSurface() {
        final SurfaceTexture texture = mIdleTexture;
        final Surface surface = mIdleSurface;
        final DeferrableSurface session = mSessionSurface;
        mIdleTexture = null;
        mIdleSurface = null;
        mSessionSurface = null;
        if (session != null) {
            session.close();
            session.getTerminationFuture().addListener(() -> {
                if (surface != null) surface.release();
                if (texture != null) texture.release();
            }, CameraXExecutors.directExecutor());
        } else {
            if (surface != null) surface.release();
            if (texture != null) texture.release();
        }
    }

    // ---- recording ----

    public void startRecording(OutputFileOptions outputFileOptions, Executor executor, OnVideoSavedCallback callback) {
        if (mRecorder != null) {
            executor.execute(() -> callback.onError(ERROR_RECORDING_IN_PROGRESS, "It is already recording", null));
            return;
        }
        CameraInternal camera = getCamera();
        if (camera == null || mResolution == null) {
            executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA, "Not bound to a camera", null));
            return;
        }
        File file = outputFileOptions.mFile;
        int rotation = getRelativeRotation(camera);
        MediaRecorder recorder;
        try {
            recorder = prepareRecorder(file, rotation, true);
        } catch (Exception withAudio) {
            try {
                recorder = prepareRecorder(file, rotation, false);
            } catch (Exception e) {
                executor.execute(() -> callback.onError(ERROR_ENCODER, "MediaRecorder failed: " + e.getMessage(), e));
                return;
            }
        }
        mRecorder = recorder;
        mOutputFile = file;
        mCallbackExecutor = executor;
        mCallback = callback;
        setSessionSurface(recorder.getSurface(), MediaCodec.class);
        notifyReset();
    }

    private MediaRecorder prepareRecorder(File file, int rotation, boolean withAudio) throws Exception {
        MediaRecorder r = new MediaRecorder();
        try {
            if (withAudio) r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setOutputFile(file.getAbsolutePath());
            r.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            r.setVideoEncodingBitRate(bitRate());
            // The frame rate is fixed at 30, and the audio below at 44100 Hz, 96000 bits per
            // second and mono. The public class's Builder lets callers set these with
            // setVideoFrameRate, setAudioSampleRate, setAudioBitRate and setAudioChannelCount;
            // this stub's Builder offers only the bit rate and maximum resolution.
            r.setVideoFrameRate(30);
            r.setVideoSize(mResolution.getWidth(), mResolution.getHeight());
            r.setOrientationHint(rotation);
            if (withAudio) {
                r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                r.setAudioSamplingRate(44100);
                r.setAudioEncodingBitRate(96000);
                r.setAudioChannels(1);
            }
            r.prepare();
            r.start();
            return r;
        } catch (Exception e) {
            r.release();
            throw e;
        }
    }

    /** Ends the recording; the callback gets the result once the file is finished. */
    public void stopRecording() {
        final MediaRecorder recorder = mRecorder;
        if (recorder == null) return;
        final File file = mOutputFile;
        final Executor executor = mCallbackExecutor;
        final OnVideoSavedCallback callback = mCallback;
        mRecorder = null;
        mOutputFile = null;
        mCallbackExecutor = null;
        mCallback = null;

        DeferrableSurface recorderSurface;
        if (mIdleTexture != null || getCamera() != null) {
            if (mIdleTexture == null) {
                mIdleTexture = new SurfaceTexture(0);
                mIdleSurface = new Surface(mIdleTexture);
                mIdleTexture.setDefaultBufferSize(mResolution.getWidth(), mResolution.getHeight());
            }
            recorderSurface = setSessionSurface(mIdleSurface, VideoCapture.class);
            notifyReset();
        } else {
            recorderSurface = mSessionSurface;
            mSessionSurface = null;
            if (recorderSurface != null) recorderSurface.close();
        }

        AtomicBoolean done = new AtomicBoolean(false);
        Runnable finish = () -> {
            if (!done.compareAndSet(false, true)) return;
            boolean ok;
            Exception error = null;
            try {
                recorder.stop();
                ok = true;
            } catch (RuntimeException e) {
                ok = false;
                error = e;
            } finally {
                recorder.release();
            }
            if (ok && file.length() > 0) {
                executor.execute(() -> callback.onVideoSaved(new OutputFileResults()));
            } else {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
                final Exception cause = error;
                executor.execute(() -> callback.onError(cause == null ? ERROR_FILE_IO : ERROR_ENCODER,
                        "Recording produced no video", cause));
            }
        };
        if (recorderSurface != null) {
            recorderSurface.getTerminationFuture().addListener(finish, CameraXExecutors.directExecutor());
        }
        mMainHandler.postDelayed(finish, RELEASE_TIMEOUT_MS);
    }

    // ---- nested types ----

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    /**
     * Takes only a File. The public class can also be built from a ContentResolver with MediaStore
     * values, or from a FileDescriptor.
     */
    public static final class OutputFileOptions {
        final File mFile;

        OutputFileOptions(File file) {
            mFile = file;
        }

        public static final class Builder {
            private final File mFile;

            public Builder(File file) {
                mFile = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(mFile);
            }
        }
    }

    /**
     * Carries nothing here, unlike the public class, which offers getSavedUri.
     */
    public static final class OutputFileResults {
        OutputFileResults() {
        }
    }

    /** The use case's configuration: CameraX options plus the video bit rate. */
    static final class VideoCaptureConfig implements UseCaseConfig<VideoCapture>, ImageOutputConfig {
        private final OptionsBundle mConfig;

        VideoCaptureConfig(OptionsBundle config) {
            mConfig = config;
        }

        @Override
        public Config getConfig() {
            return mConfig;
        }

        @Override
        public int getInputFormat() {
            return ImageFormatConstants.INTERNAL_DEFINED_IMAGE_FORMAT_PRIVATE;
        }
    }

    public static final class Builder implements UseCaseConfig.Builder<VideoCapture, VideoCaptureConfig, Builder> {
        private final MutableOptionsBundle mMutableConfig;

        public Builder() {
            this(MutableOptionsBundle.create());
        }

        Builder(MutableOptionsBundle config) {
            mMutableConfig = config;
            if (!config.containsOption(TargetConfig.OPTION_TARGET_CLASS)) {
                config.insertOption(TargetConfig.OPTION_TARGET_CLASS, VideoCapture.class);
            }
            if (!config.containsOption(TargetConfig.OPTION_TARGET_NAME)) {
                config.insertOption(TargetConfig.OPTION_TARGET_NAME, "VideoCapture-" + UUID.randomUUID());
            }
            if (!config.containsOption(UseCaseConfig.OPTION_CAPTURE_TYPE)) {
                config.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE);
            }
            if (!config.containsOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY)) {
                config.insertOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, 3);
            }
        }

        /** Largest output size the camera may pick for the recording. */
        public Builder setMaxResolution(Size resolution) {
            mMutableConfig.insertOption(ImageOutputConfig.OPTION_MAX_RESOLUTION, resolution);
            return this;
        }

        /** Video bit rate in bits per second. */
        public Builder setBitRate(int bitRate) {
            mMutableConfig.insertOption(OPTION_BIT_RATE, bitRate);
            return this;
        }

        @Override
        public MutableConfig getMutableConfig() {
            return mMutableConfig;
        }

        @Override
        public VideoCaptureConfig getUseCaseConfig() {
            return new VideoCaptureConfig(OptionsBundle.from(mMutableConfig));
        }

        @Override
        public VideoCapture build() {
            return new VideoCapture(getUseCaseConfig());
        }

        @Override
        public Builder setTargetClass(Class<VideoCapture> targetClass) {
            mMutableConfig.insertOption(TargetConfig.OPTION_TARGET_CLASS, targetClass);
            return this;
        }

        @Override
        public Builder setTargetName(String targetName) {
            mMutableConfig.insertOption(TargetConfig.OPTION_TARGET_NAME, targetName);
            return this;
        }

        @Override
        public Builder setDefaultSessionConfig(SessionConfig sessionConfig) {
            mMutableConfig.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, sessionConfig);
            return this;
        }

        @Override
        public Builder setDefaultCaptureConfig(CaptureConfig captureConfig) {
            mMutableConfig.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, captureConfig);
            return this;
        }

        @Override
        public Builder setSessionOptionUnpacker(SessionConfig.OptionUnpacker unpacker) {
            mMutableConfig.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, unpacker);
            return this;
        }

        @Override
        public Builder setCaptureOptionUnpacker(CaptureConfig.OptionUnpacker unpacker) {
            mMutableConfig.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, unpacker);
            return this;
        }

        @Override
        public Builder setSurfaceOccupancyPriority(int priority) {
            mMutableConfig.insertOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, priority);
            return this;
        }

        @Override
        public Builder setZslDisabled(boolean disabled) {
            mMutableConfig.insertOption(UseCaseConfig.OPTION_ZSL_DISABLED, disabled);
            return this;
        }

        @Override
        public Builder setHighResolutionDisabled(boolean disabled) {
            mMutableConfig.insertOption(UseCaseConfig.OPTION_HIGH_RESOLUTION_DISABLED, disabled);
            return this;
        }

        @Override
        public Builder setCaptureType(UseCaseConfigFactory.CaptureType captureType) {
            mMutableConfig.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, captureType);
            return this;
        }

        @Override
        public Builder setStreamUseCase(StreamUseCase streamUseCase) {
            mMutableConfig.insertOption(UseCaseConfig.OPTION_STREAM_USE_CASE, streamUseCase);
            return this;
        }
    }
}
