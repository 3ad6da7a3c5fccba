/*
 * Holds app-wide mutable flags, counters and empty string fields as shared static state, along
 * with fixed links, endpoint paths and preference keys, plus a few helpers. The ad checks compare
 * a caller's running count against setCountPosition to decide when an interstitial may show. One
 * of them also requires SplashActivity.interstitialAd to be loaded. The remaining helpers ask the
 * media scanner to index a saved file and report whether an active network is connected.
 */
package com.pi.upiqrcodegenerator.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.pi.upiqrcodegenerator.Dashboard.SplashActivity;

import java.io.File;

public class StringUtils {


    public static boolean isLoad = false;
    public static boolean isOPEN = false;
    public static boolean isSpalsh = false;
    public static boolean isRate = false;
    public static boolean isShare = false;
    public static boolean isEmpty = false;
    public static boolean isMore = false;
    public static boolean isEnableAds = false;
    public static boolean isNextOne = false;
    public static boolean isNext = false;

    /**
     * Divisor for the ad-count checks. At -1 every count is a multiple. It must not be set to 0,
     * because i % 0 throws ArithmeticException.
     */
    public static int setCountPosition = -1;

    public static String New_Interstitial = "";
    public static String New_Banner = "";
    public static String New_Native = "";
    public static String New_OpenAd = "";
    public static String downloadPosition = "downloadPosition";
    public static String defaultID = "downloadID";
    public static String defaultNAME = "downloadName";
    public static String packagePosition = "packagePosition";
    public static long click_time_validation = 300;
    public static long ad_delay_time = 5000;


    /**
     * Returns true when i is a multiple of setCountPosition. With divisor 3, i = 6 gives 6 % 3 =
     * 0, which is true, and i = 7 gives 1, which is false. With the default -1, every i returns
     * true.
     */
    public static boolean isCountAds(int i) {
        if (i % StringUtils.setCountPosition == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs the same multiple test as isCountAds, but only once the interstitial is non-null. A
     * missing ad short-circuits before the modulo runs, so a divisor of 0 cannot throw on this
     * path.
     */
    public static boolean isInterstitialAds(int i) {
        if (SplashActivity.interstitialAd != null && i % StringUtils.setCountPosition == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ignores any count and depends only on whether SplashActivity currently holds an
     * interstitial.
     */
    public static boolean isInterstitialWithoutCountAds() {
        if (SplashActivity.interstitialAd != null) {
            return true;
        } else {
            return false;
        }
    }


    public static final String SHARE_TEXT = "Share this app with your friends now ,so that they can also scan & create UPI QR.\n" +
            "https://play.google.com/store/apps/details?id=com.pi.upiqrcodegenerator";
    public static String APP_URL = "https://play.google.com/store/apps/details?id=com.pi.upiqrcodegenerator";
    public static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    public static final String PRIVACY_POLICY = "https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit";
    public static final String QR_LOGO_URL = "https://cdn.assets.example/qr-code/upiqr-logo.png";

    public static boolean isPay = false;
    public static boolean isFromIntro = false;
    public static boolean isNative = false;

    public static final int SPLASH_DISPLAY_LENGTH = 50;
    public static String HOST_API = "https://api.qrservice.example/api/v1/mobile";
    public static String AOTOL_URL = "https://api.qrservice.example/api/v1/mobile/qr";
    /**
     * Query fragments that follow a base URL such as AOTOL_URL: the first opens the query with '?'
     * and the second appends a parameter with '&'.
     */
    public static final String PARAM_CONTENT = "?qr_content=";
    public static final String PARAM_QR_LOGO = "&qr_logo=";

    /**
     * These are concatenated once when the class initialises, so later reassignment of HOST_API
     * does not change them.
     */
    public static String STATIC_ADS_API = HOST_API + "/pi-ads";
    public static String ADMOB_ADS_API = HOST_API + "/google-ads/" + "com.pi.upiqrcodegenerator";

    public static final String mypreference = "mypref";

    public static final String updatepreference = "updatepref";
    public static final String update = "update";

    public static final String adpreference = "staticAdsPref";

    public static void broadcastForFileSave(Activity activity, File mFilePath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(mFilePath);
        mediaScanIntent.setData(contentUri);
        activity.sendBroadcast(mediaScanIntent);
    }



    /**
     * Returns false when there is no active network or the active one is not yet connected. A true
     * result shows only that a network link is up, not that a remote host can be reached.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        return (activeNetInfo != null && activeNetInfo.isConnected());
    }


}
