package com.pi.upiqrcodegenerator.Dashboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pi.upiqrcodegenerator.AD.AdmobBannerHelper;
import com.pi.upiqrcodegenerator.AD.AdmobNativeHelper;
import com.pi.upiqrcodegenerator.Custom.PrefManager;
import com.pi.upiqrcodegenerator.Custom.Temp;
import com.pi.upiqrcodegenerator.Database.AppExecutors;
import com.pi.upiqrcodegenerator.Database.History;
import com.pi.upiqrcodegenerator.Database.HistoryDatabase;
import com.pi.upiqrcodegenerator.Model.BannerStaticAd;
import com.pi.upiqrcodegenerator.Model.CoinStaticAds;
import com.pi.upiqrcodegenerator.Model.NativeStaticAds;
import com.pi.upiqrcodegenerator.R;
import com.pi.upiqrcodegenerator.UPIQrCode;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The class extends BaseActivity, which supplies inValidateSelection, called before each button
 * action.
 */
@SuppressLint({"NonConstantResourceId", "UseCompatLoadingForColorStateLists"})
public class QrcodeActivity extends BaseActivity {
    private static final String TAG = "QrCodeActivity+++";
    public UPIQrCode upiQrCode;
    // QR bitmap delivered by the Glide listener in generateQr. It stays null until a load
    // succeeds, and while it is null the download and share actions do nothing.
    public Bitmap logo;
    public String qrCodeURL = "";
    public SharedPreferences sharedpreferences, adsharedpreferences;
    public ProgressDialog progressDialog;
    public PrefManager prefManager;
    // Number of times this screen has been created. init reads the saved value, adds one and
    // writes it back, so 4 becomes 5, and loadUniversalAd passes the new value to
    // StringUtils.isCountAds.
    public int downloadPosition = 0;
    public SharedPreferences updatePreferences;
    @BindView(R.id.ad_container)
    public ImageView adContainer;
    @BindView(R.id.adFullImageView)
    public ImageView adFullImageView;
    @BindView(R.id.iv_ad_close)
    public ImageView adCloseView;
    @BindView(R.id.rl_fullscreen_view)
    public RelativeLayout adFullView;
    // Bound from the layout, but loadBottomAds replaces it with a new AdView added to bottomView.
    // onDestroy destroys whichever view is held at that point.
    @BindView(R.id.av_banner)
    public AdView bannerView;
    @BindView(R.id.native_ad_container)
    public FrameLayout adContainerFrameLayout;
    @BindView(R.id.ad_loading_text)
    public TextView nativeAdLoadingText;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;
    @BindView(R.id.iv_back)
    public ImageView backView;
    @BindView(R.id.ib_download)
    public ImageButton downloadView;
    @BindView(R.id.iv_qr)
    public ImageView qrView;
    @BindView(R.id.ll_parentView)
    public LinearLayout parentView;
    @BindView(R.id.tv_payeeName)
    public TextView payeeName;
    @BindView(R.id.tv_payee_id)
    public TextView payeeID;
    @BindView(R.id.tv_payee_amount)
    public TextView payeeAmount;
    @BindView(R.id.tv_title)
    public TextView titleView;
    @BindView(R.id.ib_share)
    public ImageButton shareView;
    private HistoryDatabase mDb;
    // Click guard: set by checkValidation and cleared by a delayed Handler post.
    private boolean isExecuting = false;
    // randomBannerInt chooses which static banner is shown, and onClickBannerStaticView reuses it
    // so a tap opens that same ad's store URL.
    private int randomBannerInt, randomNativeInt, randomCoin1Int, randomCoin2Int, randomCoin3Int;
    // Replaced with Temp.bannerStaticAdView in loadStaticAds. Its size tells AdmobBannerHelper
    // whether a static banner is available.
    private ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    private ArrayList<NativeStaticAds> nativeStaticAds = new ArrayList<>();
    private ArrayList<CoinStaticAds> coinStaticAds = new ArrayList<>();
    // Request code shared by the runtime permission requests and the all-files-access settings
    // screen, and matched in onActivityResult.
    private static final int PERMISSION_CODE = 200;
    // Fades a tapped view from full opacity to 0.8 as touch feedback.
    private AlphaAnimation buttonClick = new AlphaAnimation(1.0f, 0.8f);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before init, because init writes to the bound views. mDb must
        // be set before the Glide callback can call addHistory.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        mDb = HistoryDatabase.getInstance(getApplicationContext());
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Releases any earlier native ad, ignoring failures, and reloads the static banner, so
        // each resume may pick a different random one. The first start loads it twice, once
        // through loadAds and once here.
        StringUtils.isNative = false;
        StringUtils.isSpalsh = true;
        try {
            AdmobNativeHelper.onDestroy();
        } catch (Exception e) {
        }
        loadStaticAds();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void addHistory() {
        // Saves the current payee, amount and note with today's date (day, full month name, year).
        // The insert runs on the diskIO executor to keep the database write off the main thread.
        // It runs each time a QR bitmap is delivered.
        Date currentTime = Calendar.getInstance().getTime();
        String formattedDate = new SimpleDateFormat("d MMMM yyyy").format(currentTime);
        final History person = new History(Temp.UPI_Payee_Name, Temp.UPI_Payee_ID, Temp.UPI_Payment, formattedDate, Temp.UPI_Comment);
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            public void run() {
                mDb.historyDao().insertHistory(person);
            }
        });
    }

    @SuppressLint("Range")
    private void askForPermission() {
        // The prompt runs only when storage read, storage write and camera are all denied. On
        // Android 11+ without all-files access, it opens the all-files settings page for the app.
        // If that intent cannot start, it opens the general all-files list instead. Either way the
        // result returns through onActivityResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse(String.format("package:com.pi.upiqrcodegenerator", getApplicationContext().getPackageName())));
                        startActivityForResult(intent, PERMISSION_CODE);
                        return;
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivityForResult(intent, PERMISSION_CODE);
                        return;
                    }
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE}, PERMISSION_CODE);
                    return;
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_CODE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Returning from the settings screen, which always reports RESULT_CANCELED, retries the
        // save once all-files access is granted, but only once the QR bitmap has loaded.
        if (requestCode == PERMISSION_CODE && Environment.isExternalStorageManager()) {
            try {
                if (logo != null) {
                    downlaodQRCode(logo);
                }
            } catch (Exception e) {
                Log.d(TAG, "Error--Permission_Code" + e.getMessage());
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClickBack() {
        // Plays the tap feedback and finishes the screen. Unlike the other handlers, it is not
        // gated by checkValidation.
        inValidateSelection();
        backView.startAnimation(buttonClick);
        onBackPressed();
    }

    @OnClick({R.id.ib_download})
    public void onClickDownload() {
        // A second tap inside the debounce window gets false here, so a double tap saves only one
        // file.
        if (checkValidation()) {
            inValidateSelection();
            downloadView.startAnimation(buttonClick);
            // Saves directly when all three permissions in checkPermission() are granted, or on
            // Android 11+ with all-files access; otherwise it only asks.
            if (!checkPermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        if (logo != null) {
                            downlaodQRCode(logo);
                        }
                    } else {
                        askForPermission();
                    }
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_CODE);
                }
            } else if (logo != null) {
                downlaodQRCode(logo);
            }
        }
    }

    @OnClick({R.id.ib_share})
    public void onClickShare() {
        // Taps made while the QR is still loading do nothing, because logo is still null.
        if (checkValidation()) {
            inValidateSelection();
            shareView.startAnimation(buttonClick);
            if (logo != null) {
                shareBitmap(logo);
            }
        }
    }

    private void init() {
        // The preferences and PrefManager are opened first, because the visit counter below
        // depends on them.
        sharedpreferences = getSharedPreferences(StringUtils.mypreference, Context.MODE_PRIVATE);
        updatePreferences = getSharedPreferences(StringUtils.updatepreference, Context.MODE_PRIVATE);
        adsharedpreferences = getSharedPreferences(StringUtils.adpreference, Context.MODE_PRIVATE);
        prefManager = new PrefManager(this);
        downloadPosition = prefManager.getInt(StringUtils.downloadPosition, 0) + 1;
        prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
        upiQrCode = (UPIQrCode) getApplication();
        titleView.setText("QR Code");
        loadAds();
        payeeName.setText(Temp.UPI_Payee_Name);
        payeeAmount.setText(Temp.UPI_Payment);
        payeeID.setText(Temp.UPI_Payee_ID);
        // qrCodeURL must be set before generateQr, which reads the field rather than taking a
        // parameter.
        qrCodeURL = getUPIString(Temp.UPI_Payee_ID, Temp.UPI_Payee_Name, Temp.UPI_Comment, Temp.UPI_Payment);
        generateQr();
    }

    private void loadAds() {
        // The static banner loads even when ads are disabled. It loads first so bannerStaticAdView
        // is filled before loadBottomAds checks its size.
        loadStaticAds();
        if (StringUtils.isEnableAds) {
            loadBottomAds();
            loadNativeAd();
            loadUniversalAd();
        }
    }

    private void loadBottomAds() {
        // Creates an adaptive banner sized to the screen width and appends it to bottomView.
        // AdmobBannerHelper receives both this banner and the static image view, plus whether a
        // static banner exists. Failures are only logged.
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(StringUtils.New_Banner);
        mAdView.setAdSize(getAdSize());
        bannerView = mAdView;
        bottomView.addView(bannerView);

        try {
            if (StringUtils.isEnableAds) {
                boolean isStaticBanner = bannerStaticAdView.size() > 0;
                AdmobBannerHelper.loadWitoutBanner(bannerView, adContainer, isStaticBanner);
            }

        } catch (Exception e) {
            Log.d(TAG, "static Ads exception" + e.getMessage());
        }
    }

    private void loadNativeAd() {
        // The native ad is requested only when online. The container is shown and the loading text
        // hidden either way.
        try {
            if (StringUtils.isConnectingToInternet(this)) {
                StringUtils.isNative = false;
                AdmobNativeHelper.loadMainSmallAd(this, adContainerFrameLayout, StringUtils.New_Native);
            }
            adContainerFrameLayout.setVisibility(View.VISIBLE);
            nativeAdLoadingText.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.d(TAG, " loadSmallNativeAds Error--:" + e.getMessage());
        }
    }

    private void loadStaticAds() {
        // Math.random() is in [0, 1), so the product truncates to an index from 0 to size-1. For
        // example, size 3 and 0.7 give index 2. An empty list leaves the image and randomBannerInt
        // unchanged. A null list throws inside the try and is only logged.
        if (adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                if (bannerStaticAdView.size() != 0) {
                    randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                    Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
                }
            } catch (Exception e) {
                Log.d(TAG, "static Ads exception" + e.getMessage());
            }
        }
    }

    private void openPlayWeb(String id) {
        // When offline, a toast is shown and nothing opens. Otherwise the string is opened as a
        // URI with ACTION_VIEW, and failures such as having no app to handle it are logged.
        if (!StringUtils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(id)));
        } catch (Exception e) {
            Log.d(TAG, "onClickStaticAds Error--:" + e.getMessage());
        }
    }

    // The name and note are encoded twice, for the UPI link and for the QR service's query, so
    // that '&', '#', '%' and '+' in them stay part of their value. Spaces stay spaces.
    private String getUPIString(String upiId, String name, String note, String amount) {
        // Example: the name "A&B Shop" becomes "A%26B Shop" after the first encode and "A%2526B
        // Shop" after the second, then "A%2526B+Shop" after the replace. The ? and & separators
        // are written pre-encoded as %3F and %26, and upiId and amount are inserted as they are.
        return ("upi://pay" + "%3F" + "pa=" + upiId + "%26pn=" + Uri.encode(Uri.encode(name, " "), " ") + "%26tn=" + Uri.encode(Uri.encode(note, " "), " ") + "%26cu=INR" + "%26am=" + amount).replace(" ", "+");
    }

    public void generateQr() {
        // Shows a non-cancelable spinner, then requests the QR as a bitmap built from the
        // StringUtils service URL, the encoded link and a logo URL.
        progressDialog = new ProgressDialog(QrcodeActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Generating UPI QR Code..");
        progressDialog.show();
        String QR_URL = StringUtils.AOTOL_URL + StringUtils.PARAM_CONTENT + qrCodeURL + StringUtils.PARAM_QR_LOGO + StringUtils.QR_LOGO_URL;
        // submit() loads without a target view, so the listener does all the work. Both callbacks
        // post their UI changes through runOnUiThread and return false, so Glide continues its own
        // handling.
        Glide.with(this).asBitmap().load(QR_URL).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // logo is assigned on the callback thread before the UI update is posted, so a
                // save or share tapped later sees it.
                logo = resource;
                if (logo != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            qrView.setImageBitmap(logo);
                            addHistory();
                            // The dialog is not cancelable and is dismissed here, after a bitmap
                            // arrives, or when the load fails.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                }
                return false;
            }
        }).submit();
    }

    private void shareBitmap(@NonNull Bitmap bitmap) {
        // The image is written to my_images/upi_qr_123.png in the external cache, overwriting the
        // file from each earlier share. A write error is only printed, and the share continues.
        try {
            File file = new File(getExternalCacheDir(), "my_images/");
            file.mkdirs();
            File qrFile = new File(file, "upi_qr_123.png");
            try (FileOutputStream fOut = new FileOutputStream(qrFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // FileProvider.getUriForFile throws if no provider with the authority packageName +
            // ".provider" is configured. The outer catch then logs the error and no chooser
            // appears.
            Uri fileUri = FileProvider.getUriForFile(QrcodeActivity.this, getApplicationContext().getPackageName() + ".provider", qrFile);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant lets the app chosen in the share sheet open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            intent.putExtra(Intent.EXTRA_TEXT, StringUtils.SHARE_TEXT);
            intent.setType("image/png");
            startActivity(Intent.createChooser(intent, "Share with"));
        } catch (Exception e) {
            Log.d(TAG, "Exceptions---" + e.getMessage());
        }
    }

    private void downlaodQRCode(@NonNull Bitmap bitmap) {
        // Saves to DCIM/UPI_QR_Code under a name like UPI_QR_<yyyyMMdd>_<HHmmss>.png, so two saves
        // within the same second write to the same file. Any failure, such as a missing
        // permission, ends silently with no toast.
        try {
            File finalFile = getdisc();
            if (!finalFile.exists()) {
                // If the folder still does not exist after mkdirs and mkdir, the FileOutputStream
                // below throws and the catch ends the save.
                if (!finalFile.mkdirs()) {
                    finalFile.mkdir();
                }
            }
            String fileName = "UPI_QR_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
            String filePath = finalFile.getAbsolutePath() + "/" + fileName;


            File qrFile = new File(filePath);
            try (FileOutputStream fOut = new FileOutputStream(qrFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            }

            // StringUtils.broadcastForFileSave is given the folder rather than the new file.
            StringUtils.broadcastForFileSave(this, finalFile);
            Toast.makeText(this, "QR Downloaded.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.ad_container})
    public void onClickBannerStaticView() {
        if (checkValidation()) {
            findViewById(R.id.ad_container).startAnimation(buttonClick);
            openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
        }
    }

    public void loadUniversalAd() {
        // Shows the interstitial held statically by SplashActivity, but only when both StringUtils
        // checks pass for this visit count. Any exception, including a missing ad object, is
        // logged.
        try {
            boolean isShow = StringUtils.isCountAds(downloadPosition) && StringUtils.isInterstitialWithoutCountAds();
            if (isShow) {
                SplashActivity.interstitialAd.show(QrcodeActivity.this);
            }
        } catch (Exception e) {
            Log.d(TAG, "Exceptions:" + e.getMessage());
        }
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp, truncated. For example, 1080 px at density
        // 2.75 gives 392 dp, which is passed to the adaptive banner size.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public boolean checkPermission() {
        // Returns true only when storage write, storage read and camera are all granted.
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
                && result2 == PackageManager.PERMISSION_GRANTED;
    }

    private File getdisc() {
        // Returns DCIM/UPI_QR_Code without creating it. downlaodQRCode creates the folder.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        return new File(file, "UPI_QR_Code");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reverses the two flags set in onResume while this screen is in the background.
        StringUtils.isNative = true;
        StringUtils.isSpalsh = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Destroys the banner and releases the native ad helper. Any exception in this block
            // is logged.
            if (bannerView != null) {
                bannerView.destroy();

            }
            AdmobNativeHelper.onDestroy();
            // Stops pending Glide loads, including the QR request, once the activity is gone. It
            // runs last, since Glide refuses an activity that is already destroyed.
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            Log.d(TAG, "Glide Error--:" + e.getMessage());
        }

    }

    public boolean checkValidation() {
        // Returns true at most once per click_time_validation window: the first call arms a
        // Handler that clears the flag, and calls before then return false. For example, with a
        // 500 ms delay, taps at 0 and 300 ms cause one action, and a tap at 600 ms causes another.
        if (isExecuting) {
            return false;
        }
        isExecuting = true;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isExecuting = false;
            }
        }, StringUtils.click_time_validation);
        return true;
    }
}
