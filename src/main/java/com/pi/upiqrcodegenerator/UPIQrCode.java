/*
 * Application class that registers itself in a static field and, in onCreate, sets up multidex,
 * the connectivity checker, Firebase and analytics, the networking client, the Google and Audience
 * Network ad SDKs, and finally the app-open ad manager. The static getters and public fields
 * expose this instance along with the checker, analytics and app-open manager it creates.
 */
package com.pi.upiqrcodegenerator;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.androidnetworking.AndroidNetworking;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pi.upiqrcodegenerator.AD.AppOpenManager;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class UPIQrCode extends MultiDexApplication {
    public static final int ZERO = 0;
    private static UPIQrCode sUPIQrCode;

    public FirebaseAnalytics firebaseAnalytics;

    public AppOpenManager appOpenManager;
    public InternetAvailabilityChecker internetAvailabilityChecker;

    /**
     * Both getters return the same static instance, which stays null until onCreate has run.
     */
    public static UPIQrCode getInstance() {
        return sUPIQrCode;
    }

    public static UPIQrCode getUPIQrCode() {
        return sUPIQrCode;
    }

    /**
     * Reads the static instance rather than this, so calling it before onCreate has run throws
     * NullPointerException.
     */
    public Context getContext(){
        return getInstance().getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code called during the rest of onCreate can already reach this instance
        // through getInstance.
        sUPIQrCode = this;

        MultiDex.install(this);
        InternetAvailabilityChecker.init(this);
        FirebaseApp.initializeApp(this);

        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();


        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);


        // Connect, read and write timeouts are 120 seconds each; AndroidNetworking sends its
        // requests through this client.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);


        // The completion callback is empty, so nothing waits for ad SDK initialization before the
        // following setup runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        List<String> testDeviceIds = Arrays.asList("18F53AB5A11B75E647302F5C828E5575",
                "314EF288154D9323F2AB41ECD9E50A80","6C22E8C6C2BADAE7B710422A9600DE08","94839CB17A03938BDDD94A15239294A5");
        // Requests from the listed device ids are marked as test requests, and setAppMuted mutes
        // ad audio.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.setAppMuted(true);

        AudienceNetworkAds.initialize(this);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        AdSettings.addTestDevice("88b5acef-a91d-4b1b-8a12-3c418ff60649");

        // Created last, after both ad SDKs have been initialized.
        appOpenManager = new AppOpenManager(this);
    }

}
