/*
 * Collects a payee name and hands it to UpiActivity, with ads placed around the screen. onCreate
 * may first show an app-open ad cached in SplashActivity, and in that case it defers layout, view
 * binding and init() to the ad's callbacks. init() fills the static banner and three coin images
 * from the lists held in Temp, and when StringUtils.isEnableAds is set it also loads an adaptive
 * banner and a small native ad. All click handlers except close share one timed lock,
 * checkValidation(), so that rapid taps are ignored. Taps on static ads open the stored store URL
 * through openPlayWeb, and Next saves the name in Temp and passes it on.
 */
package com.pi.upiqrcodegenerator.Dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pi.upiqrcodegenerator.AD.AdmobBannerHelper;
import com.pi.upiqrcodegenerator.AD.AdmobNativeHelper;
import com.pi.upiqrcodegenerator.AD.AppOpenManager;
import com.pi.upiqrcodegenerator.Custom.PrefManager;
import com.pi.upiqrcodegenerator.Custom.Temp;
import com.pi.upiqrcodegenerator.Model.BannerStaticAd;
import com.pi.upiqrcodegenerator.Model.CoinStaticAds;
import com.pi.upiqrcodegenerator.R;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class NameActivity extends BaseActivity {
    private static final String TAG = "NameActivity+++";

    @BindView(R.id.iv_close)
    public ImageView closeView;
    @BindView(R.id.iv_next)
    public ImageView nextView;
    @BindView(R.id.edt_name)
    public EditText nameView;

    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.native_ad_container)
    public FrameLayout adContainerFrameLayout;

    @BindView(R.id.iv_coins1)
    public ImageView coins1;
    @BindView(R.id.iv_coins2)
    public ImageView coins2;
    @BindView(R.id.iv_coins3)
    public ImageView coins3;
    @BindView(R.id.ll_conis_View)
    public LinearLayout coinsView;

    private PrefManager prefManager;

    /**
     * Taken by reference from Temp.bannerStaticAdView in loadStaticAds, and read again by
     * loadBottomAds and the banner click handler.
     */
    public ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    public int randomBannerInt;
    public AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    /**
     * Set for StringUtils.click_time_validation milliseconds after each accepted tap, and shared
     * by every handler that calls checkValidation().
     */
    public boolean isExecuting = false;

    private ArrayList<CoinStaticAds> coinStaticAds = new ArrayList<>();
    /**
     * Each index picks the coin ad shown in the matching image, so that its click opens the same
     * entry.
     */
    private int randomCoin1Int, randomCoin2Int, randomCoin3Int;


    /**
     * Converts the screen width from pixels to dp, so 1080 px at density 3.0 gives 360 dp. The
     * adaptive banner is sized from that value for the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    private void init() {
        prefManager = new PrefManager(this);
        loadAds();
    }

    private void loadAds() {
        // Static ads are loaded first so that bannerStaticAdView is already filled when
        // loadBottomAds checks its size.
        loadStaticAds();
        if (StringUtils.isEnableAds) {
            loadBottomAds();
            loadNativeAd();
        }
    }

    private void loadBottomAds() {
        // Builds a fresh AdView in code and puts it in place of the bound bannerView field. The
        // new view is then appended to bottomView.
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(StringUtils.New_Banner);
        mAdView.setAdSize(getAdSize());
        bannerView = mAdView;
        bottomView.addView(mAdView);
        try {
            if (StringUtils.isEnableAds) {
                // This flag is true when at least one static banner exists, and it is passed as is
                // to the helper.
                boolean isNullAd = bannerStaticAdView.size() > 0;
                AdmobBannerHelper.loadWitoutBanner(bannerView, adContainer, isNullAd);
            }
        } catch (Exception e) {
            Log.d(TAG, "static Ads exception" + e.getMessage());
        }
    }

    private void loadNativeAd() {
        try {
            if (StringUtils.isConnectingToInternet(this)) {
                // The flag is cleared before each load, and it is cleared again in onResume.
                StringUtils.isNative = false;
                AdmobNativeHelper.loadSmallAd(this, adContainerFrameLayout, StringUtils.New_Native);
            }
        } catch (Exception e) {
            Log.e(TAG, " loadSmallNativeAds Error--:" + e.getMessage());
        }
    }


    private void loadStaticAds() {
        if (adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                if (bannerStaticAdView.size() != 0) {
                    // Math.random() is in [0,1), so the index stays in [0, size). For example,
                    // size 4 and 0.73 give 2.92, which truncates to 2.
                    randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                    Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
                }
            } catch (Exception e) {
                Log.e(TAG, "static Ads exception" + e.getMessage());
            }
        }
        if (coins1 != null) {
            coinStaticAds = Temp.coinStaticAdView;
            if (coinStaticAds.size() > 0) {
                try {

                    // The three draws are independent, so two or all three images can show the
                    // same coin ad.
                    randomCoin1Int = (int) (coinStaticAds.size() * Math.random());
                    randomCoin2Int = (int) (coinStaticAds.size() * Math.random());
                    randomCoin3Int = (int) (coinStaticAds.size() * Math.random());

                    Glide.with(this).load(coinStaticAds.get(randomCoin1Int).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(coins1);
                    Glide.with(this).load(coinStaticAds.get(randomCoin2Int).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(coins2);
                    Glide.with(this).load(coinStaticAds.get(randomCoin3Int).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(coins3);

                } catch (Exception e) {
                    Log.e(TAG, "static Ads exception" + e.getMessage());
                }
            } else {
                // INVISIBLE hides the coin row but keeps its space in the layout.
                coinsView.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Returns true only for the first call in each window. It then schedules a reset on the
     * current thread's looper after StringUtils.click_time_validation milliseconds, and calls made
     * before that reset return false.
     */
    public boolean checkValidation() {
        if (isExecuting) {
            return false;
        } else {
            isExecuting = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExecuting = false;
                }
            }, StringUtils.click_time_validation);
            return true;
        }
    }

    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        if (checkValidation()) {
            ImageView banner = findViewById(R.id.ad_container);
            banner.startAnimation(buttonClick);
            openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL());
        }
    }

    @OnClick(R.id.iv_close)
    public void onClickClose() {
        // Close skips the tap lock, so it works even right after another tap.
        closeView.startAnimation(buttonClick);
        StringUtils.isFromIntro = false;
        finish();
    }

    @OnClick(R.id.iv_coins1)
    public void onClickCoins1() {
        if (checkValidation()) {
            inValidateSelection();
            coins1.startAnimation(buttonClick);
            openPlayWeb(coinStaticAds.get(randomCoin1Int).getAppStoreURL());
        }
    }

    @OnClick(R.id.iv_coins2)
    public void onClickCoins2() {
        if (checkValidation()) {
            inValidateSelection();
            coins2.startAnimation(buttonClick);
            openPlayWeb(coinStaticAds.get(randomCoin2Int).getAppStoreURL());
        }
    }

    @OnClick(R.id.iv_coins3)
    public void onClickCoins3() {
        if (checkValidation()) {
            inValidateSelection();
            coins3.startAnimation(buttonClick);
            openPlayWeb(coinStaticAds.get(randomCoin3Int).getAppStoreURL());
        }
    }


    @OnClick(R.id.iv_next)
    public void onClickNext() {
        try {
            if (checkValidation()) {
                nextView.startAnimation(buttonClick);
                // Only an exactly empty field is rejected; a name made of spaces passes. The
                // button animation runs in both cases.
                if (nameView.getText().toString().equals("")) {
                    nameView.setError("Please fill the Name !!");
                } else {
                    // The name is kept in Temp.UPI_Payee_Name and also sent as the "Name" extra to
                    // UpiActivity.
                    Temp.UPI_Payee_Name = nameView.getText().toString();

                    Intent upiPage = new Intent(NameActivity.this, UpiActivity.class);
                    upiPage.putExtra("Name", nameView.getText().toString());
                    startActivity(upiPage);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, " onNext()+++Error--:" + e.getMessage());
        }

    }

    /**
     * When not paid and an app-open ad is already cached, the ad is shown and layout, binding and
     * init() are deferred to its dismissal or failure callback. The early return keeps them from
     * running twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!StringUtils.isPay) {
            if (SplashActivity.appOpenAd != null) {
                SplashActivity.appOpenAd.show(this);
                SplashActivity.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.i(TAG, "onAdClosed:OpenAd");
                        if (StringUtils.isEnableAds) {
                            // Starts loading the next app-open ad so that a later launch of this
                            // screen has one cached.
                            loadOpenAd();
                        }

                        setContentView(R.layout.activity_name);
                        ButterKnife.bind(NameActivity.this);
                        init();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        Log.i(TAG, "onAdFailedToLoad:OpenAd:" + adError);
                        // The static reference is cleared so that the ad that failed is not
                        // offered again.
                        SplashActivity.appOpenAd = null;
                        setContentView(R.layout.activity_name);
                        ButterKnife.bind(NameActivity.this);
                        init();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.i(TAG, "onAdOpened:OpenAd");
                    }
                });
                return;
            } else if (StringUtils.isEnableAds) {
                // When no ad is cached, a load starts for later use, and this screen goes on
                // straight to its layout.
                loadOpenAd();
            }

        }
        setContentView(R.layout.activity_name);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets shared flags each time the screen returns to the foreground. Any exception thrown
        // while the native helper is torn down is ignored.
        StringUtils.isNative = false;
        StringUtils.isSpalsh = true;
        try {
            AdmobNativeHelper.onDestroy();
        } catch (Exception e) {
        }
    }

    public void loadOpenAd() {
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        // Keep a reference so it can be shown later.
                        SplashActivity.appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        Log.e(TAG, "error in loading");
                    }
                };
        AdRequest request = AppOpenManager.getAdRequest();
        // Requests a portrait app-open ad with the request built by AppOpenManager.
        AppOpenAd.load(this, StringUtils.New_OpenAd, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public void openPlayWeb(String playStoreUrl) {
        // Offline taps only show a toast. Online, the URL opens through ACTION_VIEW, and any
        // failure, such as no app being able to handle it, is logged.
        if (!StringUtils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
            } catch (Exception e) {
                Log.e(TAG, "onClickStaticAds Error--:" + e.getMessage());
            }
        }
    }

}
