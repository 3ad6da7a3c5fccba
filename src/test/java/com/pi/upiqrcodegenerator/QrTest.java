/*
 * Checks the QR flow: MainActivity's next button sends the UPI payment link to the QR service the
 * tests reach as server, QrcodeActivity shows the returned image, and a history row is stored. The
 * tests compare three things: the content of the last request the service received
 * (lastQrContent), the text decoded back from the shown bitmap with ZXing (decode), and the rows
 * read from the history table (stored). Further tests cover sharing through the FileProvider,
 * saving to DCIM with and without storage access, the history screen grouped by date, and a
 * service that cannot be reached.
 */
package com.pi.upiqrcodegenerator;

import static com.pi.upiqrcodegenerator.AppRun.click;
import static com.pi.upiqrcodegenerator.AppRun.db;
import static com.pi.upiqrcodegenerator.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.pi.upiqrcodegenerator.Dashboard.MainActivity;
import com.pi.upiqrcodegenerator.Dashboard.QrHistoryActivity;
import com.pi.upiqrcodegenerator.Dashboard.QrcodeActivity;
import com.pi.upiqrcodegenerator.Database.History;
import com.pi.upiqrcodegenerator.Database.HistoryDao;
import com.pi.upiqrcodegenerator.Database.HistoryDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Native graphics mode gives bitmaps real pixels, which decode() needs in order to read the QR
 * back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrTest extends AppTestBase {

    /**
     * Uses the same history table instance that the app writes to.
     */
    private static HistoryDao history() {
        return HistoryDatabase.getInstance(RuntimeEnvironment.getApplication()).historyDao();
    }

    /**
     * Each history row becomes name|id|amount|date|note, in the order loadAllHistory returns them.
     */
    private static List<String> stored() {
        List<String> rows = new ArrayList<>();
        for (History row : db(() -> history().loadAllHistory())) {
            rows.add(String.join("|", row.getpayeeName(), row.getpayeeId(), row.getPayeeAmount(), row.getpDateTime(), row.getpComments()));
        }
        return rows;
    }

    /** The QR content of the last request the QR service received. */
    private String lastQrContent() {
        String last = null;
        // Scans a copy of the recorded request paths and keeps the last one that starts with
        // "/qr?", so an earlier QR request never wins; at least one such request must exist.
        for (String request : new ArrayList<>(server.requests)) {
            if (request.startsWith("/qr?")) {
                last = request;
            }
        }
        // The content is the text between the qr_content and qr_logo parameters, so qr_content
        // must come first with qr_logo after it; URL decoding then turns it back into the plain
        // UPI link.
        String content = last.substring("/qr?qr_content=".length(), last.indexOf("&qr_logo="));
        return URLDecoder.decode(content, StandardCharsets.UTF_8);
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Reads every pixel row by row, with a stride equal to the width, as ARGB values that
        // RGBLuminanceSource turns into gray levels for the binarizer; MultiFormatReader throws if
        // it finds no code, so a blank image fails the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /**
     * Opens MainActivity for the given payee, fills in the amount and note, and taps next; it
     * returns only once the QR image is shown and the progress dialog is gone, so callers see the
     * finished screen.
     */
    private QrcodeActivity makeQr(String name, String id, String amount, String note) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("Name", name).putExtra("ID", id)).setup().get();
        main.amountView.setText(amount);
        main.commentView.setText(note);
        click(main.next);
        QrcodeActivity qr = (QrcodeActivity) AppRun.next();
        waitFor(() -> qr.qrView.getDrawable() != null && !qr.progressDialog.isShowing());
        return qr;
    }

    @Test
    public void nextMakesTheQrShowsItAndStoresItsHistory() throws Exception {
        QrcodeActivity qr = makeQr("Asha Rao", "asha@upi", "250", "Rent June");

        // The expected link carries the payee id, name, note, currency and amount in this order,
        // unencoded; both the request to the service and the rendered code must hold exactly this
        // text.
        String upi = "upi://pay?pa=asha@upi&pn=Asha Rao&tn=Rent June&cu=INR&am=250";
        assertEquals(upi, lastQrContent());
        assertEquals(upi, decode(((BitmapDrawable) qr.qrView.getDrawable()).getBitmap()));
        assertEquals("Asha Rao", qr.payeeName.getText().toString());
        assertEquals("asha@upi", qr.payeeID.getText().toString());
        assertEquals("250", qr.payeeAmount.getText().toString());
        // The stored date uses the pattern of day, full month name and year, taken from the
        // current date rather than a fixed one.
        String today = new SimpleDateFormat("d MMMM yyyy").format(new Date());
        waitFor(() -> stored().equals(List.of("Asha Rao|asha@upi|250|" + today + "|Rent June")));
    }

    @Test
    public void aNameAndNoteWithUrlCharactersReachTheQrWhole() throws Exception {
        // The name holds '&' and the note holds '#', '%' and '+'; parsing the decoded link and
        // reading each parameter back whole shows that none of them split or cut the query.
        QrcodeActivity qr = makeQr("Tom & Jerry", "tom@upi", "250", "Bill #7, 100% + tip");

        Uri upi = Uri.parse(decode(((BitmapDrawable) qr.qrView.getDrawable()).getBitmap()));
        assertEquals("Tom & Jerry", upi.getQueryParameter("pn"));
        assertEquals("Bill #7, 100% + tip", upi.getQueryParameter("tn"));
        assertEquals("250", upi.getQueryParameter("am"));
    }

    @Test
    public void shareSendsThePngThroughTheFileProvider() throws Exception {
        QrcodeActivity qr = makeQr("Asha Rao", "asha@upi", "250", "Rent");

        // Sharing writes the PNG under a fixed name into the my_images folder of the external
        // cache, then starts a chooser around a SEND intent whose stream is a content URI for that
        // file from the provider authority.
        click(qr.shareView);

        File png = new File(qr.getExternalCacheDir(), "my_images/upi_qr_123.png");
        assertTrue(png.length() > 0);
        Intent chooser = AppRun.app().getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri expected = FileProvider.getUriForFile(qr, "com.pi.upiqrcodegenerator.provider", png);
        assertEquals(expected, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("content", expected.getScheme());
    }

    @Test
    public void downloadWritesToDcimWithPermissionAndOnlyAsksWithout() throws Exception {
        QrcodeActivity qr = makeQr("Asha Rao", "asha@upi", "250", "Rent");
        // The target folder inside the public DCIM directory; it must not exist after a refused
        // save.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "UPI_QR_Code");
        ShadowEnvironment.addExternalDir("storage");
        AppOpsManager appOps = qr.getSystemService(AppOpsManager.class);
        int uid = qr.getApplicationInfo().uid;

        // First case: all-files access is errored and no storage permission is granted, so the tap
        // saves nothing and opens the all-files access settings screen instead.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, qr.getPackageName(), AppOpsManager.MODE_ERRORED);
        click(qr.downloadView);
        assertFalse(folder.exists());
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, AppRun.app().getNextStartedActivity().getAction());

        // With the storage permissions granted, the same tap saves one nonempty PNG named UPI_QR_
        // followed by eight digits, an underscore and six digits, and shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(qr.downloadView);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("UPI_QR_\\d{8}_\\d{6}\\.png"));
        assertTrue(saved[0].length() > 0);
        assertEquals("QR Downloaded.", ShadowToast.getTextOfLatestToast());

        // All-files access alone, without the storage permissions, is enough to save.
        assertTrue(saved[0].delete());
        // The storage permissions are denied again and only all-files access is allowed; after the
        // earlier file was deleted, exactly one new file must appear.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, qr.getPackageName(), AppOpsManager.MODE_ALLOWED);
        click(qr.downloadView);
        assertEquals(1, folder.listFiles().length);
    }

    @Test
    public void historyGroupsByDateNewestFirstAndATapMakesThatQrAgain() throws Exception {
        // Three rows over two dates, with two rows sharing the earlier date, so the screen should
        // show two day groups.
        db(() -> {
            history().insertHistory(new History("Asha Rao", "asha@upi", "100", "1 May 2026", "Milk"));
            history().insertHistory(new History("Bilal Khan", "bilal@upi", "200", "1 May 2026", "Books"));
            history().insertHistory(new History("Chitra Das", "chitra@upi", "300", "2 May 2026", "Rent"));
            return null;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        click(main.qrHistory);
        QrHistoryActivity screen = (QrHistoryActivity) AppRun.next();
        waitFor(() -> screen.historyRecyclerView.getChildCount() == 2);
        // Days are listed newest first, and within a day the row inserted later comes first.
        assertEquals(List.of("2 May 2026: Chitra Das chitra@upi 300", "1 May 2026: Bilal Khan bilal@upi 200, Asha Rao asha@upi 100"),
                groups(screen.historyRecyclerView));

        // The second group is the earlier date, and its second row is the first payee inserted;
        // tapping it builds that QR again from the stored amount and note.
        RecyclerView firstDay = screen.historyRecyclerView.getChildAt(1).findViewById(R.id.rv_history_data);
        click(firstDay.getChildAt(1).findViewById(R.id.ll_itemview));
        QrcodeActivity qr = (QrcodeActivity) AppRun.next();
        waitFor(() -> qr.qrView.getDrawable() != null);
        assertEquals("upi://pay?pa=asha@upi&pn=Asha Rao&tn=Milk&cu=INR&am=100", lastQrContent());
    }

    @Test
    public void noHistoryShowsTheEmptyView() throws Exception {
        // Opened with no history rows, so the history screen shows only its empty view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.qrHistory);
        QrHistoryActivity screen = (QrHistoryActivity) AppRun.next();
        assertEquals(android.view.View.VISIBLE, screen.emptyView.getVisibility());
        assertEquals(android.view.View.GONE, screen.historyView.getVisibility());
    }

    @Test
    public void qrServiceUnreachableStoresNothing() throws Exception {
        // Closing the server makes the QR request fail; after idling, no image or logo is set, the
        // progress dialog is dismissed and no history row is written.
        server.close();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("Name", "Asha Rao").putExtra("ID", "asha@upi")).setup().get();
        click(main.next);
        QrcodeActivity qr = (QrcodeActivity) AppRun.next();
        AppRun.idleUntil(() -> false, 2000);
        assertTrue(qr.qrView.getDrawable() == null && qr.logo == null);
        assertFalse(qr.progressDialog.isShowing());
        assertEquals(List.of(), stored());
    }

    /**
     * Turns the day list into one line per laid-out day, "date: entry, entry", where each entry is
     * the name, id and amount of a row in that day's nested list.
     */
    private static List<String> groups(RecyclerView days) {
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < days.getChildCount(); i++) {
            RecyclerView rows = days.getChildAt(i).findViewById(R.id.rv_history_data);
            List<String> entries = new ArrayList<>();
            for (int j = 0; j < rows.getChildCount(); j++) {
                entries.add(text(rows.getChildAt(j), R.id.tv_payeeName) + " " + text(rows.getChildAt(j), R.id.tv_payee_id)
                        + " " + text(rows.getChildAt(j), R.id.tv_payee_amount));
            }
            groups.add(text(days.getChildAt(i), R.id.tv_mDate) + ": " + String.join(", ", entries));
        }
        return groups;
    }

    /**
     * Returns the text of the TextView with the given id inside a row view.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
