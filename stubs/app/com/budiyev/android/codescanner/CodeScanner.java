// Replacement for the code-scanner library (not served): the camera's preview frames, decoded with ZXing.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Opens the back camera, shows its preview in the view and decodes each preview frame (NV21, at
 * the camera's preview size) until one holds a code; then the callback hears it.
 */
public class CodeScanner {
    private static final String TAG = "CodeScanner";
    private final CodeScannerView view;
    private final MultiFormatReader reader = new MultiFormatReader();
    private DecodeCallback decodeCallback;
    private Camera camera;

    public CodeScanner(Context context, CodeScannerView view) {
        this.view = view;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            camera.setPreviewDisplay(view.previewView.getHolder());
            camera.setPreviewCallback(this::decode);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Camera unavailable: " + e);
        }
    }

    public void releaseResources() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void decode(byte[] frame, Camera source) {
        Camera.Size size = source.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource luminance = new PlanarYUVLuminanceSource(frame, size.width, size.height, 0, 0, size.width, size.height, false);
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(luminance)));
        } catch (ReaderException e) {
            return;
        } finally {
            reader.reset();
        }
        // One code per preview: the preview stops until startPreview runs again.
        source.setPreviewCallback(null);
        source.stopPreview();
        if (decodeCallback != null) {
            decodeCallback.onDecoded(result);
        }
    }
}
