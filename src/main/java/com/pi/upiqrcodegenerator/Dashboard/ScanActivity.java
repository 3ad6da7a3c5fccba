/*
 * Shows a camera preview that decodes codes and opens a web search for each decoded text. onCreate
 * sets the layout and calls init. If camera permission is already held, init builds the scanner at
 * once; otherwise it asks for permission, and onRequestPermissionsResult builds the scanner on a
 * grant. Until then mCodeScanner stays null, which is why onPause and onResume check it before
 * releasing or restarting the camera.
 */
package com.pi.upiqrcodegenerator.Dashboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;
import com.pi.upiqrcodegenerator.R;

public class ScanActivity extends BaseActivity {


    /**
     * Null until initView runs, and it stays null if the permission is refused.
     */
    private CodeScanner mCodeScanner;
    private static final String TAG = "ScanActivity+++";
    private void initView() {
        CodeScannerView scannerView = findViewById(R.id.scanner_view);

        mCodeScanner = new CodeScanner(this, scannerView);
        // The code does not assume that the decode callback runs on the main thread, so the
        // logging and the activity start are posted with runOnUiThread.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull  Result result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "QR_FORMAT----" + result.getBarcodeFormat().name());
                        Log.d(TAG, "QR_INFO------" + result.getText());
                        try {
                            // Uri.encode escapes the decoded text so it can be used as a query
                            // value; for example "a b&c" becomes "a%20b%26c", so an & in the code
                            // cannot split the query.
                            Uri uri = Uri.parse("https://www.google.com/search?q=" + Uri.encode(result.getText()));
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // Any exception while starting the viewer, such as no app handling the
                            // intent, is caught and ignored, and the scanner screen stays open.
                            startActivity(intent);
                        }catch (Exception e){

                        }
                    }
                });
            }
        });
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the preview calls startPreview again; this is the only way this screen
                // restarts scanning without leaving it.
                mCodeScanner.startPreview();
            }
        });
    }

    @SuppressLint("NewApi")
    public void init(){
        // A held permission builds the scanner right away. Otherwise the system prompt is shown
        // and its answer arrives later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 101 is the case handled in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);

        }
        else{
            initView();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // A grant builds the scanner. Any other answer only shows a dialog, and the scanner
            // stays null.
            case 101: {
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, is handled as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initView();
                } else {
                    AlertDialog ad = new AlertDialog.Builder(this).create();
                    ad.setMessage("Allow Permission!!!");
                    ad.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    ad.show();
                }
                break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onPause() {
        // Releasing the scanner in onPause frees the camera while the screen is hidden; the null
        // check covers a refused or still pending permission.
        if (mCodeScanner != null) {
            mCodeScanner.releaseResources();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restarts the preview when the screen returns, but only once the scanner has been built.
        if (mCodeScanner != null) {
            mCodeScanner.startPreview();
        }
    }
}
