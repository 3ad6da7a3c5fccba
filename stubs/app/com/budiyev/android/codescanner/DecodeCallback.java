// Replacement for the code-scanner library (not served): the camera's preview frames, decoded with ZXing.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
