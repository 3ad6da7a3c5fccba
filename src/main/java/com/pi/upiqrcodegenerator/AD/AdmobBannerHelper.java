/*
 * Loads an AdMob banner and switches visibility between the banner, a placeholder image and, in
 * one variant, a fallback layout, depending on whether the load succeeds. Both loading methods
 * record the banner in the shared static adView, attach a listener that retries after
 * StringUtils.ad_delay_time on each failure, and start the first request. The lifecycle methods
 * forward resume, pause and destroy to whichever banner was recorded last.
 */
package com.pi.upiqrcodegenerator.AD;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.LoadAdError;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

public class AdmobBannerHelper {
    private static final String TAG = "AdmobBannerHelper";

    /**
     * Overwritten by every load call, so onResume, onPause and onDestroy reach only the most
     * recently loaded banner.
     */
    public static com.google.android.gms.ads.AdView adView;

    public static void load(final com.google.android.gms.ads.AdView bannerAdView, final ImageView adContainer, LinearLayout bannerLayout, final boolean isVisible) {
        try {

            // Assigned before the null check, so a null argument clears the reference from an
            // earlier call and the lifecycle methods then do nothing.
            adView = bannerAdView;

            if (bannerAdView == null)
                return;

            bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClicked() {
                    Log.i(TAG, "onAdLoaded:onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    Log.i(TAG, "onAdLoaded:onAdClosed");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // The listener toggles its own banner, not the static adView, which is the
                    // view from the latest load call.
                    if (isVisible) {
                        // isVisible picks the fallback: true shows the placeholder image and hides
                        // the layout, false shows the layout and hides the image; the banner is
                        // hidden either way.
                        adContainer.setVisibility(View.VISIBLE);
                        bannerAdView.setVisibility(View.GONE);
                        bannerLayout.setVisibility(View.GONE);
                    } else {
                        adContainer.setVisibility(View.GONE);
                        bannerAdView.setVisibility(View.GONE);
                        bannerLayout.setVisibility(View.VISIBLE);
                    }
                    Log.i(TAG, "onAdFailedToLoad:AdmobBanner:" + loadAdError.getMessage());
                    // new Handler() binds to the looper of the thread running this callback; the
                    // retry reuses the same banner, and each further failure schedules another
                    // retry, so retries continue until a load succeeds.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bannerAdView.loadAd(TestDeviceHelper.getRequestId());
                        }
                    }, StringUtils.ad_delay_time);
                }

                @Override
                public void onAdImpression() {
                    Log.i(TAG, "onAdLoaded:onAdImpression");
                }

                @Override
                public void onAdLoaded() {
                    Log.i(TAG, "onAdLoaded:AdmobBanner");
                    // A successful load, including one from a retry, hides both fallbacks in
                    // favour of the banner.
                    bannerAdView.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.GONE);
                    bannerLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                    Log.i(TAG, "onAdLoaded:onAdOpened");
                }
            });

            bannerAdView.loadAd(TestDeviceHelper.getRequestId());


        } catch (Exception e) {
            // Only exceptions thrown while attaching the listener or starting the first request
            // land here; the listener callbacks run later, outside this try.
            Log.i(TAG, "AdmobBanner" + e.getMessage());
        }
    }

    /**
     * Same flow as load for screens without a fallback layout: only the placeholder image is
     * toggled against the banner.
     */
    public static void loadWitoutBanner(final com.google.android.gms.ads.AdView bannerAdView, final ImageView adContainer, final boolean isVisible) {
        try {

            adView = bannerAdView;

            if (bannerAdView == null)
                return;

            bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClicked() {
                    Log.i(TAG, "onAdLoaded:onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    Log.i(TAG, "onAdLoaded:onAdClosed");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    if (isVisible) {
                        adContainer.setVisibility(View.VISIBLE);
                    } else {
                        adContainer.setVisibility(View.GONE);
                    }
                    // Unlike load, the banner is hidden after the branch, whatever isVisible is.
                    bannerAdView.setVisibility(View.GONE);
                    Log.i(TAG, "onAdFailedToLoad:AdmobBanner:" + loadAdError.getMessage());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bannerAdView.loadAd(TestDeviceHelper.getRequestId());
                        }
                    }, StringUtils.ad_delay_time);
                }

                @Override
                public void onAdImpression() {
                    Log.i(TAG, "onAdLoaded:onAdImpression");
                }

                @Override
                public void onAdLoaded() {
                    Log.i(TAG, "onAdLoaded:AdmobBanner");
                    bannerAdView.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                    Log.i(TAG, "onAdLoaded:onAdOpened");
                }
            });

            bannerAdView.loadAd(TestDeviceHelper.getRequestId());


        } catch (Exception e) {
            Log.i(TAG, "AdmobBanner" + e.getMessage());
        }
    }

    public static void onResume() {
        // Does nothing until a load call has stored a non-null banner.
        if (adView!=null) {
            adView.resume();
        }
    }

    public static void onPause() {
        if (adView!=null) {
            adView.pause();
        }
    }

    public static void onDestroy() {
        if (adView!=null) {
            adView.destroy();
        }
    }
}
