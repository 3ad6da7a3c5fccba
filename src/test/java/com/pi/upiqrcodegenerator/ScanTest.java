/*
 * Tests ScanActivity's camera scanning against Robolectric's camera shadow. camera() reaches the
 * scanner's camera by reflection, and frame() builds synthetic NV21 preview frames that are fed to
 * it. The first test checks that a decoded code opens a web search for its text, that the preview
 * stops and restarts, and that the camera follows the screen's pause and resume. The second covers
 * the camera permission request and the replies to it.
 */
package com.pi.upiqrcodegenerator;

import static com.pi.upiqrcodegenerator.AppRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pi.upiqrcodegenerator.Dashboard.MainActivity;
import com.pi.upiqrcodegenerator.Dashboard.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanTest extends AppTestBase {
    /**
     * Holds spaces and '&', so the search URL check also covers how they are encoded.
     */
    private static final String TEXT = "Pay at counter 2 & smile";

    /** The camera the screen's scanner opened. */
    private static Camera camera(ScanActivity screen) throws ReflectiveOperationException {
        // Reads the screen's private mCodeScanner field and then that object's private camera
        // field; if either name doesn't match, the lookup throws. The camera is looked up again
        // after a resume because the old one was released.
        Field scanner = ScanActivity.class.getDeclaredField("mCodeScanner");
        scanner.setAccessible(true);
        Object codeScanner = scanner.get(screen);
        Field camera = codeScanner.getClass().getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(codeScanner);
    }

    /** A preview frame (NV21) at the camera's preview size, holding a QR code of the text, or gray. */
    private static byte[] frame(Camera camera, String text) throws Exception {
        // NV21 holds a full-size luma plane followed by interleaved chroma at half resolution in
        // both directions, so a 640x480 preview needs 307200 + 153600 = 460800 bytes. Filling
        // every byte with 128 gives mid-gray luma and neutral chroma, which holds no code.
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        if (text != null) {
            // The QR is drawn into the luma plane only, with black as 0 and white as 255, scaled
            // to the whole preview size, while the chroma stays neutral.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++) {
                    nv21[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
                }
            }
        }
        return nv21;
    }

    @Test
    public void aScannedCodeOpensAWebSearchForItsText() throws Exception {
        // Granted before the screen opens, so the scanner can start its preview without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.scanHistory);
        // The intent from the scan button is taken from the started-activity queue and used to
        // build ScanActivity, since Robolectric only records started activities instead of
        // launching them.
        Intent scan = AppRun.app().getNextStartedActivity();
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class, scan).setup();
        ScanActivity screen = controller.get();
        Camera camera = camera(screen);
        assertTrue(shadowOf(camera).isPreviewing());

        // A gray frame must start nothing, even after a pause.
        shadowOf(camera).invokePreviewCallback(frame(camera, null));
        AppRun.idleUntil(() -> false, 300);
        assertNull(AppRun.app().getNextStartedActivity());

        // A frame holding the code must open a VIEW intent whose q parameter is the scanned text,
        // encoded with Uri.encode in the search URL.
        shadowOf(camera).invokePreviewCallback(frame(camera, TEXT));
        AppRun.waitFor(() -> AppRun.app().peekNextStartedActivity() != null);
        Intent search = AppRun.app().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals(TEXT, search.getData().getQueryParameter("q"));
        assertEquals("https://www.google.com/search?q=" + Uri.encode(TEXT), search.getData().toString());

        // The preview stops at a code; a tap on the scanner view starts it again.
        assertFalse(shadowOf(camera).isPreviewing());
        click(screen.findViewById(R.id.scanner_view));
        assertTrue(shadowOf(camera).isPreviewing());

        // Pausing releases the camera; resuming opens it again.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        controller.resume();
        assertTrue(shadowOf(camera(screen)).isPreviewing());
    }

    @Test
    public void theCameraPermissionIsAskedAndItsAnswerHandled() throws Exception {
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class).setup();
        ScanActivity screen = controller.get();
        // Without the camera permission, setup asks for it with request code 101, and the replies
        // below use the same code.
        assertEquals(101, shadowOf(screen).getLastRequestedPermission().requestCode);

        // A denial shows a dialog carrying the message checked here.
        screen.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Allow Permission!!!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The permission dialog closing resumes the screen, which starts the scanner's preview.
        controller.pause().resume();
        // The camera is read again after the resume, from the scanner the screen now holds.
        assertTrue(shadowOf(camera(screen)).isPreviewing());
    }
}
