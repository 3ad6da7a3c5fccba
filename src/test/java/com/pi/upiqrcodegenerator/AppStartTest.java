/*
 * Checks the splash start-up against StubServer: with the server up, a first launch reaches
 * NameActivity with ads on, a count of 3, the served banner id and two static banners in served
 * order; with it closed, ads stay off, the count keeps reset's -1, the banner id falls back to the
 * bundled resource and no static banner loads.
 */
package com.pi.upiqrcodegenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pi.upiqrcodegenerator.Custom.Temp;
import com.pi.upiqrcodegenerator.Dashboard.NameActivity;
import com.pi.upiqrcodegenerator.Dashboard.SplashActivity;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {
    @Test
    public void firstLaunchReachesIntroWithServedAdSettings() throws Exception {
        Object screen = AppRun.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());

        assertTrue(screen instanceof NameActivity);
        assertTrue(StringUtils.isEnableAds);
        assertEquals(3, StringUtils.setCountPosition);
        assertEquals("stub-banner-id", StringUtils.New_Banner);
        assertEquals(2, Temp.bannerStaticAdView.size());
        assertEquals(server.url() + "/images/banner1.png", Temp.bannerStaticAdView.get(0).getBannerURL());
        assertEquals(server.url() + "/images/banner2.png", Temp.bannerStaticAdView.get(1).getBannerURL());
    }

    @Test
    public void serverUnreachableTurnsAdsOffAndStillGoesOn() throws Exception {
        // Closed before the splash runs, so its settings request fails from the first call.
        server.close();

        Object screen = AppRun.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());

        assertTrue(screen instanceof NameActivity);
        assertFalse(StringUtils.isEnableAds);
        assertEquals(-1, StringUtils.setCountPosition);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bannerId), StringUtils.New_Banner);
        assertTrue(Temp.bannerStaticAdView.isEmpty());
    }
}
