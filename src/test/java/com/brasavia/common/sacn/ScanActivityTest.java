/*
 * Drives ScanActivity without a real camera. openScan configures CameraX and grants the camera
 * permission. qrFrame draws the text as a QR code into the luminance plane of an ImageProxy built
 * from dynamic proxies, and frame hands that image to the scan's analyzer method through
 * reflection. After each frame the main looper is idled so queued work runs, and the test reads
 * the finishing state and result intent from the activity's shadow. A blank frame leaves the
 * activity open, so a later frame can still be decoded.
 */
package com.brasavia.common.sacn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.CameraScan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Arrays;

/** A QR code in the camera's frame is decoded and its text goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void theDecodedTextGoesBackToTheCaller() throws Exception {
        ScanActivity scan = openScan();
        // the frame CameraX would hand to the scan's image analysis: a QR code as the luminance plane
        frame(scan.getCameraScan(), qrFrame("https://learning.example/class/42", 400));
        shadowOf(Looper.getMainLooper()).idle();

        // A decoded code finishes the activity with RESULT_OK and puts the text in the result
        // intent under SCAN_RESULT.
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("https://learning.example/class/42",
                shadowOf(scan).getResultIntent().getStringExtra(ScanActivity.SCAN_RESULT));
    }

    @Test
    public void aFrameWithoutACodeKeepsScanning() throws Exception {
        ScanActivity scan = openScan();
        // A null text gives an all-white frame with nothing to decode, so the activity keeps
        // running and the same scan decodes the next frame.
        frame(scan.getCameraScan(), qrFrame(null, 400));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scan.isFinishing());

        frame(scan.getCameraScan(), qrFrame("second try", 400));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("second try", shadowOf(scan).getResultIntent().getStringExtra(ScanActivity.SCAN_RESULT));
    }

    @Test
    public void theBackButtonClosesWithoutAResult() {
        // Closing needs no camera frames, so this test builds the activity directly rather than
        // through openScan.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.findViewById(com.brasavia.common.R.id.iv_back).performClick();
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }

    private static ScanActivity openScan() {
        // camera-camera2's manifest names its default CameraX config (MetadataHolderService); the
        // app's manifest lacks that entry, so the test hands CameraX the same config
        try {
            ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig());
        } catch (IllegalStateException configuredByAnEarlierTest) {
            // CameraX takes its config once a process
        }
        // The camera permission is granted before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)).setup().get();
    }

    /** Hands the frame to the analyzer that the scan sets on CameraX's ImageAnalysis. */
    private static void frame(CameraScan scan, ImageProxy image) throws Exception {
        // Takes the first declared synthetic method whose only parameter is an ImageProxy as the
        // analyzer and invokes it on the scan; if there is none, the test fails with an
        // AssertionError that names the class.
        for (Method m : scan.getClass().getDeclaredMethods()) {
            if (m.isSynthetic() && Arrays.equals(m.getParameterTypes(), new Class<?>[]{ImageProxy.class})) {
                m.setAccessible(true);
                m.invoke(scan, image);
                return;
            }
        }
        throw new AssertionError("no image analyzer in " + scan.getClass());
    }

    /** A camera frame showing a QR code of the text, or a blank one for null. */
    private static ImageProxy qrFrame(String text, int size) throws Exception {
        // Encodes the text as a size-by-size QR code, or uses an all-clear matrix when text is
        // null.
        BitMatrix m = text == null ? new BitMatrix(size) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] y = new byte[size * size];
        // BitMatrix.get takes column then row; a set module becomes 0 (black) and any other pixel
        // 255 (white), stored row by row, so with size 400 row 2, column 5 lands at index 805.
        for (int r = 0; r < size; r++) {
            for (int c = 0; c < size; c++) {
                y[r * size + c] = (byte) (m.get(c, r) ? 0 : 255);
            }
        }
        // The plane wraps the same bytes anew on each getBuffer call, so every read starts at
        // position 0; the row stride equals size, so rows have no padding, and any other method,
        // such as the pixel stride, returns 1.
        ImageProxy.PlaneProxy plane = (ImageProxy.PlaneProxy) Proxy.newProxyInstance(
                ImageProxy.class.getClassLoader(), new Class<?>[]{ImageProxy.PlaneProxy.class},
                (p, method, args) -> {
                    switch (method.getName()) {
                        case "getBuffer": return ByteBuffer.wrap(y);
                        case "getRowStride": return size;
                        default: return 1;
                    }
                });
        // The image reports width and height equal to size and one plane; any method not listed
        // returns null.
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(),
                new Class<?>[]{ImageProxy.class}, (p, method, args) -> {
                    switch (method.getName()) {
                        case "getFormat": return 35; // ImageFormat.YUV_420_888
                        case "getWidth":
                        case "getHeight": return size;
                        case "getPlanes": return new ImageProxy.PlaneProxy[]{plane};
                        default: return null;
                    }
                });
    }
}
