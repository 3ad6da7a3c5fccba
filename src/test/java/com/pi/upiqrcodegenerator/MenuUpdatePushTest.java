/*
 * Robolectric tests of MainActivity and the push service: drawer actions start their intents, back
 * closes the drawer before asking to exit, a store version above the installed one shows a dialog
 * whose update opens the store and finishes the screen, and only a push carrying a notification
 * posts one, whose tap opens MainActivity filled with the saved default payee.
 */
package com.pi.upiqrcodegenerator;

import static com.pi.upiqrcodegenerator.AppRun.click;
import static com.pi.upiqrcodegenerator.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.pi.upiqrcodegenerator.Custom.PrefManager;
import com.pi.upiqrcodegenerator.Dashboard.MainActivity;
import com.pi.upiqrcodegenerator.Services.MyMessagingService;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MenuUpdatePushTest extends AppTestBase {
    /** The drawer slides in frame by frame, as draw passes run. */
    private static void slide(MainActivity main, boolean open) {
        // Each pass draws the decor view onto an offscreen bitmap of its size, which is what moves
        // the slide on; a timeout after 3 seconds is not an error here, since callers assert the
        // drawer state themselves.
        View root = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        AppRun.idleUntil(() -> {
            root.draw(canvas);
            return main.dLayout.isDrawerOpen(Gravity.LEFT) == open;
        }, 3000);
    }

    private static void openDrawer(MainActivity main) {
        click(main.menu);
        slide(main, true);
    }

    @Test
    public void drawerActionsStartTheirIntents() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All three flags are set first; the assertion below shows that opening the drawer clears
        // them, the same flags BaseActivity.inValidateSelection resets.
        StringUtils.isRate = StringUtils.isShare = StringUtils.isMore = true;
        openDrawer(main);
        assertTrue(main.dLayout.isDrawerOpen(Gravity.LEFT));
        assertFalse(StringUtils.isRate || StringUtils.isShare || StringUtils.isMore);

        // Each click must start exactly one intent, taken in order from Robolectric's
        // started-activity queue.
        click(main.rateApp);
        assertEquals(StringUtils.APP_URL, AppRun.app().getNextStartedActivity().getDataString());
        click(main.shareApp);
        Intent chooser = AppRun.app().getNextStartedActivity();
        // shareAnApp wraps its send intent in a chooser, so the real intent is the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(StringUtils.SHARE_TEXT, share.getStringExtra(Intent.EXTRA_TEXT));
        click(main.otherApp);
        assertEquals(StringUtils.MORE_APPS_URL, AppRun.app().getNextStartedActivity().getDataString());
        click(main.privacyPolicy);
        assertEquals(StringUtils.PRIVACY_POLICY, AppRun.app().getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeClosing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openDrawer(main);
        // With the drawer open, the first back only closes it and no dialog exists yet.
        main.onBackPressed();
        slide(main, false);
        assertFalse(main.dLayout.isDrawerOpen(Gravity.LEFT));
        assertNull(ShadowDialog.getLatestDialog());

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Cancel hides the dialog and leaves the screen running.
        click(exit.findViewById(R.id.btn_cancel));
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // The dialog from the first prompt is clicked again, so the test expects the second back
        // to show that same dialog.
        main.onBackPressed();
        click(exit.findViewById(R.id.btn_close));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerStoreVersionShowsWhatsNewAndUpdateOpensTheStore() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The server reports the installed version; after its store request, one more second
        // passes with no dialog, so equal versions prompt nothing.
        waitFor(() -> server.requests.stream().anyMatch(request -> request.startsWith("/store")));
        AppRun.idleUntil(() -> false, 1000);
        assertNull(ShadowDialog.getLatestDialog());

        // AppRun.server points the app's URLs at this second server with a higher store version,
        // and try-with-resources closes it at the end.
        try (StubServer newer = AppRun.server("1.0.9")) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog whatsNew = ShadowDialog.getLatestDialog();
            click(whatsNew.findViewById(R.id.bt_update));
            assertEquals(Intent.ACTION_VIEW, AppRun.app().getNextStartedActivity().getAction());
            // The screen finishes some time after the store intent starts, so the test allows up
            // to two seconds.
            AppRun.idleUntil(main::isFinishing, 2000);
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void aPushWithANotificationPostsItAndDataAloneDoesNot() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MyMessagingService service = Robolectric.setupService(MyMessagingService.class);

        // A message with data only and no notification keys must post nothing.
        Bundle data = new Bundle();
        data.putString("offer", "10%");
        service.onMessageReceived(new RemoteMessage(data));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // The gcm.notification title and body keys make RemoteMessage carry a notification
        // payload, which the service posts as one notification with that title and text.
        Bundle push = new Bundle();
        push.putString("gcm.notification.title", "Payment tip");
        push.putString("gcm.notification.body", "Share your QR to get paid");
        service.onMessageReceived(new RemoteMessage(push));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Payment tip", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Share your QR to get paid", posted.get(0).extras.getString(Notification.EXTRA_TEXT));

        // A default payee is saved before the notification's content intent is launched; the name
        // is awaited, so the id field is checked only once the screen has filled it.
        PrefManager prefs = new PrefManager(app);
        prefs.setDefault(true);
        prefs.setdDefaultName(StringUtils.defaultNAME, "Asha Rao");
        prefs.setdDefaultID(StringUtils.defaultID, "asha@upi");
        MainActivity main = (MainActivity) AppRun.launch(shadowOf(posted.get(0).contentIntent).getSavedIntent());
        waitFor(() -> main.nameView.getText().toString().equals("Asha Rao"));
        assertEquals("asha@upi", main.upiIdView.getText().toString());
    }
}
