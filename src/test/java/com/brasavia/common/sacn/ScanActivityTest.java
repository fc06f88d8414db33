package com.brasavia.common.sacn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.camera.core.ImageProxy;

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

/** Job 1: a QR code in the camera's frame is decoded and its text goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void theBackButtonClosesWithoutAResult() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.findViewById(com.brasavia.common.R.id.iv_back).performClick();
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }

    private static void frame(CameraScan scan, ImageProxy image) throws Exception {
        Method analyze = scan.getClass().getDeclaredMethod("lambda$null$3", ImageProxy.class);
        analyze.setAccessible(true);
        analyze.invoke(scan, image);
    }

    private static ImageProxy qrFrame(String text, int size) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] y = new byte[size * size];
        for (int r = 0; r < size; r++) {
            for (int c = 0; c < size; c++) {
                y[r * size + c] = (byte) (m.get(c, r) ? 0 : 255);
            }
        }
        ImageProxy.PlaneProxy plane = (ImageProxy.PlaneProxy) Proxy.newProxyInstance(
                ImageProxy.class.getClassLoader(), new Class<?>[]{ImageProxy.PlaneProxy.class},
                (p, method, args) -> {
                    switch (method.getName()) {
                        case "getBuffer": return ByteBuffer.wrap(y);
                        case "getRowStride": return size;
                        default: return 1;
                    }
                });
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
