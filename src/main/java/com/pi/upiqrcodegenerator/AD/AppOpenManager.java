/*
 * Holds app-open ad state in static fields so any caller can show an ad without an instance. The
 * constructor records the application, and showAdIfAvailable checks appOpenAd, then either shows
 * it on currentActivity or logs and calls fetchAd. The ad is shown only once appOpenAd and
 * currentActivity have been assigned.
 */
package com.pi.upiqrcodegenerator.AD;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pi.upiqrcodegenerator.UPIQrCode;

public class AppOpenManager extends AppCompatActivity {
    public static final String TAG = "AppOpenManager";
    public static String AD_UNIT_ID;
    public static AppOpenAd appOpenAd;
    public static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    @SuppressLint("StaticFieldLeak")
    public static Activity currentActivity;
    public static UPIQrCode upiQrCode;
    public static Application myApplication;

    /**
     * Writes the static fields that every caller shares; the cast throws ClassCastException unless
     * the Application is a UPIQrCode.
     */
    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        upiQrCode = (UPIQrCode) myApplication;
    }

    public static void fetchAd() {
    }

    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static boolean isAdAvailable() {
        return appOpenAd != null;
    }


    /**
     * Shows the ad on whatever activity currentActivity holds at call time.
     */
    public static void showAdIfAvailable() {

        // If the app open ad is not available yet, try to load it.
        if (!isAdAvailable()) {
            Log.e(TAG, "Can not show ad.");
            fetchAd();
            return;
        }
        Log.e(TAG, "Will show ad.");

        appOpenAd.show(currentActivity);
    }

}
