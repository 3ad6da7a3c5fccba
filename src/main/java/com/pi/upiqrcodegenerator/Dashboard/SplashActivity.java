/*
 * Runs the startup screen: it loads remote ad settings and promotional images into shared static
 * state, then opens HomeScreenActivity. If the device is online, onCreate → getData → getAdsID
 * fetches ad ids. Success, failure and offline all end in setAdmobAdsID, which fills the
 * StringUtils ad ids, may preload an interstitial and then calls getStaticAdsView. That method
 * fetches image ads into the lists and Temp, and every outcome reaches gotoMainScreen. There, a
 * delayed start of the home screen follows either directly or after an app-open ad has loaded or
 * failed.
 */
package com.pi.upiqrcodegenerator.Dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.pi.upiqrcodegenerator.AD.AdmobInterstitialHelper;
import com.pi.upiqrcodegenerator.AD.AppOpenManager;
import com.pi.upiqrcodegenerator.Custom.PrefManager;
import com.pi.upiqrcodegenerator.Custom.Temp;
import com.pi.upiqrcodegenerator.Model.AdMobAds;
import com.pi.upiqrcodegenerator.Model.BannerStaticAd;
import com.pi.upiqrcodegenerator.Model.CoinStaticAds;
import com.pi.upiqrcodegenerator.Model.FullScreenStaticAd;
import com.pi.upiqrcodegenerator.Model.NativeStaticAds;
import com.pi.upiqrcodegenerator.Model.Response;
import com.pi.upiqrcodegenerator.Model.StaticAds;
import com.pi.upiqrcodegenerator.Model.StaticResponse;
import com.pi.upiqrcodegenerator.R;
import com.pi.upiqrcodegenerator.UPIQrCode;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity implements AdmobInterstitialHelper.onInterstitialAdListener {

    public static boolean isLoading;
    /**
     * Set to this activity in onCreate and cleared in onDestroy.
     */
    public static Activity fa;
    /**
     * sharedpreferences and adsharedpreferences are opened with the same name in onCreate, so both
     * refer to one preference file.
     */
    public SharedPreferences sharedpreferences;
    public SharedPreferences updatePreferences;
    public SharedPreferences adsharedpreferences;
    public PrefManager prefManager;
    /**
     * Holds the parsed static-ads reply; the four lists below are filled from it, and Temp then
     * receives the same list objects rather than copies.
     */
    public StaticResponse staticResponse = new StaticResponse();
    public StaticAds staticAd = new StaticAds();
    public AdMobAds admobAds= new AdMobAds();
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    public ArrayList<FullScreenStaticAd> fullScreenStaticAd = new ArrayList<>();
    public ArrayList<NativeStaticAds> nativeStaticAds = new ArrayList<>();
    public ArrayList<CoinStaticAds> coinStaticAds = new ArrayList<>();
    public UPIQrCode mUPIQrCode;
    private static final String TAG = "SplashActivity+++";
    private Response response = new Response();
    /**
     * Static so the loaded ad outlives this activity; loadOpenAd sets appOpenAd only when a load
     * succeeds.
     */
    public static AppOpenAd appOpenAd=null;
    public static InterstitialAd interstitialAd=null;
    public static RewardedAd rewardedAd=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because the window features are
        // fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so the splash
        // layout can draw under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_splash);
        sharedpreferences = this.getSharedPreferences(StringUtils.adpreference, Context.MODE_PRIVATE);
        updatePreferences = this.getSharedPreferences(StringUtils.updatepreference, Context.MODE_PRIVATE);
        adsharedpreferences = this.getSharedPreferences(StringUtils.adpreference, Context.MODE_PRIVATE);
        prefManager = new PrefManager(this);
        mUPIQrCode = (UPIQrCode) getApplication();
        fa = this;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference lets the destroyed activity be garbage collected instead
        // of staying reachable through fa.
        fa = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared isOPEN flag each time this screen comes to the front.
        StringUtils.isOPEN = false;
    }

    private void getData() {
        // When offline, the chain skips setAdmobAdsID, so isEnableAds and the New_* ids keep
        // whatever values the static fields already hold when gotoMainScreen reads them.
        if (StringUtils.isConnectingToInternet(this)) {
            getAdsID();
        } else {
            gotoMainScreen();
        }
    }
    public void getAdsID() {
        if (StringUtils.isConnectingToInternet(this)) {
            // The request is tagged with this activity and sent at low priority; the reply is
            // parsed into Response before either callback runs.
            AndroidNetworking.get(StringUtils.ADMOB_ADS_API)
                    .setTag(this)
                    .setPriority(Priority.LOW)
                    .build()
                    .getAsObject(Response.class, new ParsedRequestListener<Response>() {
                        @SuppressLint("LongLogTag")
                        @Override
                        public void onError(ANError anError) {
                            // On a failed request, ads are turned off, setCountPosition becomes -1
                            // and the built-in resource ids are used; setAdmobAdsID then continues
                            // the startup chain.
                            StringUtils.isEnableAds = false;
                            StringUtils.setCountPosition = -1;
                            setAdmobAdsID(false);
                            Log.e(TAG, "Error : " + anError.getMessage());
                            // These checks are independent, so a 404 logs both the not-found
                            // message and the generic status line below.
                            if (anError.getErrorCode() == 500) {
                                Log.e(TAG + "APICall", "Server is not responding! Sorry try again later..");
                            }
                            if (anError.getErrorCode() == 404) {
                                Log.e(TAG + "APICall", "Sorry! Page not found! Check the URL");
                            }
                            if (anError.getErrorCode() != 200) {
                                Log.e(TAG + "APICall", "ERROR! Response status is" + anError.getErrorCode());
                            }
                        }

                        @Override
                        public void onResponse(Response response) {
                            // A null response, or any exception while reading it (for example
                            // getData returning null, so getIsActive throws), falls through to the
                            // same disabled-ads path as an error.
                            if (response != null) {
                                try {
                                    SplashActivity.this.response = response;
                                    admobAds = response.getData();
                                    StringUtils.isEnableAds = admobAds.getIsActive();
                                    StringUtils.setCountPosition = admobAds.getInterstitialCount();
                                    setAdmobAdsID(true);
                                    // Returning here skips the fallback below, so the API ids are
                                    // not overwritten.
                                    return; // Exit if data is present
                                } catch (Exception e) {
                                    Log.e(TAG, "getAdsID() +++ Empty response---- " + e.getMessage());
                                }
                            }
                            StringUtils.isEnableAds = false;
                            StringUtils.setCountPosition = -1;
                            setAdmobAdsID(false);
                        }
                    });
        } else {
            StringUtils.isEnableAds = false;
            StringUtils.setCountPosition = -1;
            setAdmobAdsID(false);
        }
    }

    public void getStaticAdsView() {
        if (StringUtils.isConnectingToInternet(this)) {
            // Only the banner list is cleared before refilling; the other three lists are appended
            // to as they stand.
            bannerStaticAdView.clear();

            AndroidNetworking.get(StringUtils.STATIC_ADS_API)
                    .addQueryParameter("appName", "com.pi.upiqrcodegenerator")
                    .setTag(this)
                    .setPriority(Priority.LOW)
                    .build()
                    .getAsObject(StaticResponse.class, new ParsedRequestListener<StaticResponse>() {

                        @SuppressLint("LongLogTag")
                        @Override
                        public void onError(ANError anError) {
                            Log.e(TAG, "AError : " + anError.getMessage());
                            if (anError.getErrorCode() == 500) {
                                Log.e(TAG + "APICall", "Server is not responding! Sorry try again later..");
                            }
                            if (anError.getErrorCode() == 404) {
                                Log.e(TAG + "APICall", "Sorry! Page not found! Check the URL");
                            }
                            if (anError.getErrorCode() != 200) {
                                Log.e(TAG + "APICall", "ERROR! Response status is" + anError.getErrorCode());
                            }
                            // A failed static-ads request still leaves the splash screen, just
                            // without image ads.
                            gotoMainScreen();
                        }

                        @Override
                        public void onResponse(StaticResponse response) {
                            try {
                                staticResponse = response;
                                staticAd = staticResponse.getData();
                                // Each stored image path is prefixed with this base; for example
                                // base "B/" and path "img.png" become "B/img.png".
                                String imageBANNERBASEURL = staticAd.getImageBase();

                                // Temp.size records the number of banner ads the server returned.
                                Temp.size = staticAd.getBannerStaticAds().size();

                                // Process banner static ads
                                for (int i = 0; i < staticAd.getBannerStaticAds().size(); i++) {
                                    // get(i) refers to the entry just added only while the list
                                    // was empty before the loop, which the clear above ensures for
                                    // banners.
                                    bannerStaticAdView.add(staticAd.getBannerStaticAds().get(i));
                                    bannerStaticAdView.get(i).setBannerURL(imageBANNERBASEURL + staticAd.getBannerStaticAds().get(i).getBannerURL());
                                }
                                // Each group is handed to Temp only after its loop finishes. If a
                                // later group throws, for example because getCoin() is null, the
                                // groups already assigned stay set and the rest are skipped.
                                Temp.bannerStaticAdView = bannerStaticAdView;

                                // Process full screen static ads
                                for (int i = 0; i < staticAd.getFullScreenStaticAd().size(); i++) {
                                    fullScreenStaticAd.add(staticAd.getFullScreenStaticAd().get(i));
                                    fullScreenStaticAd.get(i).setBannerURL(imageBANNERBASEURL + staticAd.getFullScreenStaticAd().get(i).getBannerURL());
                                }
                                Temp.fullScreenStaticAd = fullScreenStaticAd;

                                // Process coin ads
                                for (int i = 0; i < staticAd.getCoin().size(); i++) {
                                    coinStaticAds.add(staticAd.getCoin().get(i));
                                    coinStaticAds.get(i).setBannerURL(imageBANNERBASEURL + staticAd.getCoin().get(i).getBannerURL());
                                }
                                Temp.coinStaticAdView = coinStaticAds;

                                // Process native ads
                                for (int i = 0; i < staticAd.getNative().size(); i++) {
                                    nativeStaticAds.add(staticAd.getNative().get(i));
                                    nativeStaticAds.get(i).setBannerURL(imageBANNERBASEURL + staticAd.getNative().get(i).getBannerURL());
                                }
                                Temp.nativeStaticAds = nativeStaticAds;

                                // Reached after all four groups are processed; the catch below
                                // also calls gotoMainScreen, so a malformed reply never blocks
                                // startup.
                                gotoMainScreen();

                            } catch (Exception e) {
                                // Handle any exceptions during processing
                                gotoMainScreen();
                            }
                        }
                    });
        } else {
            gotoMainScreen();
        }
    }


    public void gotoMainScreen() {
        // With ads enabled, the move to the home screen waits for the app-open ad to load or fail
        // and then waits SPLASH_DISPLAY_LENGTH more, so it takes longer than the ads-off path.
        if(StringUtils.isEnableAds) {

            loadOpenAd();

        }else {
            // After SPLASH_DISPLAY_LENGTH ms, starts the home screen and finishes this one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, HomeScreenActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, StringUtils.SPLASH_DISPLAY_LENGTH);
        }
    }


    public void loadOpenAd(){
        // Both outcomes start the home screen after the same delay and finish this activity; they
        // differ only in that success stores the ad in appOpenAd.
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(TAG, "error in loading");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SplashActivity.this, HomeScreenActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, StringUtils.SPLASH_DISPLAY_LENGTH);
            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SplashActivity.this, HomeScreenActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, StringUtils.SPLASH_DISPLAY_LENGTH);
            }
        };
        AdRequest request = AppOpenManager.getAdRequest();
        // Uses New_OpenAd, which setAdmobAdsID fills in before this is reached, and requests a
        // portrait app-open ad.
        AppOpenAd.load(this, StringUtils.New_OpenAd,  request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
    @SuppressLint("LongLogTag")
    public void loadUniversalAd(){
        try {
            // This activity is passed both as the context and as the listener, so the helper's
            // close event arrives in onClosed. Exceptions are only logged, so the startup chain
            // goes on.
            AdmobInterstitialHelper.getInstance().load(this, this, StringUtils.New_Interstitial);
        }catch (Exception ex){
            Log.e(TAG,"Exceptions : "+ex.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void setAdmobAdsID(boolean isApi){
        try{
            // With isApi true, the ids come from the admobAds reply; otherwise they come from
            // string resources. If reading the reply throws, the catch falls back to the same
            // resource ids.
            if(isApi) {
                StringUtils.New_Interstitial = admobAds.getInterstitialId();
                StringUtils.New_Banner = admobAds.getBannerId();
                StringUtils.New_Native = admobAds.getNativeId();
                StringUtils.New_OpenAd = admobAds.getAppOpenId();
            }else{
                StringUtils.New_Interstitial = getResources().getString(R.string.interstitialId);
                StringUtils.New_Banner = getResources().getString(R.string.bannerId);
                StringUtils.New_Native = getResources().getString(R.string.nativeId);
                StringUtils.New_OpenAd = getResources().getString(R.string.open_add_id);
            }
        }catch (Exception e){
            Log.e(TAG,"Failed to load Exception: "+ e.getMessage());
            StringUtils.New_Interstitial = getResources().getString(R.string.interstitialId);
            StringUtils.New_Banner = getResources().getString(R.string.bannerId);
            StringUtils.New_Native = getResources().getString(R.string.nativeId);
            StringUtils.New_OpenAd = getResources().getString(R.string.open_add_id);
        }
        // The interstitial is preloaded only when ads are enabled, and the load starts before the
        // static-ads request is sent.
        if(StringUtils.isEnableAds){
            loadUniversalAd();
        }

        // Runs whichever source supplied the ids, so every path through getAdsID reaches
        // getStaticAdsView and then gotoMainScreen.
        getStaticAdsView();
    }


    @Override
    public void onClosed() {
        // Starts loading the next interstitial, then acts on at most one flag; the flags are
        // checked in the order rate, share, more, so the first one set wins.
        loadUniversalAd();
        if (StringUtils.isRate) {
            rateAnApp();
        } else if (StringUtils.isShare) {
            shareAnApp();
        } else if (StringUtils.isMore) {
            moreAnApp();
        }
    }
}
