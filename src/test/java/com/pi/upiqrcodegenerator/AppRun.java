package com.pi.upiqrcodegenerator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pi.upiqrcodegenerator.Custom.Temp;
import com.pi.upiqrcodegenerator.Dashboard.SplashActivity;
import com.pi.upiqrcodegenerator.Database.HistoryDatabase;
import com.pi.upiqrcodegenerator.Database.PaymentDatabase;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the tests and the start command share: the stub server with the app pointed at it, a clean
 * app state, waiting for the app's threads, and following the screens the app starts.
 */
public final class AppRun {
    public static final String INSTALLED_VERSION = "1.0.8";

    public static StubServer server(String storeVersion) throws IOException {
        StubServer server = new StubServer(new File("stubs/data"), storeVersion);
        pointAt(server.url());
        return server;
    }

    public static void pointAt(String url) {
        StringUtils.ADMOB_ADS_API = url + "/google-ads/com.pi.upiqrcodegenerator";
        StringUtils.STATIC_ADS_API = url + "/pi-ads";
        StringUtils.AOTOL_URL = url + "/qr";
        StringUtils.APP_URL = url + "/store?id=com.pi.upiqrcodegenerator";
    }

    /** The process-wide state a new process starts with. */
    public static void reset() throws ReflectiveOperationException {
        Temp.size = -1;
        Temp.bannerStaticAdView = new ArrayList<>();
        Temp.fullScreenStaticAd = new ArrayList<>();
        Temp.coinStaticAdView = new ArrayList<>();
        Temp.nativeStaticAds = new ArrayList<>();
        Temp.historyDataList = new ArrayList<>();
        Temp.payDataList = new ArrayList<>();
        Temp.UPI_Payee_Name = Temp.UPI_Payee_ID = Temp.UPI_Comment = Temp.UPI_Payment = "";
        Temp.fromAdapter = false;
        StringUtils.isEnableAds = StringUtils.isFromIntro = StringUtils.isPay = StringUtils.isEmpty = false;
        StringUtils.isRate = StringUtils.isShare = StringUtils.isMore = false;
        StringUtils.setCountPosition = -1;
        StringUtils.New_Banner = StringUtils.New_Native = StringUtils.New_Interstitial = StringUtils.New_OpenAd = "";
        SplashActivity.appOpenAd = null;
        SplashActivity.interstitialAd = null;
        for (Class<?> database : new Class<?>[]{PaymentDatabase.class, HistoryDatabase.class}) {
            java.lang.reflect.Field instance = database.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Runs the main looper, pausing briefly for the app's other threads, until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    public static void waitFor(BooleanSupplier condition) {
        if (!idleUntil(condition, 20000)) {
            throw new AssertionError("timed out waiting");
        }
    }

    /** Clicks, then lets the screens' tap guards lapse. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StringUtils.click_time_validation + 100));
    }

    /** Runs a database call off the main thread, where Room allows it. */
    public static <T> T db(Callable<T> call) {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(call).get();
        } catch (ExecutionException | InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            thread.shutdown();
        }
    }

    public static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Waits for the next activity the app starts and starts it as Android would. */
    public static Activity next() throws ClassNotFoundException {
        waitFor(() -> app().peekNextStartedActivity() != null);
        return launch(app().getNextStartedActivity());
    }

    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Follows the screens the app starts from this one, and returns the one it settles on. */
    public static Activity follow(Activity screen) throws ClassNotFoundException {
        while (idleUntil(() -> app().peekNextStartedActivity() != null, 3000)) {
            screen = launch(app().getNextStartedActivity());
        }
        return screen;
    }
}
