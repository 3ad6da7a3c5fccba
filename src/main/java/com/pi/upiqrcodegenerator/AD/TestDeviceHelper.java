/*
 * Builds a plain AdRequest from a fresh builder with no options set.
 */
package com.pi.upiqrcodegenerator.AD;

import com.google.android.gms.ads.AdRequest;

public class TestDeviceHelper {

    public static AdRequest getRequestId() {
        return new AdRequest.Builder().build();
    }

}
