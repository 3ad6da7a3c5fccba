/*
 * Shows the saved payment history in a searchable list and surrounds it with banner, native, coin
 * and full-screen ads. onCreate binds the views, then init reads Temp.payDataList to choose
 * between the list and the empty view and bumps a stored open counter. loadAds then draws random
 * static images from the Temp ad lists and, if StringUtils.isEnableAds is set, loads the banner,
 * native and interstitial ads. Each tap handler first passes checkValidation, a timed lock shared
 * by all of them. updatePaymentData receives a filtered list and swaps it into the adapter on the
 * UI thread. The class also reads and writes several static flags in StringUtils.
 */
package com.pi.upiqrcodegenerator.Dashboard;

import android.annotation.SuppressLint;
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
import android.widget.SearchView;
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
import com.pi.upiqrcodegenerator.Adapter.PaymentAdaptor;
import com.pi.upiqrcodegenerator.Custom.PrefManager;
import com.pi.upiqrcodegenerator.Custom.Temp;
import com.pi.upiqrcodegenerator.Database.Payment;
import com.pi.upiqrcodegenerator.Database.PaymentDatabase;
import com.pi.upiqrcodegenerator.Model.BannerStaticAd;
import com.pi.upiqrcodegenerator.Model.CoinStaticAds;
import com.pi.upiqrcodegenerator.Model.NativeStaticAds;
import com.pi.upiqrcodegenerator.R;
import com.pi.upiqrcodegenerator.UPIQrCode;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NonConstantResourceId", "UseCompatLoadingForColorStateLists"})
public class PaymentActivity extends BaseActivity {
    // Every @BindView field is null until ButterKnife.bind in onCreate fills it through
    // PaymentActivity_ViewBinding.
    @BindView(R.id.adFullImageView)
    public ImageView adFullImageView;
    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    @BindView(R.id.iv_ad_close)
    public ImageView adCloseView;
    @BindView(R.id.iv_newpay)
    public ImageView newPayView;
    @BindView(R.id.ll_parentView)
    public LinearLayout parentView;
    @BindView(R.id.rl_fullscreen_view)
    public RelativeLayout adFullView;
    @BindView(R.id.rv_pay_history)
    public RecyclerView rvPayHistory;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.iv_coins1)
    public ImageView coins1;
    @BindView(R.id.iv_coins2)
    public ImageView coins2;
    @BindView(R.id.iv_coins3)
    public ImageView coins3;
    @BindView(R.id.iv_back)
    public ImageView backView;
    @BindView(R.id.ll_history_view)
    public LinearLayout historyView;
    @BindView(R.id.ll_empty_view)
    public LinearLayout emptyView;
    @BindView(R.id.searchView)
    public SearchView searchView;
    @BindView(R.id.ll_conis_View)
    public LinearLayout coinsView;
    @BindView(R.id.native_ad_container)
    public FrameLayout adContainerFrameLayout;
    // Set only when init finds entries in Temp.payDataList; otherwise it stays null, which
    // onQueryTextChange checks for.
    public PaymentAdaptor adapter;
    public PrefManager prefManager;
    public SharedPreferences sharedpreferences, updatePreferences, adsharedpreferences;
    public UPIQrCode upiQrCode;
    private static final String TAG = "PaymentActivity+++";
    // Fades a view from full to 80% opacity; each tap handler starts it on the tapped view as
    // feedback.
    private final AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    private PaymentDatabase mPayDb;
    private final ArrayList<NativeStaticAds> nativeStaticAds = new ArrayList<>();
    // Indexes chosen in loadStaticAds. The click handlers reuse them, so a tap opens the store
    // link of the same ad whose image is shown.
    private int randomBannerInt, randomCoin1Int, randomCoin2Int, randomCoin3Int;
    // Opens counted across launches: the stored value plus one, later passed to
    // StringUtils.isCountAds in loadUniversalAd.
    public int downloadPosition = 0;
    private int randomNativeInt;

    // Lock for checkValidation; true while the click window is open.
    private boolean isExecuting = false;

    // Replaced by the Temp.bannerStaticAdView list itself in loadStaticAds, so both names refer to
    // one list.
    private ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    private  ArrayList<CoinStaticAds>coinStaticAds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Binding must come before init and loadAds, because both read the bound views.
        ButterKnife.bind(this);
        mPayDb = PaymentDatabase.getInstance(getApplicationContext());
        init();
        loadAds();

        // Runs after init, so the search listener is attached once the adapter, if any, has been
        // created.
        listners();
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to dp and drops the fraction: 1080 px at density 2.75 gives 392.7, which
        // becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void init() {
        sharedpreferences = getSharedPreferences(StringUtils.mypreference, MODE_PRIVATE);
        updatePreferences = getSharedPreferences(StringUtils.updatepreference, MODE_PRIVATE);
        adsharedpreferences = getSharedPreferences(StringUtils.adpreference, MODE_PRIVATE);
        prefManager = new PrefManager(this);
        // A stored 4 becomes 5 and is written back. On the first run the default 0 gives 1.
        downloadPosition = prefManager.getInt(StringUtils.downloadPosition, 0) + 1;
        prefManager.setInt(StringUtils.downloadPosition, downloadPosition);

        upiQrCode = (UPIQrCode) getApplication();
        historyView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        // The list starts empty or full depending only on what Temp.payDataList holds at this
        // moment.
        if (Temp.payDataList.size() > 0) {
            historyView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // A flag list kept parallel to the payments, one false per entry, so the adapter can
            // index both by the same position.
            ArrayList<Boolean> isVisible = new ArrayList<Boolean>();

            for (int i = 0; i < Temp.payDataList.size(); i++) {
                isVisible.add(false);
            }
            rvPayHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter = new PaymentAdaptor(this, Temp.payDataList, isVisible);
            rvPayHistory.setAdapter(adapter);
        } else {
            historyView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void listners() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering runs on submit. Typing alone leaves the list as it is, and returning
                // false keeps SearchView's default submit handling.
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // SearchView never submits an empty query, so clearing it shows all payees again.
                if (newText.isEmpty() && adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    private void loadAds() {
        loadStaticAds();
        // When ads are off, only the static images from loadStaticAds are shown.
        if (StringUtils.isEnableAds) {
            loadBottomAds();
            loadNativeAd();
            loadUniversalAd();
        }
    }

    private void loadBottomAds() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(StringUtils.New_Banner);
        adView.setAdSize(getAdSize());
        // The field now points to this view built in code, so onDestroy destroys the added banner.
        bannerView = adView;
        bottomView.addView(bannerView);
        try {
            if (StringUtils.isEnableAds) {
                // loadAds has already run loadStaticAds, so this size tells the helper whether a
                // static banner image is available.
                boolean isStaticAds = bannerStaticAdView.size() > 0;
                AdmobBannerHelper.loadWitoutBanner(bannerView, adContainer, isStaticAds);
            }
        } catch (Exception e) {
            Log.d(TAG, "static Ads exception" + e.getMessage());
        }
    }

    private void loadNativeAd() {
        try {
            if (StringUtils.isConnectingToInternet(PaymentActivity.this)) {
                // The flag goes false before the native ad loads; onPause sets it true and
                // onResume sets it false again.
                StringUtils.isNative = false;
                AdmobNativeHelper.loadHistoryAd(this, adContainerFrameLayout, coinsView, StringUtils.New_Native);
            }
        } catch (Exception e) {
            Log.d(TAG, " loadSmallNativeAds Error--:" + e.getMessage());
        }
    }

    private void loadStaticAds() {
        if (adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                if (bannerStaticAdView.size() != 0) {
                    // Math.random() is in [0, 1), so the index falls in 0..size-1; for size 3 it
                    // is 0, 1 or 2.
                    randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                    Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
                }
            } catch (Exception e) {
                Log.d(TAG, "static Ads exception" + e.getMessage());
            }
        }

        if (coins1 != null) {
            // Takes the shared Temp list itself. The coin click handlers later index into it.
            coinStaticAds = Temp.coinStaticAdView;
            if (coinStaticAds.size() > 0) {
                try {
                    // The three picks are independent, so two or all three coins can show the same
                    // ad. With two ads, each pick is 0 or 1.
                    randomCoin1Int = (int) (coinStaticAds.size() * Math.random());
                    randomCoin2Int = (int) (coinStaticAds.size() * Math.random());
                    randomCoin3Int = (int) (coinStaticAds.size() * Math.random());

                    Glide.with(this).load(coinStaticAds.get(randomCoin1Int).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(coins1);
                    Glide.with(this).load(coinStaticAds.get(randomCoin2Int).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(coins2);
                    Glide.with(this).load(coinStaticAds.get(randomCoin3Int).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(coins3);
                } catch (Exception e) {
                    Log.d(TAG, "static Ads exception" + e.getMessage());
                }
            } else {
                // INVISIBLE hides the coin row but keeps its space in the layout.
                coinsView.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Returns true for the first call and false for every later call until
    // StringUtils.click_time_validation milliseconds have passed. If that value were 1000, a
    // second tap after 300 ms would be ignored.
    public boolean checkValidation() {
        if (isExecuting) {
            return false;
        } else {
            isExecuting = true;
            // Handler() uses the calling thread's looper, which is the main thread for the click
            // handlers that call this method.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExecuting = false;
                }
            }, StringUtils.click_time_validation);

            return true;
        }
    }

    public void loadUniversalAd() {
        try {
            // The open counter decides whether this visit gets a full-screen ad. The interstitial
            // from SplashActivity is shown first, and the static full-screen helper is used only
            // when Temp holds such ads.
            if (StringUtils.isCountAds(downloadPosition)) {
                if (StringUtils.isInterstitialWithoutCountAds()) {
                    SplashActivity.interstitialAd.show(PaymentActivity.this);
                } else {
                    if (Temp.fullScreenStaticAd.size() > 0) {
                        try {
                            // The helper draws into adFullView and adFullImageView. onBackPressed
                            // checks whether adFullImageView is shown to hold back navigation.
                            StaticInterstitialHelper.getInstance().load(this, parentView, adFullView, adFullImageView, adCloseView, true);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "Exceptions:" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        if (adFullImageView.isShown()) {
            // Back is ignored while the full-screen ad is shown.
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        // Only taps that pass checkValidation act. onBackPressed then finishes the activity unless
        // the full-screen ad is showing.
        if (checkValidation()) {
            inValidateSelection();
            backView.startAnimation(buttonClick);
            onBackPressed();
        }
    }

    @OnClick(R.id.iv_coins1)
    public void onClickCoins1() {
        if (checkValidation()) {
            inValidateSelection();
            coins1.startAnimation(buttonClick);
            // randomCoin1Int was picked in loadStaticAds. onResume picks it again, so after a
            // resume the link follows the newly shown image.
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

    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        if (checkValidation()) {
            adContainer.startAnimation(buttonClick);
            // Uses the same banner index that loadStaticAds used to choose the displayed image.
            openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL());
        }
    }

    public void openPlayWeb(String url) {
        // With no connection, a short toast is shown and no intent is sent.
        if (!StringUtils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // ACTION_VIEW lets the system choose the app that opens the URL. Failures, such as no
            // app that can handle it, are only logged.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.d(TAG, "onClickStaticAds Error--:" + e.getMessage());
        }
    }

    @OnClick(R.id.iv_newpay)
    public void onClickNewPay() {
        if (checkValidation()) {
            try {
                inValidateSelection();
                newPayView.startAnimation(buttonClick);
                // Both flags are set before NameActivity starts. If the start throws, isPay is
                // reset to false.
                StringUtils.isPay = true;
                StringUtils.isFromIntro = false;
                startActivity(new Intent(this, NameActivity.class));
            } catch (Exception e) {
                Log.d(TAG, "onClickPay Error--:" + e.getMessage());
                StringUtils.isPay = false;
            }
        }
    }

    // size picks which of the history and empty views is shown and sets StringUtils.isEmpty; both
    // branches replace the list data. For size 0, the empty view appears and isEmpty becomes true.
    // The list can be passed in from any thread, because the view work goes through runOnUiThread.
    public void updatePaymentData(int size, final List<Payment> arrayListFiltered, final List<Boolean> isVisible) {
        try {
            if (size > 0) {
                StringUtils.isEmpty = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        historyView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);

                        rvPayHistory.post(new Runnable() {
                            @Override
                            public void run() {
                                // Posting to the RecyclerView defers the swap until the view can
                                // process it. Both branches replace the data, so an empty list
                                // also clears the view.
                                adapter.replaceData(arrayListFiltered, isVisible);
                                adapter.notifyDataSetChanged();
                            }
                        });

                    }
                });
            } else {
                StringUtils.isEmpty = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        historyView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);

                        rvPayHistory.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.replaceData(arrayListFiltered, isVisible);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }

        } catch (Exception e) {
            Log.d(TAG, "Exceptions--:" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Ad and Glide cleanup runs after super.onDestroy. Any failure there is only logged. The
        // ads go first: Glide refuses an activity that is already destroyed.
        super.onDestroy();
        try {
            if (bannerView != null) {
                bannerView.destroy();
            }
            AdmobNativeHelper.onDestroy();
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            Log.d(TAG, "Glide Error--:" + e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flags are toggled in pairs: paused means isNative true and isSpalsh false; onResume
        // reverses both.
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
            // The native helper is torn down on every resume, including the first one right after
            // onCreate.
            AdmobNativeHelper.onDestroy();
        } catch (Exception ignored) {
        }
        // Runs again on every resume, so the banner and coin images and their indexes are drawn
        // anew each time the screen returns.
        loadStaticAds();
    }

    // Only delegates to super, as onPostResume and onStop do.
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
