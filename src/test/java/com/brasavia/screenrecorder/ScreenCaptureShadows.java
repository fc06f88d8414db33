package com.brasavia.screenrecorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Test stand-in for the screen-capture device, which Robolectric doesn't have. A granted prompt gives a
 * MediaProjection; its virtual display "shows" a screen of one solid colour ({@link #SCREEN_COLOR}) and posts a
 * frame of it to the display's surface every {@link #FRAME_MS} ms until the display is released; an ImageReader
 * image of such a frame has one RGBA plane of that colour. Use with
 * {@code @Config(shadows = {ScreenCaptureShadows.Manager.class, ScreenCaptureShadows.Projection.class,
 * ScreenCaptureShadows.Screen.class, ScreenCaptureShadows.ReaderImage.class})}.
 * A MediaRecorder recording that display's surface: add {@link Recorder} (its plain "encoder" writes one sample
 * a frame to the output file).
 */
public final class ScreenCaptureShadows {

    /** Opaque mid grey, ARGB; a grey reads the same whichever byte order a reader of the plane assumes. */
    public static final int SCREEN_COLOR = 0xFF808080;
    public static final long FRAME_MS = 100;

    private ScreenCaptureShadows() {
    }

    /** Answers the system capture prompt that {@code activity} started for its result, as the user granting it. */
    public static void grant(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult prompt = shadow.getNextStartedActivityForResult();
        Intent expected = RuntimeEnvironment.getApplication().getSystemService(MediaProjectionManager.class)
                .createScreenCaptureIntent();
        if (prompt == null || !expected.getComponent().equals(prompt.intent.getComponent())) {
            throw new AssertionError("no screen-capture prompt was started by " + activity);
        }
        shadow.receiveResult(prompt.intent, Activity.RESULT_OK, new Intent());
    }

    @Implements(MediaProjectionManager.class)
    public static class Manager {
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
            if (resultCode != Activity.RESULT_OK || resultData == null) return null;
            return new MediaProjection(RuntimeEnvironment.getApplication(),
                    ReflectionHelpers.createNullProxy(IMediaProjection.class));
        }
    }

    @Implements(MediaProjection.class)
    public static class Projection {
        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                                                      Surface surface, VirtualDisplay.Callback callback,
                                                      Handler handler) {
            VirtualDisplay display = ReflectionHelpers.callConstructor(VirtualDisplay.class,
                    ClassParameter.from(DisplayManagerGlobal.class, DisplayManagerGlobal.getInstance()),
                    ClassParameter.from(android.view.Display.class,
                            RuntimeEnvironment.getApplication().getSystemService(android.hardware.display.DisplayManager.class)
                                    .getDisplay(android.view.Display.DEFAULT_DISPLAY)),
                    ClassParameter.from(IVirtualDisplayCallback.class,
                            ReflectionHelpers.createNullProxy(IVirtualDisplayCallback.class)),
                    ClassParameter.from(Surface.class, surface));
            Thread frames = new Thread(() -> {
                while (!Thread.currentThread().isInterrupted()) {
                    Surface target = display.getSurface();
                    if (target != null) {
                        try {
                            Canvas canvas = target.lockCanvas(null);
                            canvas.drawColor(SCREEN_COLOR);
                            target.unlockCanvasAndPost(canvas);
                        } catch (RuntimeException gone) {
                            // the reader behind the surface was closed: no more frames for it
                        }
                    }
                    try {
                        Thread.sleep(FRAME_MS);
                    } catch (InterruptedException released) {
                        return;
                    }
                }
            }, "screen-capture-frames");
            frames.setDaemon(true);
            ((Screen) Shadow.extract(display)).frames = frames;
            frames.start();
            return display;
        }
    }

    @Implements(VirtualDisplay.class)
    public static class Screen {
        Thread frames;

        @Implementation
        protected void release() {
            if (frames != null) frames.interrupt();
        }
    }

    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class ReaderImage extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        private Image realImage;

        @Implementation
        protected Image.Plane[] getPlanes() {
            int width = realImage.getWidth();
            ByteBuffer pixels = ByteBuffer.allocateDirect(width * realImage.getHeight() * 4).order(ByteOrder.nativeOrder());
            byte[] rgba = {(byte) (SCREEN_COLOR >> 16), (byte) (SCREEN_COLOR >> 8), (byte) SCREEN_COLOR,
                    (byte) (SCREEN_COLOR >>> 24)};
            while (pixels.hasRemaining()) pixels.put(rgba);
            pixels.rewind();
            Object plane = ReflectionHelpers.callConstructor(
                    ReflectionHelpers.loadClass(Image.class.getClassLoader(),
                            "android.media.ImageReader$SurfaceImage$SurfacePlane"),
                    ClassParameter.from(realImage.getClass(), realImage),
                    ClassParameter.from(int.class, width * 4),
                    ClassParameter.from(int.class, 4),
                    ClassParameter.from(ByteBuffer.class, pixels));
            return new Image.Plane[]{(Image.Plane) plane};
        }
    }

    /**
     * The encoder behind MediaRecorder (video source SURFACE): each frame posted to its surface while it records
     * and isn't paused is written to the output file as one sample of {@link #SAMPLE_BYTES} bytes: width, height,
     * the screen's colour (ints) and the frame's time in ms since start (long). Read them back with
     * {@link #recordedFrames}. Use with the shadows above (the virtual display posts the frames).
     */
    @Implements(android.media.MediaRecorder.class)
    public static class Recorder extends org.robolectric.shadows.ShadowMediaRecorder {
        public static final int SAMPLE_BYTES = 20;
        private java.io.DataOutputStream out;
        private android.os.HandlerThread encoder;
        private long startedAt;
        private volatile boolean paused;

        @Implementation
        @Override
        protected void start() {
            super.start();
            try {
                out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(
                        new java.io.FileOutputStream(getOutputPath())));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            startedAt = System.currentTimeMillis();
            encoder = new android.os.HandlerThread("media-recorder-encoder");
            encoder.start();
            android.graphics.SurfaceTexture frames = ReflectionHelpers.getField(this, "recordingSurfaceTexture");
            if (frames != null) {
                frames.setOnFrameAvailableListener(texture -> writeFrame(), new Handler(encoder.getLooper()));
            }
        }

        private synchronized void writeFrame() {
            if (out == null || paused) return;
            try {
                out.writeInt(getVideoWidth());
                out.writeInt(getVideoHeight());
                out.writeInt(SCREEN_COLOR);
                out.writeLong(System.currentTimeMillis() - startedAt);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }

        @Implementation
        protected void pause() {
            paused = true;
        }

        @Implementation
        protected void resume() {
            paused = false;
        }

        @Implementation
        @Override
        protected void stop() {
            if (encoder != null) encoder.quitSafely();
            synchronized (this) {
                try {
                    if (out != null) out.close();
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
                out = null;
            }
            super.stop();
        }

        @Implementation
        @Override
        protected void release() {
            if (encoder != null) encoder.quitSafely();
            super.release();
        }

        /** The samples of a file the Recorder wrote: {width, height, colour, time ms} each. */
        public static java.util.List<long[]> recordedFrames(java.io.File file) throws java.io.IOException {
            java.util.List<long[]> frames = new java.util.ArrayList<>();
            try (java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(
                    new java.io.FileInputStream(file)))) {
                for (long n = file.length() / SAMPLE_BYTES; n > 0; n--) {
                    frames.add(new long[]{in.readInt(), in.readInt(), in.readInt(), in.readLong()});
                }
            }
            return frames;
        }
    }
}
