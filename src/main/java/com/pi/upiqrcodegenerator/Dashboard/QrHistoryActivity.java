/*
 * Shows the saved QR history list and the ads around it. onCreate binds the views, then init
 * counts this visit in preferences and shows either the list, filled from Temp.historyDataList
 * through a RecentAdaptor, or the empty view. loadAds then fills the static banner image and, when
 * StringUtils.isEnableAds is set, an adaptive banner, a small native ad and a full-screen ad gated
 * by the visit count. Clicks on the back button and on the static banner pass through
 * checkValidation, which lets one click through per StringUtils.click_time_validation window. The
 * activity also sets the shared flags StringUtils.isNative and isSpalsh on pause and on resume.
 */
package com.pi.upiqrcodegenerator.Dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pi.upiqrcodegenerator.AD.AdmobBannerHelper;
import com.pi.upiqrcodegenerator.AD.AdmobNativeHelper;
import com.pi.upiqrcodegenerator.AD.StaticInterstitialHelper;
import com.pi.upiqrcodegenerator.Adapter.HistoryAdaptor;
import com.pi.upiqrcodegenerator.Adapter.RecentAdaptor;
import com.pi.upiqrcodegenerator.Custom.PrefManager;
import com.pi.upiqrcodegenerator.Custom.Temp;
import com.pi.upiqrcodegenerator.Model.BannerStaticAd;
import com.pi.upiqrcodegenerator.Model.CoinStaticAds;
import com.pi.upiqrcodegenerator.Model.NativeStaticAds;
import com.pi.upiqrcodegenerator.R;
import com.pi.upiqrcodegenerator.UPIQrCode;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

import java.util.ArrayList;

@SuppressLint({"NonConstantResourceId", "UseCompatLoadingForColorStateLists"})
public class QrHistoryActivity extends BaseActivity {

    public PrefManager prefManager;
    public UPIQrCode upiQrCode;
    public int downloadPosition =0;
    public HistoryAdaptor historyadapter;
    public RecentAdaptor adapter;
    public SharedPreferences sharedpreferences,updatePreferences,adsharedpreferences;
    private static final String TAG = "QrHistoryActivity+++";
    @BindView(R.id.iv_back)
    public ImageView backView;
    @BindView(R.id.ll_history_view)
    public LinearLayout historyView;
    @BindView(R.id.ll_empty_view)
    public LinearLayout emptyView;
    @BindView(R.id.rv_history)
    public RecyclerView historyRecyclerView;
    @BindView(R.id.native_ad_container)
    public FrameLayout adContainerFrameLayout;
    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.iv_ad_close)
    public ImageView adCloseView;
    @BindView(R.id.adFullImageView)
    public ImageView adFullImageView;
    @BindView(R.id.ll_parentView)
    public LinearLayout parentView;
    @BindView(R.id.rl_fullscreen_view)
    public RelativeLayout adFullView;
    private boolean isExecuting = false;
    private int randomBannerInt,randomNativeInt,randomCoin1Int,randomCoin2Int,randomCoin3Int;
    private ArrayList<BannerStaticAd> bannerStaticAdView= new ArrayList<>();
    private ArrayList<CoinStaticAds> coinStaticAds = new ArrayList<>();
    private final AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    private final ArrayList<NativeStaticAds> nativeStaticAds = new ArrayList<>();
    // Converts the screen width from pixels to density-independent pixels, which the adaptive
    // banner size expects; for example 1080 px at density 2.75 gives 392 dp.
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void init(){
        //initialize shared preference
        sharedpreferences = getSharedPreferences(StringUtils.mypreference,Context.MODE_PRIVATE);
        updatePreferences = getSharedPreferences(StringUtils.updatepreference, MODE_PRIVATE);
        adsharedpreferences = getSharedPreferences(StringUtils.adpreference, Context.MODE_PRIVATE);
        prefManager =new PrefManager(this);
        // Counts visits: the stored count is read, incremented and saved back before any ad loads,
        // so loadUniversalAd sees the new value; on a first visit the default 0 makes
        // downloadPosition 1.
        downloadPosition = prefManager.getInt(StringUtils.downloadPosition, 0) + 1;
        prefManager.setInt(StringUtils.downloadPosition, downloadPosition);

        // The cast needs UPIQrCode to be the app's Application class; any other type throws
        // ClassCastException here.
        upiQrCode = (UPIQrCode) this.getApplication();

        // Both views start hidden and the branch below shows exactly one of them.
        historyView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // An empty list shows the empty view and leaves the RecyclerView without a layout manager
        // or adapter.
        if (Temp.historyDataList.size() > 0) {
            historyView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            historyRecyclerView.setLayoutManager(new LinearLayoutManager( QrHistoryActivity.this, RecyclerView.VERTICAL, false));
            adapter = new RecentAdaptor( QrHistoryActivity.this, Temp.historyDataList);
            historyRecyclerView.setAdapter(adapter);
        }else{
            historyView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    // loadStaticAds runs before the isEnableAds check, so the static banner image loads even with
    // ads disabled; it must also run before loadBottomAds, which reads the bannerStaticAdView list
    // it fills.
    private void loadAds(){
        loadStaticAds();
        if (StringUtils.isEnableAds) {
            loadBottomAds();
            loadNativeAd();
            loadUniversalAd();
        }
    }

    private void loadBottomAds() {
        // A new AdView is created and added to bottomView, so from here on bannerView refers to
        // this view and not to the one bound from the layout.
        bannerView = new AdView(this);
        bannerView.setAdUnitId(StringUtils.New_Banner);
        bannerView.setAdSize(getAdSize());
        bottomView.addView(bannerView);
        try {
            if (StringUtils.isEnableAds) {
                // True when loadStaticAds found at least one static banner.
                boolean isStaticBanner = (bannerStaticAdView.size()>0);
                AdmobBannerHelper.loadWitoutBanner(bannerView, adContainer, isStaticBanner);
            }
        } catch (Exception e) {
            Log.d(TAG, "static Ads exception" + e.getMessage());
        }
    }

    private void loadNativeAd() {
        try {
            if (StringUtils.isConnectingToInternet(this)) {
                // isNative is cleared before the native ad loads; onPause sets it back to true.
                StringUtils.isNative = false;
                AdmobNativeHelper.loadMainSmallAd(this,adContainerFrameLayout, StringUtils.New_Native);
            }
        } catch (Exception e) {
            Log.e(TAG, " loadSmallNativeAds Error--:" + e);
        }
    }
//load custom ads
    private void loadStaticAds() {
        // Skipped when the bound view has been cleared, so no image load targets a null view.
        if(adContainer!=null){
            try{
                bannerStaticAdView= Temp.bannerStaticAdView;
                if(bannerStaticAdView.size()!=0){
                    // Math.random() is in [0,1), so the truncated product is always a valid index:
                    // with 3 ads, 0.9 gives 2.7 and index 2. The index is kept so a click opens
                    // the store link of the ad that is shown.
                    randomBannerInt = (int)(bannerStaticAdView.size() * Math.random());
                    Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
                }
            }
            catch (Exception e){
                Log.d(TAG, "static Ads exception"+e.getMessage());
            }
        }
    }
    // Returns true for the first call and false for every call after it until the delayed Runnable
    // clears isExecuting, StringUtils.click_time_validation milliseconds later. The no-argument
    // Handler binds to the calling thread's Looper, so this must run on the main thread.
    public boolean checkValidation(){
        if (isExecuting){
            return false;
        }
        isExecuting = true;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, StringUtils.click_time_validation);
        return true;
    }

    // The checks run in order. No ad shows unless isCountAds accepts the visit count. If
    // isInterstitialWithoutCountAds holds, the SplashActivity interstitial is shown. Only
    // otherwise, and only when Temp.fullScreenStaticAd has entries, does the static full-screen ad
    // load into adFullView. An exception in the checks ends the call with nothing shown, and one
    // from the static loader is dropped.
    public void loadUniversalAd() {
        try {
            if(!StringUtils.isCountAds(downloadPosition)) {
                return;
            }
            if (StringUtils.isInterstitialWithoutCountAds()) {
                SplashActivity.interstitialAd.show(this);
                return;
            }
            if (Temp.fullScreenStaticAd.size() <= 0) {
                return;
            }

        } catch (Exception e) {
            Log.e(TAG, "Exceptions:" + e);
            return;
        }
        try {
            StaticInterstitialHelper.getInstance().load(this, parentView, adFullView, adFullImageView, adCloseView, true);
        }
        catch (Exception ignored){

        }
    }

    @Override
    public void onBackPressed() {
        // While the full-screen static ad image is on screen, back presses are ignored.
        if(adFullImageView.isShown()){
            return;
        }
        finish();
    }



    @OnClick(R.id.iv_back)
    public void onClickBack() {
        if (checkValidation()) {
            inValidateSelection();
            onBackPressed();
        }
    }
//ad click
    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        if (checkValidation()) {
            // Looks the view up again instead of using adContainer; both refer to
            // R.id.ad_container.
            ImageView adView = findViewById(R.id.ad_container);
            adView.startAnimation(buttonClick);
            openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_history);
        ButterKnife.bind(this);
        // ButterKnife.bind must come before init, because init reads the bound views.
        historyadapter = new HistoryAdaptor();
        init();
        loadAds();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The banner is null only if the view was never set; destroy releases the AdView made
            // in loadBottomAds.
            if(bannerView!=null){
                bannerView.destroy();
            }
            AdmobNativeHelper.onDestroy();
            // Pauses pending image loads so they do not target views of a destroyed activity. It
            // runs last, since Glide refuses an activity that is already destroyed.
            Glide.with(QrHistoryActivity.this).pauseRequests();
        } catch (Exception e) {
            Log.e(TAG, "Glide Error--:" + e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused state sets isNative to true and isSpalsh to false, and onResume reverses both.
        StringUtils.isNative = true;
        StringUtils.isSpalsh = false;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        StringUtils.isNative = false;
        StringUtils.isSpalsh = true;
        try {
            // Any failure from the native helper is ignored so the static banner still reloads.
            // Each resume picks a new random banner, and a click opens the link of the latest
            // pick.
            AdmobNativeHelper.onDestroy();
        } catch (Exception ignored) {
        }
        loadStaticAds();
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    // Without a connection only a toast appears. Otherwise ACTION_VIEW opens the URL in whichever
    // app handles it, and a failure such as ActivityNotFoundException is only logged.
    public void openPlayWeb(String url){
        if (!StringUtils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        }else{
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                Log.e(TAG, "onClickStaticAds Error--:" + e);
            }
        }
    }
}
