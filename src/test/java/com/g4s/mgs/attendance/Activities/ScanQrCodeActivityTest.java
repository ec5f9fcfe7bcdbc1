/*
 * Checks QR registration end to end. The registration screen starts the scanner, and the test
 * feeds made-up preview frames through the camera shadow. The scanner's result is then handed back
 * to the registration screen, which starts the main screen. Frames are built by encoding text with
 * ZXing's QR writer, so only the payload decides the outcome.
 */
package com.g4s.mgs.attendance.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.g4s.mgs.attendance.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScanQrCodeActivityTest extends AppTestBase {

    private static final int SIZE = 240;

    /** A camera preview frame (its luminance plane) showing the text as a QR code. */
    private static byte[] frame(String text) throws Exception {
        // Encodes at exactly SIZE by SIZE, so each matrix cell maps to one byte of the frame.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        byte[] frame = new byte[SIZE * SIZE];
        for (int i = 0; i < frame.length; i++) {
            // Bytes are in row-major order: byte i is column i % SIZE, row i / SIZE. For example,
            // byte 245 is column 5 of row 1. Set cells become 0 (dark) and the rest 255 (light).
            frame[i] = matrix.get(i % SIZE, i / SIZE) ? 0 : (byte) 255;
        }
        return frame;
    }

    @Test
    public void scannedCodeRegistersTheDevice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SystemRegistrationActivity registration = start(SystemRegistrationActivity.class);
        click(registration, R.id.scanCode);
        Intent scanIntent = started(ScanQrCodeActivity.class);
        ScanQrCodeActivity scan = Robolectric.buildActivity(ScanQrCodeActivity.class, scanIntent).setup().get();
        // Calls surfaceCreated directly, because no real surface appears under Robolectric, so the
        // camera used below is set up.
        scan.surfaceCreated(scan.<SurfaceView>findViewById(R.id.preview).getHolder());
        Camera.Parameters parameters = scan.camera.getParameters();
        // The preview size must match the frame's 240 by 240 bytes for the decoder to read them as
        // one image.
        parameters.setPreviewSize(SIZE, SIZE);
        scan.camera.setParameters(parameters);

        // A blank frame and a QR holding only the bare code both leave the scanner open. Only the
        // JSON payload with code and cc finishes it and returns D1001 as QR_CODE.
        shadowOf(scan.camera).invokePreviewCallback(new byte[SIZE * SIZE]);
        shadowOf(scan.camera).invokePreviewCallback(frame("D1001"));
        assertFalse(scan.isFinishing());
        shadowOf(scan.camera).invokePreviewCallback(frame("{\"code\": \"D1001\", \"cc\": \"NORTH\"}"));
        assertTrue(scan.isFinishing());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("D1001", result.getStringExtra("QR_CODE"));

        // Delivers the scan result to the registration screen as its answer; the registration
        // screen registers with it and opens the main screen.
        shadowOf(registration).receiveResult(scanIntent, Activity.RESULT_OK, result);
        started(MainActivity.class);
    }
}
