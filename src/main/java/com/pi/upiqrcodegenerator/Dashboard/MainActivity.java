/*
 * Runs the main payee screen: it shows the current payee, takes an amount and comment, and opens
 * the QR, scan, QR-history and payment-history screens, alongside banner, native, full-screen and
 * app-open ads and a store version check. onCreate may first show a waiting app-open ad, and only
 * binds the layout and calls init once that ad closes or fails. init then picks the payee from the
 * intent or the saved default, loads stored payments off the main thread before recording a new
 * payee, builds the dialogs, loads ads and starts the version check. State passes to other screens
 * through static Temp fields and StringUtils flags. Database work runs on the AppExecutors disk
 * executor, and UI updates are posted back with runOnUiThread.
 */
package com.pi.upiqrcodegenerator.Dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pi.upiqrcodegenerator.AD.AdmobBannerHelper;
import com.pi.upiqrcodegenerator.AD.AdmobNativeHelper;
import com.pi.upiqrcodegenerator.AD.AppOpenManager;
import com.pi.upiqrcodegenerator.AD.StaticInterstitialHelper;
import com.pi.upiqrcodegenerator.BuildConfig;
import com.pi.upiqrcodegenerator.Custom.PrefManager;
import com.pi.upiqrcodegenerator.Custom.Temp;
import com.pi.upiqrcodegenerator.Database.AppExecutors;
import com.pi.upiqrcodegenerator.Database.History;
import com.pi.upiqrcodegenerator.Database.HistoryDatabase;
import com.pi.upiqrcodegenerator.Database.Payment;
import com.pi.upiqrcodegenerator.Database.PaymentDatabase;
import com.pi.upiqrcodegenerator.Model.BannerStaticAd;
import com.pi.upiqrcodegenerator.Model.CoinStaticAds;
import com.pi.upiqrcodegenerator.Model.DateHistory;
import com.pi.upiqrcodegenerator.Model.NativeStaticAds;
import com.pi.upiqrcodegenerator.Model.QRHistory;
import com.pi.upiqrcodegenerator.R;
import com.pi.upiqrcodegenerator.UPIQrCode;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import static com.pi.upiqrcodegenerator.Utils.StringUtils.New_Banner;
import static com.pi.upiqrcodegenerator.Utils.StringUtils.New_Native;
import static com.pi.upiqrcodegenerator.Utils.StringUtils.New_OpenAd;
import static com.pi.upiqrcodegenerator.Utils.StringUtils.isEmpty;
import static com.pi.upiqrcodegenerator.Utils.StringUtils.isEnableAds;
import static com.pi.upiqrcodegenerator.Utils.StringUtils.isFromIntro;
import static com.pi.upiqrcodegenerator.Utils.StringUtils.isInterstitialWithoutCountAds;
import static com.pi.upiqrcodegenerator.Utils.StringUtils.isNative;
import static com.pi.upiqrcodegenerator.Utils.StringUtils.isPay;
import static com.pi.upiqrcodegenerator.Utils.StringUtils.isSpalsh;

@SuppressLint({"NonConstantResourceId", "UseCompatLoadingForColorStateLists"})
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity+++";
    // Set true when a newer store version is found and cleared when the user taps update; it is
    // static, so it outlives this activity instance.
    private static boolean isUpdating;
    private Dialog whatsNewDialog;
    // Press feedback shared by every animated button: it fades the view from full opacity to 80%.
    private final AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    // Public so PayeeUpdateTask can dismiss it once the edited payee is saved; it is replaced each
    // time the edit dialog opens.
    public Dialog updateDialog;
    @BindView(R.id.ll_parentView)
    public LinearLayout parentView;
    @BindView(R.id.edt_pay_amount)
    public EditText amountView;
    @BindView(R.id.edt_comment)
    public EditText commentView;
    @BindView(R.id.tv_pay_name)
    public TextView nameView;
    @BindView(R.id.tv_pay_id)
    public TextView upiIdView;
    @BindView(R.id.drawer_layout)
    public DrawerLayout dLayout;
    @BindView(R.id.native_ad_container)
    public FrameLayout adContainerFrameLayout;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.ll_BannerView)
    public LinearLayout bannerLayout;
    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.iv_create_qr)
    public ImageView ivCreateQR;
    @BindView(R.id.iv_pay_qr)
    public ImageView ivPayQR;
    @BindView(R.id.iv_history_qr)
    public ImageView ivHistoryQR;
    @BindView(R.id.iv_scan)
    public ImageView ivScanQR;
    @BindView(R.id.ll_create_qr)
    public LinearLayout createQR;
    @BindView(R.id.ll_qr_pay_history)
    public LinearLayout qrPayHistory;
    @BindView(R.id.ll_qr_history)
    public LinearLayout qrHistory;
    @BindView(R.id.ll_scan_qr)
    public LinearLayout scanHistory;
    @BindView(R.id.iv_next)
    public ImageView next;
    @BindView(R.id.ll_edit_view)
    public LinearLayout editView;
    @BindView(R.id.animation_view)
    public LottieAnimationView animationView;
    @BindView(R.id.ll_other)
    public LinearLayout otherApp;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    @BindView(R.id.tv_version)
    public TextView version;
    @BindView(R.id.ll_policy)
    public LinearLayout privacyPolicy;
    @BindView(R.id.ll_rate_app)
    public LinearLayout rateApp;
    @BindView(R.id.ll_share_app)
    public LinearLayout shareApp;
    @BindView(R.id.iv_menu)
    public ImageView menu;
    private Dialog exitConfirmationDialog;

    // Package-private so PayeeUpdateTask can read and move the saved default payee.
    PrefManager prefManager;
    @BindView(R.id.ad_loading_text)
    public TextView nativeAdLoadingText;
    @BindView(R.id.adFullImageView)
    public ImageView adFullImageView;
    @BindView(R.id.rl_fullscreen_view)
    public RelativeLayout adFullView;
    @BindView(R.id.iv_ad_close)
    public ImageView adCloseView;
    private TextView versionNameTextView;
    private TextView whatsNewTextView;
    private Button updateButton;
    // Preference files opened in init; updatePreferences records that the user chose to update
    // from the what's-new dialog.
    private SharedPreferences sharedpreferences, adsharedpreferences, updatePreferences;
    private String currentVersion = "";
    // Debounce flag owned by checkValidation; true while a click is being ignored.
    private boolean isExecuting = false;
    private ImageView staticNativeImage2;
    private LinearLayout nativeView2, llNative_ad_container2;
    private FrameLayout adContainerFrameLayout2;
    // Indexes of the static ads picked at random in loadStaticAds; click handlers reuse them, so a
    // click opens the store link of the image that is actually shown.
    private int randomCoin2Int, randomCoin1Int, randomCoin3Int, randomBannerInt, randomNativeInt;
    private ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    private ArrayList<NativeStaticAds> nativeStaticAds = new ArrayList<>();
    private ArrayList<CoinStaticAds> coinStaticAds = new ArrayList<>();
    // Database reference
    private HistoryDatabase mDb;
    // Package-private so PayeeUpdateTask can update payment rows through its DAO.
    PaymentDatabase mPayDb;
    private UPIQrCode mUpiQrCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppOpenAd myAd = SplashActivity.appOpenAd;
        // When an app-open ad is waiting and this launch is not from the intro, the ad is shown
        // first. The layout is not set or bound until the ad is dismissed or fails to show, so
        // every bound view field stays null until then. That is why onResume and loadStaticAds
        // check views for null.
        if (!isFromIntro && myAd != null) {
            myAd.show(MainActivity.this);
            SplashActivity.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.i(TAG, "onAdClosed:OpenAd");
                    // Marks the intro as handled so later onCreate calls do not show the open ad
                    // first; init also reads it and, when a payee came in the intent, saves that
                    // payee as the default and clears the flag again.
                    isFromIntro = true;
                    if (isEnableAds)
                        loadOpenAd();
                    setContentView(R.layout.activity_main);
                    ButterKnife.bind(MainActivity.this);
                    mDb = HistoryDatabase.getInstance(getApplicationContext());
                    mPayDb = PaymentDatabase.getInstance(getApplicationContext());
                    init();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.i(TAG, "onAdFailedToLoad:OpenAd:" + adError);
                    // Cleared so a later onCreate does not try to show the same failed ad again.
                    SplashActivity.appOpenAd = null;
                    setContentView(R.layout.activity_main);
                    ButterKnife.bind(MainActivity.this);
                    mDb = HistoryDatabase.getInstance(getApplicationContext());
                    mPayDb = PaymentDatabase.getInstance(getApplicationContext());
                    init();
                }


                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.i(TAG, "onAdOpened:OpenAd");
                }
            });
        } else {
            // Preloads an open ad into SplashActivity.appOpenAd for a later launch; nothing is
            // shown now.
            if (!isFromIntro && isEnableAds) {
                loadOpenAd();
            }
            setContentView(R.layout.activity_main);
            ButterKnife.bind(this);
            mDb = HistoryDatabase.getInstance(getApplicationContext());
            mPayDb = PaymentDatabase.getInstance(getApplicationContext());
            init();
        }
    }

    private void init() {
        sharedpreferences = getSharedPreferences(StringUtils.mypreference, Context.MODE_PRIVATE);
        updatePreferences = getSharedPreferences(StringUtils.updatepreference, Context.MODE_PRIVATE);
        adsharedpreferences = getSharedPreferences(StringUtils.adpreference, Context.MODE_PRIVATE);
        prefManager = new PrefManager(this);
        mUpiQrCode = (UPIQrCode) getApplication();
        // Shows the build's version name; the update check reads the installed package's.
        version.setText(BuildConfig.VERSION_NAME);
        nativeAdLoadingText.setVisibility(View.VISIBLE);
        adContainerFrameLayout.setVisibility(View.GONE);
        try {
            // Objects.toString with a "" default keeps both fields non-null, so the equals checks
            // below and in insertPayeeRecord cannot throw when the extras are absent.
            Temp.UPI_Payee_Name = Objects.toString(getIntent().getStringExtra("Name"), "");
            Temp.UPI_Payee_ID = Objects.toString(getIntent().getStringExtra("ID"), "");
        } catch (Exception ignored) {
        }
        // Clears every menu tint, then highlights Create, the screen the user is on.
        invalidMenuSelection();
        ivCreateQR.setImageTintList(getResources().getColorStateList(R.color.colorPrimaryDark));
        // Fall back to the saved default payee when none was passed
        if (Temp.UPI_Payee_ID.equals("") && Temp.UPI_Payee_Name.equals("")) {
            Temp.UPI_Payee_ID = prefManager.getDefaultID(StringUtils.defaultID);
            Temp.UPI_Payee_Name = prefManager.getDefaultName(StringUtils.defaultNAME);

        } else if (isFromIntro) {
            prefManager.setDefault(true);
            isFromIntro = false;
            prefManager.setdDefaultID(StringUtils.defaultID, Temp.UPI_Payee_ID);
            prefManager.setdDefaultName(StringUtils.defaultNAME, Temp.UPI_Payee_Name);
        }
        // Loads stored payments first; insertPayeeRecord then runs on the UI thread once
        // Temp.payDataList is filled, so its duplicate check sees the saved rows.
        getPayeeData(true);
        //Exit Dialog
        initExitDialog();
        //Load Ads
        loadAds();
        initWhatsNewDialog();
        //Set Notification
        setNotification();
        // currentVersion is read before the task starts because onPostExecute compares the store
        // version with it; offline, no check runs and no update dialog appears.
        if (StringUtils.isConnectingToInternet(this)) {
            try {
                PackageInfo packageInfo = MainActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
                currentVersion = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            new GetVersionCode().execute();
        }
    }

    // Shows the current payee in the header and stores it as a payment row unless a row with the
    // same name and id already exists.
    private void insertPayeeRecord() {
        if (!Temp.UPI_Payee_Name.equals("")) {
            try {
                boolean isExist = false;
                nameView.setText(Temp.UPI_Payee_Name);
                upiIdView.setText(Temp.UPI_Payee_ID);
                // A match needs both name and id equal; the same name with a new id counts as a
                // new payee and gets its own row.
                if (Temp.payDataList.size() > 0) {
                    for (int i = 0; i < Temp.payDataList.size(); i++) {
                        String name = Temp.payDataList.get(i).getpayeeName();
                        String id = Temp.payDataList.get(i).getpayeeId();
                        if (name.equals(Temp.UPI_Payee_Name) && id.equals(Temp.UPI_Payee_ID)) {
                            isExist = true;
                        }
                    }
                }
                if (!isExist) {
                    // The first payee saved while no default exists also becomes the default.
                    if (!prefManager.isDefault()) {
                        prefManager.setDefault(true);
                        prefManager.setdDefaultID(StringUtils.defaultID, Temp.UPI_Payee_ID);
                        prefManager.setdDefaultName(StringUtils.defaultNAME, Temp.UPI_Payee_Name);
                    }
                    addPayeeHistory(Temp.UPI_Payee_Name, Temp.UPI_Payee_ID);
                }
            } catch (Exception e) {
                Log.e(TAG, "init()---Exceptions---:" + e);
            }
        }
    }

    // Resets all four bottom-menu icons to the plain icon colour so that the caller can tint just
    // one as selected.
    private void invalidMenuSelection() {
        ivPayQR.setImageTintList(getResources().getColorStateList(R.color.colorIcons));
        ivHistoryQR.setImageTintList(getResources().getColorStateList(R.color.colorIcons));
        ivCreateQR.setImageTintList(getResources().getColorStateList(R.color.colorIcons));
        ivScanQR.setImageTintList(getResources().getColorStateList(R.color.colorIcons));
    }

    // Static images load first so bannerStaticAdView is filled before loadBottomAds checks whether
    // a static banner fallback exists.
    private void loadAds() {
        Log.i(TAG, "loadAds");

        //Set Static Image
        loadStaticAds();
        Log.i(TAG, "isAdEnable: " + isEnableAds);
        if (isEnableAds) {
            //Set Banner Ad
            loadBottomAds();

            //Set Native ExitAd
            loadExitNativeAds();

            //Set Native Ad
            loadNativeAd();
        }
    }

    // Builds a fresh adaptive banner, puts it into bottomView and replaces the bound bannerView
    // with it, so onDestroy destroys this new view.
    private void loadBottomAds() {
        Log.i(TAG, "(loadBottomAds) image Load");
        AdView adView = new AdView(this);
        adView.setAdUnitId(New_Banner);
        adView.setAdSize(getAdSize());
        bannerView = adView;
        bottomView.addView(adView);
        try {
            boolean isBanner;
            if (isEnableAds) {
                // Tells the helper whether any static banner image is available for adContainer.
                isBanner = bannerStaticAdView.size() > 0;
                AdmobBannerHelper.load(
                        bannerView,
                        adContainer,
                        bannerLayout,
                        isBanner);
            }
        } catch (Exception e) {
            Log.d(TAG, "static Ads exception" + e.getMessage());
        }
    }

    // Loads the native ad shown inside the exit dialog, using the views found in initExitDialog.
    private void loadExitNativeAds() {
        try {
            if (StringUtils.isConnectingToInternet(this)) {
                isNative = false;
                // The helper gets whether static native images exist, computed here from the list
                // filled by loadStaticAds.
                boolean isNative = nativeStaticAds.size() > 0;
                AdmobNativeHelper.loadExitAd(this,
                        adContainerFrameLayout2,
                        staticNativeImage2,
                        nativeView2,
                        isNative, New_Native);
            }
        } catch (Exception e) {
            Log.e(TAG, " loadExitNativeAds Error--:" + e);
        }
    }

    // Loads the small native ad in the main screen's container.
    private void loadNativeAd() {
        Log.i(TAG, "loadNativeAd");
        try {
            if (StringUtils.isConnectingToInternet(this)) {
                isNative = false;
                AdmobNativeHelper.loadMainSmallAd(this,
                        adContainerFrameLayout, New_Native
                );
            }
            // Runs even when offline, so the loading text always gives way to the ad container
            // after this call.
            adContainerFrameLayout.setVisibility(View.VISIBLE);
            nativeAdLoadingText.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e(TAG, " loadSmallNativeAds Error--:" + e);
        }
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp, the unit the adaptive banner size expects; for example 1080 px at
        // density 3.0 gives a 360 dp wide banner.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    // Picks a random static banner and a random static native image from the lists in Temp and
    // loads them with Glide; each view is skipped while it is still null, which happens before the
    // layout is bound.
    private void loadStaticAds() {
        if (adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                if (bannerStaticAdView.size() != 0) {
                    // Math.random() is below 1, so the index is always in range; with 3 banners,
                    // 0.72 × 3 = 2.16 truncates to index 2.
                    randomBannerInt = (int) (Math.random() * bannerStaticAdView.size());

                    Glide.with(MainActivity.this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
                }
            } catch (Exception e) {
                Log.d(TAG, "static Ads exception" + e);
            }
        }

        if (staticNativeImage2 != null) {
            try {
                nativeStaticAds = Temp.nativeStaticAds;
                if (nativeStaticAds.size() > 0) {
                    randomNativeInt = (int) (Math.random() * nativeStaticAds.size());

                    Glide.with(this).load(nativeStaticAds.get(randomNativeInt).getBannerURL()).placeholder(R.drawable.img_qr1).into(staticNativeImage2);

                }
            } catch (Exception e) {
                Log.e(TAG, "native Ads Exception:" + e);
            }
        }
    }

    // Creates the app's notification channel and subscribes this device to the general messaging
    // topic.
    private void setNotification() {
        // Notification channels exist only from Android 8.0 (API 26); older versions skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and its visible name are both the app name, and low importance posts
            // without sound.
            String channelId = getResources().getString(R.string.app_name);
            String channelName = getResources().getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            NotificationManager service = getSystemService(NotificationManager.class);
            service.createNotificationChannel(notificationChannel);
        }

        FirebaseMessaging.getInstance().subscribeToTopic("general").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // The subscription result is read but not acted on, so a failed subscription is
                // silently ignored.
                task.isSuccessful();
            }
        });
    }

    // Debounces clicks: the first call returns true and blocks later calls, which return false
    // until click_time_validation milliseconds have passed and the posted runnable clears the
    // flag.
    public boolean checkValidation() {
        if (isExecuting) return false;
        isExecuting = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, StringUtils.click_time_validation);
        return true;
    }

    // Builds the exit confirmation dialog once per init; onBackPressed only shows it.
    public void initExitDialog() {

        exitConfirmationDialog = new Dialog(this);
        exitConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitConfirmationDialog.setContentView(R.layout.dialog_exit);
        // Not cancelable, so back or an outside tap cannot dismiss it; only Cancel or Close can.
        exitConfirmationDialog.setCancelable(false);

        Button btnCancel = exitConfirmationDialog.findViewById(R.id.btn_cancel);
        Button btnClose = exitConfirmationDialog.findViewById(R.id.btn_close);

        nativeView2 = exitConfirmationDialog.findViewById(R.id.ll_native_view);
        staticNativeImage2 = exitConfirmationDialog.findViewById(R.id.iv_static);
        adContainerFrameLayout2 = exitConfirmationDialog.findViewById(R.id.native_ad_container);
        llNative_ad_container2 = exitConfirmationDialog.findViewById(R.id.llNative_ad_container);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCancel.startAnimation(buttonClick);
                exitConfirmationDialog.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClose.startAnimation(buttonClick);
                exitConfirmationDialog.dismiss();
                // Close dismisses the dialog and finishes the activity, which ends the app's main
                // screen.
                finish();
            }
        });

        staticNativeImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValidation()) {
                    staticNativeImage2.startAnimation(buttonClick);
                    // Opens the store link of the native static ad chosen by randomNativeInt in
                    // the last loadStaticAds call.
                    openPlayWeb(nativeStaticAds.get(randomNativeInt).getAppStoreURL());// Just player url not any filtering
                }
            }
        });
    }

    // Builds a new, non-cancelable edit dialog on each call, filled with the payee's current name
    // and id; the original values go to PayeeUpdateTask so it can find the row to change.
    public void initUpdateDialog(String name, String id) {
        updateDialog = new Dialog(this, R.style.Theme_Dialog);
        updateDialog.setCancelable(false);
        updateDialog.setContentView(R.layout.dialog_update);

        Button btnCancel = updateDialog.findViewById(R.id.btn_cancel);
        Button btnOk = updateDialog.findViewById(R.id.btn_ok);
        LinearLayout ll_adview = updateDialog.findViewById(R.id.ll_adview);
        EditText edtName = updateDialog.findViewById(R.id.edt_name);
        edtName.setText(name);
        EditText edtId = updateDialog.findViewById(R.id.edt_id);
        edtId.setText(id);

        ImageView staticNativeImage = updateDialog.findViewById(R.id.iv_static);
        // This local container belongs to the dialog's own layout and hides the activity field of
        // the same name.
        FrameLayout adContainerFrameLayout = updateDialog.findViewById(R.id.native_ad_container);
        try {
            if (StringUtils.isConnectingToInternet(this)) {
                isNative = false;
                AdmobNativeHelper.loadDialogAd(this,
                        adContainerFrameLayout,
                        staticNativeImage,
                        ll_adview,
                        nativeStaticAds.size() > 0, New_Native);
            }
        } catch (Exception e) {
            Log.e(TAG, " loadSmallNativeAds Error--:" + e);
        }
        btnCancel.setOnClickListener(view -> updateDialog.dismiss());
        // Saves the edited payee in the background and refreshes the header
        btnOk.setOnClickListener(view -> AppExecutors.getInstance().diskIO().execute(
                new PayeeUpdateTask(this, edtName, edtId, id, name)));

        // Showing a dialog on a finishing activity can throw, so the dialog is built but not shown
        // then.
        if (isFinishing())
            return;
        updateDialog.show();
    }

    // Built once per init; GetVersionCode only shows it.
    public void initWhatsNewDialog() {
        whatsNewDialog = new Dialog(this);
        whatsNewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        whatsNewDialog.setContentView(R.layout.dialog_new_version);
        whatsNewDialog.setCancelable(true);

        versionNameTextView = whatsNewDialog.findViewById(R.id.tv_version_name);
        whatsNewTextView = whatsNewDialog.findViewById(R.id.tv_whats_new);
        updateButton = whatsNewDialog.findViewById(R.id.bt_update);
        // Records that the user chose to update, opens the store, then removes the task after 500
        // ms so the store screen has time to open.
        updateButton.setOnClickListener(view -> {
            try {
                updateButton.startAnimation(buttonClick);
                whatsNewDialog.dismiss();
                SharedPreferences.Editor editor = updatePreferences.edit();
                editor.putBoolean(StringUtils.update, true);
                editor.commit();
                openPlayStore();
                isUpdating = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishAndRemoveTask();
                    }
                }, 500L);
            } catch (Exception ignored) {
            }
        });
    }

    public void openPlayStore() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtils.APP_URL)));
    }

    // Opens a store page from a static ad; offline it only shows a toast, and a failure to start
    // the view intent is logged, not thrown.
    public void openPlayWeb(String storeURL) {
        if (!StringUtils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeURL)));
        } catch (Exception e) {
            Log.e(TAG, "onClickStaticAds Error--:" + e);
        }
    }

    // Loads an app-open ad in the background; on success it is stored in SplashActivity.appOpenAd,
    // where the next onCreate finds and shows it.
    public void loadOpenAd() {
        // Called when an app open ad has completed loading.
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                SplashActivity.appOpenAd = appOpenAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(TAG, "error in loading");
            }
        };

        AdRequest request = AppOpenManager.getAdRequest();

        AppOpenAd.load(this, New_OpenAd, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @Override
    public void onBackPressed() {
        // While the full-screen static ad image is shown, back does nothing, so the ad can only be
        // left by its close view.
        if (adFullImageView.isShown()) {
            return;
        } else if (dLayout.isDrawerOpen(Gravity.LEFT)) {
            dLayout.closeDrawer(Gravity.LEFT);
        } else {
            exitConfirmationDialog.show();
        }

    }

    // Shows the interstitial when ads are enabled and isInterstitialWithoutCountAds allows it,
    // otherwise a full-screen static ad when Temp has any.
    @OnClick(R.id.animation_view)
    public void onClickAnimationView() {
        dLayout.closeDrawers();
        if (checkValidation()) {
            try {
                if (isEnableAds && isInterstitialWithoutCountAds()) {
                    SplashActivity.interstitialAd.show(MainActivity.this);
                } else if (Temp.fullScreenStaticAd.size() > 0) {
                    try {
                        StaticInterstitialHelper.getInstance().load(
                                MainActivity.this,
                                parentView,
                                adFullView,
                                adFullImageView,
                                adCloseView,
                                dLayout, true);
                    } catch (Exception ignored) {

                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Exceptions:" + e);
            }
        }
    }

    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        dLayout.closeDrawers();
        if (!checkValidation()) return;
        // Uses the index picked in the last loadStaticAds call, so the link matches the banner
        // image on screen.
        ImageView adContainer = findViewById(R.id.ad_container);
        adContainer.startAnimation(buttonClick);
        openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL());// Just player url not any filtering
    }

    @OnClick(R.id.ll_create_qr)
    public void onClickCreateQR() {
        invalidMenuSelection();
        ivCreateQR.setImageTintList(getResources().getColorStateList(R.color.colorPrimaryDark));
    }

    @OnClick(R.id.iv_menu)
    @SuppressLint("RtlHardcoded")
    public void onClickDrawer() {
        inValidateSelection();
        dLayout.openDrawer(Gravity.LEFT);
    }

    @OnClick(R.id.ll_edit_view)
    @SuppressLint("RtlHardcoded")
    public void onClickEdit() {
        if (!checkValidation()) return;
        inValidateSelection();
        // Edits the payee shown in the header, whose name and id are read from the header text
        // views.
        initUpdateDialog(nameView.getText().toString(), upiIdView.getText().toString());
    }

    @OnClick(R.id.ll_qr_history)
    public void onClickHistoryQR() {
        if (!checkValidation()) return;
        invalidMenuSelection();
        ivHistoryQR.setImageTintList(getResources().getColorStateList(R.color.colorPrimaryDark));
        loadHistoryScreen();
    }

    @OnClick(R.id.ll_other)
    public void onClickMoreApp() {
        dLayout.closeDrawers();
        inValidateSelection();
        if (!checkValidation()) return;
        otherApp.startAnimation(buttonClick);
        moreAnApp();
    }

    @OnClick(R.id.iv_next)
    @SuppressLint("RtlHardcoded")
    public void onClickNext() {
        if (!checkValidation()) return;
        inValidateSelection();
        // QrcodeActivity reads the amount and comment from Temp; fromAdapter false marks that the
        // request came from this screen.
        Temp.UPI_Comment = commentView.getText().toString();
        Temp.UPI_Payment = amountView.getText().toString();
        Temp.fromAdapter =false;
        startActivity(new Intent(this, QrcodeActivity.class));
    }

    @OnClick(R.id.ll_qr_pay_history)
    public void onClickPayQR() {
        if (!checkValidation()) return;
        invalidMenuSelection();
        ivPayQR.setImageTintList(getResources().getColorStateList(R.color.colorPrimaryDark));
        // Passing false makes getPayeeData start PaymentActivity once the payments are loaded.
        getPayeeData(false);
    }

    @OnClick(R.id.ll_policy)
    public void onClickPolicyApp() {
        dLayout.closeDrawers();
        inValidateSelection();
        if (!checkValidation()) return;
        privacyPolicy.startAnimation(buttonClick);
        openPolicyActivity();
    }

    @OnClick(R.id.ll_rate_app)
    public void onClickRateApp() {
        dLayout.closeDrawers();
        inValidateSelection();
        if (!checkValidation()) return;
        rateApp.startAnimation(buttonClick);
        rateAnApp();
    }

    @OnClick(R.id.ll_scan_qr)
    public void onClickScanQR() {
        if (!checkValidation()) return;
        invalidMenuSelection();
        ivScanQR.setImageTintList(getResources().getColorStateList(R.color.colorPrimaryDark));
        invalidateOptionsMenu();
        Intent intent = new Intent(MainActivity.this, ScanActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_share_app)
    public void onClickShareApp() {
        inValidateSelection();
        dLayout.closeDrawers();
        if (!checkValidation()) return;
        shareApp.startAnimation(buttonClick);
        shareAnApp();
    }

    // Reads all payments on the disk executor, newest first after the reverse, into
    // Temp.payDataList; on the first load it then records the current payee on the UI thread,
    // otherwise it opens the payment list.
    private void getPayeeData(boolean isInitial) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<Payment> payment = mPayDb.paymentDao().loadAllPayment();
                Collections.reverse(payment);
                Log.e(TAG, "Payment--:" + payment.size());
                Log.e(TAG, "PAYMENT_LIST---" + payment.size());
                Temp.payDataList = payment;
                if (isInitial) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            insertPayeeRecord();
                        }
                    });
                } else {
                    Intent intent = new Intent(MainActivity.this, PaymentActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    // Builds the date-grouped history list off the main thread and opens QrHistoryActivity with it
    // in Temp.historyDataList.
    private void loadHistoryScreen() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<History> history = mDb.historyDao().loadAllHistory();
                Collections.reverse(history);
                Log.e(TAG, "History--:" + history.size());
                Log.e("QR_CODE_ACTIVITY++++", "HISTORY_LIST---" + history.size());
                ArrayList<DateHistory> replyList = new ArrayList<>();
                for (int i = 0; i < history.size(); i++) {
                    ArrayList<QRHistory> qrHistories = new ArrayList<>();
                    String payeeId = history.get(i).getpayeeId();
                    String payeeName = history.get(i).getpayeeName();
                    String payeeAmount = history.get(i).getPayeeAmount();
                    String pDateTime = history.get(i).getpDateTime();
                    String pComments = history.get(i).getpComments();
                    qrHistories.add(new QRHistory(payeeName, payeeId, payeeAmount, pComments));
                    // Gathers every later record with the same date-time into this group; for
                    // dates A, B, A the first record gets the group [A, A].
                    for (int j = i + 1; j < history.size(); j++) {
                        if (pDateTime.equals(history.get(j).getpDateTime())) {
                            qrHistories.add(new QRHistory(history.get(j).getpayeeName(), history.get(j).getpayeeId(), history.get(j).getPayeeAmount(), history.get(j).getpComments()));
                        }
                    }
                    // Only the first record of each date-time adds a group; in the A, B, A example
                    // the third record matches the existing A group and is dropped, giving two
                    // groups.
                    if (replyList.size() > 0) {
                        boolean isExist = false;
                        for (int k = 0; k < replyList.size(); k++) {
                            if (pDateTime.matches(replyList.get(k).getsDate())) {
                                isExist = true;
                            }
                        }
                        if (!isExist) {
                            replyList.add(new DateHistory(pDateTime, qrHistories));
                            Log.e("replyList", "replyList inside" + replyList.size());
                        }
                    } else {
                        replyList.add(new DateHistory(pDateTime, qrHistories));
                        Log.e("replyList", "replyList" + replyList.size());
                    }
                }
                Log.e(TAG, "History--:" + replyList.size());
                Temp.historyDataList = replyList;
                Intent intent = new Intent(MainActivity.this, QrHistoryActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flags read by the ad helpers and splash flow; onResume sets both back the other way.
        isNative = true;
        isSpalsh = false;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isEmpty is a shared flag raised outside this class; when set, the current payee is shown
        // and stored again and isPay is raised.
        if (isEmpty) {
            isPay = true;
            isEmpty = false;
            if (!Temp.UPI_Payee_Name.equals("")) {
                try {
                    nameView.setText(Temp.UPI_Payee_Name);
                    upiIdView.setText(Temp.UPI_Payee_ID);
                    addPayeeHistory(Temp.UPI_Payee_Name, Temp.UPI_Payee_ID);
                } catch (Exception e) {
                    Log.e(TAG, "init()---Exceptions---:" + e);
                }
            }
        }
        isNative = false;
        isSpalsh = true;
        try {
            // Releases any native ad the helpers hold before this screen reloads its static
            // images.
            AdmobNativeHelper.onDestroy();
        } catch (Exception ignored) {

        }
        loadStaticAds();
        // ivCreateQR is still null while onCreate waits for the open ad, since the layout is bound
        // only after the ad closes.
        if (ivCreateQR != null) {
            invalidMenuSelection();
            ivCreateQR.setImageTintList(getResources().getColorStateList(R.color.colorPrimaryDark));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Clearing the shared payee means the next init falls back to the saved default unless
            // an intent supplies one.
            Temp.UPI_Payee_ID = "";
            Temp.UPI_Payee_Name = "";
            if (bannerView != null) {
                bannerView.destroy();
            }
            AdmobNativeHelper.onDestroy();
            // Last, since Glide refuses an activity that is already destroyed.
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            Log.e(TAG, "Glide Error--:" + e);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Inserts a payment row on the disk executor; the Payment object is built here on the calling
    // thread.
    private void addPayeeHistory(String user_name, String user_id) {
        try {
            final Payment payee = new Payment(user_name, user_id);
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    mPayDb.paymentDao().insertPayment(payee);
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "DataBase---Exceptions---:" + e);
        }
    }

    // Reads the version shown on the Play Store page of this app
    @SuppressLint("StaticFieldLeak")
    public class GetVersionCode extends AsyncTask<Void, String, String> {

        /**
         * Fetches the store page and keeps the text of the last sibling of each element whose own
         * text contains "Current Version"; it returns null when nothing matches or the request
         * fails.
         */
        @Override
        public String doInBackground(Void... voids) {
            String newVersion = null;
            try {
                Document document = Jsoup.connect(StringUtils.APP_URL + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (document != null) {
                    Elements element = document.getElementsContainingOwnText("Current Version");
                    for (Element ele : element) {

                        if (ele.siblingElements() != null) {
                            Elements sibElements = ele.siblingElements();
                            for (Element sibElement : sibElements) {
                                newVersion = sibElement.text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


            return newVersion;
        }

        @Override
        public void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            try {
                if (onlineVersion != null && !onlineVersion.isEmpty()) {
                    // Any difference in the strings, ignoring case, counts as an update; for
                    // example "1.2" and "1.10" differ, so the dialog is shown without comparing
                    // version numbers.
                    if (!currentVersion.equalsIgnoreCase(onlineVersion)) {
                        if (whatsNewDialog != null) {
                            isUpdating = true;
                            if (!isFinishing()) {
                                whatsNewDialog.show();//show dialog
                            }
                        }

                    }
                }
                Log.e(TAG, "Update :: Current version " + currentVersion + "Playstore version " + onlineVersion);
            } catch (Exception e) {
                Log.e(TAG, "Exception:VERSION CHECKER-- " + e);
            }
        }


    }
}
