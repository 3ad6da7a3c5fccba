package com.pi.upiqrcodegenerator.AD;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads native ads into the screens' containers. A loaded ad goes into its container; when none
 * loads, the static image shows where the caller has static ads, else the native view hides.
 */
public class AdmobNativeHelper {
    private static final String TAG = "AdmobNativeHelper";
    /**
     * The loaded ads, until onDestroy destroys them.
     */
    private static final List<NativeAd> nativeAds = new ArrayList<>();

    public static void loadMainSmallAd(Context context, FrameLayout adContainer, String nativeId) {
        load(context, adContainer, null, adContainer, false, nativeId);
    }

    public static void loadSmallAd(Context context, FrameLayout adContainer, String nativeId) {
        load(context, adContainer, null, adContainer, false, nativeId);
    }

    /**
     * A loaded ad takes the place of the coin row.
     */
    public static void loadHistoryAd(Context context, FrameLayout adContainer, LinearLayout coinsView, String nativeId) {
        load(context, adContainer, coinsView, adContainer, false, nativeId);
    }

    public static void loadExitAd(Context context, FrameLayout adContainer, ImageView staticImage, LinearLayout nativeView, boolean isStatic, String nativeId) {
        load(context, adContainer, staticImage, isStatic ? adContainer : nativeView, isStatic, nativeId);
    }

    public static void loadDialogAd(Context context, FrameLayout adContainer, ImageView staticImage, LinearLayout nativeView, boolean isStatic, String nativeId) {
        load(context, adContainer, staticImage, isStatic ? adContainer : nativeView, isStatic, nativeId);
    }

    /**
     * On a loaded ad, standIn (a static image or the coin row) hides; on a failure, hiddenOnFail
     * hides and standIn shows when showStandIn says so.
     */
    private static void load(Context context, FrameLayout adContainer, View standIn, View hiddenOnFail, boolean showStandIn, String nativeId) {
        AdLoader adLoader = new AdLoader.Builder(context, nativeId)
                .forNativeAd(nativeAd -> {
                    nativeAds.add(nativeAd);
                    NativeAdView adView = new NativeAdView(context);
                    adView.setNativeAd(nativeAd);
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                    adContainer.setVisibility(View.VISIBLE);
                    if (standIn != null) {
                        standIn.setVisibility(View.GONE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, "onAdFailedToLoad:AdmobNative:" + loadAdError.getMessage());
                        hiddenOnFail.setVisibility(View.GONE);
                        if (showStandIn) {
                            standIn.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void onDestroy() {
        for (NativeAd nativeAd : nativeAds) {
            nativeAd.destroy();
        }
        nativeAds.clear();
    }
}
