/*
 * Robolectric tests of the app's ads against StubServer: served ad ids and static ad lists landing
 * in StringUtils and Temp, static banners and coins standing in when no ad fills, the full-screen
 * static ad and its every-third-screen count, the exit dialog's native and static views, an
 * app-open ad that fails to show, and banners destroyed with their screens. Each test begins from
 * AppTestBase's reset state, and start drives the app from the splash through every screen it
 * opens.
 */
package com.pi.upiqrcodegenerator;

import static com.pi.upiqrcodegenerator.AppRun.click;
import static com.pi.upiqrcodegenerator.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pi.upiqrcodegenerator.Custom.PrefManager;
import com.pi.upiqrcodegenerator.Custom.Temp;
import com.pi.upiqrcodegenerator.Dashboard.MainActivity;
import com.pi.upiqrcodegenerator.Dashboard.NameActivity;
import com.pi.upiqrcodegenerator.Dashboard.PaymentActivity;
import com.pi.upiqrcodegenerator.Dashboard.QrHistoryActivity;
import com.pi.upiqrcodegenerator.Dashboard.SplashActivity;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestBase {
    /** Starts the app as its user does and returns the screen it settles on. */
    private static Activity start(boolean firstLaunch) throws Exception {
        // The casts in the tests rely on true settling on NameActivity and false on MainActivity.
        new PrefManager(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(firstLaunch);
        return AppRun.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** The store URL of the banner whose image the screen fetched: banner2.png is banner-two's. */
    private String shownBannerStoreUrl() {
        // The test does not know which banner the screen chose, so it reads the first banner image
        // the server was asked for; an image containing banner1 maps to the first store page, any
        // other to the second.
        waitFor(() -> server.requests.stream().anyMatch(request -> request.startsWith("/images/banner")));
        String image = server.requests.stream().filter(request -> request.startsWith("/images/banner")).findFirst().get();
        return "https://store.example/apps/banner-" + (image.contains("banner1") ? "one" : "two");
    }

    private static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the offline click below depends on.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void servedSettingsAndStaticAdsReachTheApp() throws Exception {
        start(true);
        // These ids and image URLs are the ones the server serves, so they show that the splash's
        // settings reached the static fields.
        assertEquals("stub-interstitial-id", StringUtils.New_Interstitial);
        assertEquals("stub-native-id", StringUtils.New_Native);
        assertEquals("stub-app-open-id", StringUtils.New_OpenAd);
        String base = server.url() + "/images/";
        assertEquals(base + "fullscreen1.png", Temp.fullScreenStaticAd.get(0).getBannerURL());
        assertEquals(base + "native1.png", Temp.nativeStaticAds.get(0).getBannerURL());
        // Three coin ads are served; index 2 holding coin3 shows the list keeps the served order.
        assertEquals(3, Temp.coinStaticAdView.size());
        assertEquals(base + "coin3.png", Temp.coinStaticAdView.get(2).getBannerURL());
    }

    @Test
    public void staticBannerAndCoinsShowWhenNoAdFillsAndOpenTheirStorePage() throws Exception {
        NameActivity name = (NameActivity) start(true);
        waitFor(() -> name.adContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, name.bannerView.getVisibility());
        assertEquals(View.VISIBLE, name.coinsView.getVisibility());

        click(name.adContainer);
        assertEquals(shownBannerStoreUrl(), AppRun.app().getNextStartedActivity().getDataString());
        click(name.coins1);
        assertTrue(AppRun.app().getNextStartedActivity().getDataString().startsWith("https://store.example/apps/coin-"));

        // Offline, tapping the banner starts nothing and only a no-internet toast appears.
        goOffline();
        click(name.adContainer);
        assertNull(AppRun.app().getNextStartedActivity());
        assertEquals(name.getString(R.string.text_no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenStaticAdCoversTheScreenUntilClosed() throws Exception {
        MainActivity main = (MainActivity) start(false);

        click(main.animationView);
        // The full-screen static ad hides parentView while it covers the screen.
        assertEquals(View.GONE, main.parentView.getVisibility());
        assertEquals(View.VISIBLE, main.adFullView.getVisibility());
        // Back while the ad covers the screen opens no exit dialog and leaves the ad up; only
        // adCloseView removes it.
        main.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, main.adFullView.getVisibility());
        click(main.adFullImageView);
        assertEquals("https://store.example/apps/full-screen", AppRun.app().getNextStartedActivity().getDataString());

        click(main.adCloseView);
        assertEquals(View.VISIBLE, main.parentView.getVisibility());
        assertEquals(View.GONE, main.adFullView.getVisibility());
    }

    @Test
    public void theServedCountShowsTheFullScreenAdOnEveryThirdScreen() throws Exception {
        start(false);
        List<Boolean> shown = new ArrayList<>();
        // Four payee screens built in a row: only the third shows the full-screen ad, matching the
        // served count of 3 that AppStartTest asserts.
        for (int i = 0; i < 4; i++) {
            PaymentActivity payees = Robolectric.buildActivity(PaymentActivity.class).setup().get();
            shown.add(payees.adFullView.getVisibility() == View.VISIBLE);
        }
        assertEquals(List.of(false, false, true, false), shown);
    }

    @Test
    public void exitDialogShowsTheStaticNativeAdWhenNoNativeAdFills() throws Exception {
        MainActivity main = (MainActivity) start(false);
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        View staticImage = exit.findViewById(R.id.iv_static);
        // No native ad fills, so the static image of the first static native ad shows and the
        // native container stays gone.
        waitFor(() -> staticImage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, exit.findViewById(R.id.native_ad_container).getVisibility());
        click(staticImage);
        assertEquals("https://store.example/apps/native", AppRun.app().getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutStaticNativeAdsTheExitDialogHidesTheNativeView() throws Exception {
        MainActivity main = (MainActivity) start(false);
        // The list is emptied and then a new MainActivity is built, so its exit dialog is made
        // while no static native ad exists.
        Temp.nativeStaticAds = new ArrayList<>();
        main.finish();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // With isStatic false, loadExitAd hides the native view itself on failure and no static
        // image is shown.
        waitFor(() -> exit.findViewById(R.id.ll_native_view).getVisibility() == View.GONE);
        assertFalse(exit.findViewById(R.id.iv_static).isShown());
    }

    /** An app-open ad from an earlier load that the ad service fails to show, as an expired one. */
    private static class ExpiredAppOpenAd extends AppOpenAd {
        /**
         * Captured so the test can fire the failure itself, since show does nothing.
         */
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    @Test
    public void anAppOpenAdThatFailsToShowLeavesTheScreenItCovered() throws Exception {
        // Each screen built while appOpenAd is set must register a callback, or ad.callback stays
        // null; after the failure the ad must be cleared and the screen's content must remain.
        for (Class<? extends Activity> type : List.of(NameActivity.class, MainActivity.class)) {
            ExpiredAppOpenAd ad = new ExpiredAppOpenAd();
            SplashActivity.appOpenAd = ad;
            Activity screen = Robolectric.buildActivity(type).setup().get();
            ad.callback.onAdFailedToShowFullScreenContent(new AdError(0, "expired"));
            assertNull(SplashActivity.appOpenAd);
            assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }

    /** A banner that records its destruction. */
    private static class RecordingAdView extends AdView {
        /**
         * Set by destroy, which is overridden without calling the real banner's destroy.
         */
        boolean destroyed;

        RecordingAdView() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    @Test
    public void leavingThePayeeListOrTheHistoryDestroysItsBanner() throws Exception {
        ActivityController<PaymentActivity> payees = Robolectric.buildActivity(PaymentActivity.class).setup();
        RecordingAdView payeesBanner = new RecordingAdView();
        // The banner is swapped in after setup, so a true flag proves onDestroy destroys whatever
        // bannerView holds at that moment.
        payees.get().bannerView = payeesBanner;
        payees.destroy();
        assertTrue(payeesBanner.destroyed);

        ActivityController<QrHistoryActivity> history = Robolectric.buildActivity(QrHistoryActivity.class).setup();
        RecordingAdView historyBanner = new RecordingAdView();
        history.get().bannerView = historyBanner;
        history.destroy();
        assertTrue(historyBanner.destroyed);
    }
}
