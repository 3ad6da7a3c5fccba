/*
 * Loads an AdMob interstitial for a given unit id and publishes it both in the instance field ad
 * and in the static SplashActivity.interstitialAd. Both references are cleared when a load fails,
 * when the ad is shown, when it fails to show and when it is dismissed. A failed load schedules
 * another load after StringUtils.ad_delay_time. getInstance lazily creates one shared helper, and
 * the caller's onInterstitialAdListener is called only on dismissal.
 */
package com.pi.upiqrcodegenerator.AD;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pi.upiqrcodegenerator.Dashboard.SplashActivity;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

public class AdmobInterstitialHelper {
    public String TAG = "AdmobMeditionInterstitialHelper";

    private static AdmobInterstitialHelper instance = null;
    public static onLoadAdListener onLoad;
    public InterstitialAd ad;

    public AdmobInterstitialHelper() {
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock stops two threads from each creating one.
     */
    public static AdmobInterstitialHelper getInstance() {

        try {
            if (instance == null) {
                synchronized (AdmobInterstitialHelper.class) {
                    if (instance == null)
                        instance = new AdmobInterstitialHelper();
                }
            }
        } catch (Exception e) {
            Log.i("InterstitialHelper", "AdmobInterstitial:" + e.getMessage());
        }

        return instance;
    }


    public interface onInterstitialAdListener {
        void onClosed();
    }

    public interface onLoadAdListener {
        void onLoad();
    }

    /**
     * Stored in a static field, so the listener is shared by every helper and replaced by each
     * call.
     */
    public static void setLoadListener(onLoadAdListener onLoad) {
        AdmobInterstitialHelper.onLoad = onLoad;
    }

    public void load(Context mContext, final onInterstitialAdListener adListener, String INTERSTATIAL_AD_ID) {

        try {

            // Every attempt, each retry included, builds a fresh request.
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(mContext, INTERSTATIAL_AD_ID, adRequest,
                    new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i(TAG, "onAdFailedToLoad:AdmobInterstitial:" + loadAdError);
                            // Clearing both references on failure means a check for a ready ad
                            // finds none while the retry is pending.
                            SplashActivity.interstitialAd = null;
                            ad = null;

                            // The retry calls load again with the same context, listener and unit
                            // id, keeping that context referenced until it runs; repeated failures
                            // keep rescheduling.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    load(mContext, adListener, INTERSTATIAL_AD_ID);
                                }
                            }, StringUtils.ad_delay_time);
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            SplashActivity.interstitialAd = interstitialAd;
                            ad = interstitialAd;
                            Log.i(TAG, "onAdLoaded:AdmobInterstitial");
                            // The show callbacks are attached as soon as the ad loads, before
                            // either reference can be used to show it.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.i(TAG, "onAdClosed:AdmobInterstitial");
                                    SplashActivity.interstitialAd = null;
                                    ad = null;
                                    // References are cleared before onClosed runs, so the caller
                                    // sees no ready ad; no new load starts here, so another ad
                                    // needs a fresh load call.
                                    adListener.onClosed();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // A failed show clears the ad but does not call onClosed, so
                                    // the caller gets no callback in this case.
                                    Log.i(TAG, "onAdFailedToLoad:AdmobInterstitial:" + adError);
                                    SplashActivity.interstitialAd = null;
                                    ad = null;
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.i(TAG, "onAdOpened:AdmobInterstitial");
                                    // Cleared as soon as the ad is on screen, so the same ad
                                    // object is not handed out again while it is showing.
                                    SplashActivity.interstitialAd = null;
                                    ad = null;

                                }
                            });
                        }
                    });

        } catch (Exception e) {
            Log.i("InterstitialHelper", "AdmobInterstitial:" + e.getMessage());
        }
    }
}
