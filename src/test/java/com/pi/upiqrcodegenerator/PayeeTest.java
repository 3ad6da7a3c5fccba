/*
 * Exercises the payee flows of the app through its real screens under Robolectric: entering a name
 * and UPI id, keeping one stored row per payee, and editing it. It also covers searching the payee
 * list, choosing the default, adding payees and deleting them. Each test reaches a screen either
 * through the flow, where AppRun.next returns the activity the last action started, or by building
 * it directly with main(). It then checks three places: the views, the payment table read through
 * stored(), and the default payee kept in PrefManager. Database writes are not finished when an
 * action returns, so results are polled with waitFor rather than asserted at once.
 */
package com.pi.upiqrcodegenerator;

import static com.pi.upiqrcodegenerator.AppRun.click;
import static com.pi.upiqrcodegenerator.AppRun.db;
import static com.pi.upiqrcodegenerator.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.upiqrcodegenerator.Custom.PrefManager;
import com.pi.upiqrcodegenerator.Dashboard.HomeScreenActivity;
import com.pi.upiqrcodegenerator.Dashboard.MainActivity;
import com.pi.upiqrcodegenerator.Dashboard.NameActivity;
import com.pi.upiqrcodegenerator.Dashboard.PaymentActivity;
import com.pi.upiqrcodegenerator.Dashboard.UpiActivity;
import com.pi.upiqrcodegenerator.Database.Payment;
import com.pi.upiqrcodegenerator.Database.PaymentDao;
import com.pi.upiqrcodegenerator.Database.PaymentDatabase;
import com.pi.upiqrcodegenerator.Utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The tall screen qualifier leaves room for every payee row these tests create, which matters
 * because rows() only sees rows laid out as child views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PayeeTest extends AppTestBase {
    /**
     * Reads the same preferences the app writes, so assertions see the default payee and the
     * launch flag that the screens stored.
     */
    private final PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());

    /**
     * Reaches the payment table through the same database instance the app uses, so rows inserted
     * here appear in its screens and rows it writes appear here.
     */
    private static PaymentDao payments() {
        return PaymentDatabase.getInstance(RuntimeEnvironment.getApplication()).paymentDao();
    }

    /**
     * Lists each stored payment as "name/id" in the order loadAllPayment returns them, read
     * through AppRun.db; the tests expect insertion order, so an edited payee keeps its place
     * ahead of later ones.
     */
    private static List<String> stored() {
        List<String> rows = new ArrayList<>();
        for (Payment payment : db(() -> payments().loadAllPayment())) {
            rows.add(payment.getpayeeName() + "/" + payment.getpayeeId());
        }
        return rows;
    }

    /** Runs the name and UPI id screens from the name screen on, and returns the MainActivity they open. */
    private static MainActivity enterPayee(Activity nameScreen, String name, String id) throws Exception {
        ((EditText) nameScreen.findViewById(R.id.edt_name)).setText(name);
        // The tap starts the UPI id screen, and AppRun.next hands back the activity that start
        // opened, so the name has to be set before the tap.
        click(nameScreen.findViewById(R.id.iv_next));
        Activity upiScreen = AppRun.next();
        ((EditText) upiScreen.findViewById(R.id.edt_id)).setText(id);
        click(upiScreen.findViewById(R.id.iv_next));
        return (MainActivity) AppRun.next();
    }

    /**
     * Builds and fully sets up MainActivity; with a null name no extras are added at all, which is
     * how tests open it without a payee, and the ID extra is only added together with a name.
     */
    private static MainActivity main(String name, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (name != null) {
            intent.putExtra("Name", name).putExtra("ID", id);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Reads the payee name of each row view the list currently holds as a child, top to bottom;
     * rows that are not laid out are not seen.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_payeeName)).getText().toString());
        }
        return rows;
    }

    @Test
    public void introStoresThePayeeAsDefaultAndLaterStartsShowIt() throws Exception {
        // A first launch from the home screen must end on the name screen, and the flag checked
        // next marks that the flow came from the intro.
        Activity nameScreen = AppRun.follow(Robolectric.buildActivity(HomeScreenActivity.class).setup().get());
        assertTrue(nameScreen instanceof NameActivity);
        assertTrue(StringUtils.isFromIntro);

        // Completing both entry screens must show the payee on MainActivity, store exactly one
        // row, make it the default and clear the first-launch flag.
        MainActivity main = enterPayee(nameScreen, "Asha Rao", "asha@upi");
        waitFor(() -> main.nameView.getText().toString().equals("Asha Rao"));
        assertEquals("asha@upi", main.upiIdView.getText().toString());
        waitFor(() -> stored().equals(List.of("Asha Rao/asha@upi")));
        assertTrue(prefs.isDefault());
        assertEquals("Asha Rao", prefs.getDefaultName(StringUtils.defaultNAME));
        assertEquals("asha@upi", prefs.getDefaultID(StringUtils.defaultID));
        assertTrue(!prefs.isFirstTimeLaunch());

        // Finishing this screen and starting the home screen again checks the later-launch path:
        // with the flag cleared, it goes straight to MainActivity showing the stored default.
        main.finish();
        Activity next = AppRun.follow(Robolectric.buildActivity(HomeScreenActivity.class).setup().get());
        assertTrue(next instanceof MainActivity);
        waitFor(() -> ((MainActivity) next).nameView.getText().toString().equals("Asha Rao"));
    }

    @Test
    public void emptyNameAndEmptyIdShowErrorsAndStay() throws Exception {
        // Set by hand because the name screen is built directly here instead of being reached from
        // the intro.
        StringUtils.isFromIntro = true;
        NameActivity nameScreen = Robolectric.buildActivity(NameActivity.class).setup().get();
        click(nameScreen.nameView.getRootView().findViewById(R.id.iv_next));
        assertEquals("Please fill the Name !!", nameScreen.nameView.getError().toString());
        // No next activity means the empty name kept the user on this screen; the UPI screen below
        // is given only a name extra, so its id field is empty when next is tapped.
        assertNull(AppRun.app().getNextStartedActivity());

        UpiActivity upiScreen = Robolectric.buildActivity(UpiActivity.class, new Intent().putExtra("Name", "Asha")).setup().get();
        click(upiScreen.findViewById(R.id.iv_next));
        EditText id = upiScreen.findViewById(R.id.edt_id);
        assertTrue(id.getError().length() > 0);
        assertNull(AppRun.app().getNextStartedActivity());
    }

    @Test
    public void theSamePayeeIsStoredOnce() throws Exception {
        // Opening MainActivity twice with the same name and id must leave a single stored row.
        MainActivity first = main("Asha Rao", "asha@upi");
        waitFor(() -> first.nameView.getText().length() > 0);
        // The condition never holds, so this call only lets pending work run for the given span
        // before the screen is finished; the same pause after the second start gives any duplicate
        // insert time to land before stored() is read.
        AppRun.idleUntil(() -> false, 500);
        first.finish();
        MainActivity second = main("Asha Rao", "asha@upi");
        waitFor(() -> second.nameView.getText().length() > 0);
        AppRun.idleUntil(() -> false, 500);
        assertEquals(List.of("Asha Rao/asha@upi"), stored());
    }

    @Test
    public void editUpdatesThatPayeesRowTheHeaderAndTheDefault() throws Exception {
        StringUtils.isFromIntro = true;
        MainActivity main = main("Asha Rao", "asha@upi");
        // Waiting for the first row before inserting the second fixes their stored order, which
        // the assertion after the edit depends on.
        waitFor(() -> stored().size() == 1);

        db(() -> {
            payments().insertPayment(new Payment("Bilal Khan", "bilal@upi"));
            return null;
        });

        // The edit dialog must open filled with the current payee; the new values replace that
        // payee's row, leave the other payee untouched, and update the header and the default.
        click(main.editView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edt_name);
        EditText id = dialog.findViewById(R.id.edt_id);
        assertEquals("Asha Rao", name.getText().toString());
        assertEquals("asha@upi", id.getText().toString());
        name.setText("Asha R");
        id.setText("asha.r@upi");
        click(dialog.findViewById(R.id.btn_ok));

        waitFor(() -> main.nameView.getText().toString().equals("Asha R"));
        assertEquals("asha.r@upi", main.upiIdView.getText().toString());
        // The edited row keeps its first place, and the row inserted later is unchanged.
        assertEquals(List.of("Asha R/asha.r@upi", "Bilal Khan/bilal@upi"), stored());
        assertEquals("Asha R", prefs.getDefaultName(StringUtils.defaultNAME));
        assertEquals("asha.r@upi", prefs.getDefaultID(StringUtils.defaultID));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void payeeListSearchesSetsTheDefaultDeletesAndAddsNewPayees() throws Exception {
        StringUtils.isFromIntro = true;
        MainActivity main = main("Asha Rao", "asha@upi");
        waitFor(() -> main.nameView.getText().length() > 0);
        db(() -> {
            payments().insertPayment(new Payment("Bilal Khan", "bilal@upi"));
            payments().insertPayment(new Payment("Chitra Das", "chitra@upi"));
            return null;
        });

        click(main.qrPayHistory);
        PaymentActivity list = (PaymentActivity) AppRun.next();
        // The list shows payees newest first, the reverse of their stored order, and the default
        // badge sits on the bottom row, the payee stored when MainActivity was opened from the
        // intro.
        assertEquals(List.of("Chitra Das", "Bilal Khan", "Asha Rao"), rows(list.rvPayHistory));
        assertEquals(View.VISIBLE, list.rvPayHistory.getChildAt(2).findViewById(R.id.iv_default).getVisibility());

        // A lower-case query matches a capitalised name, so the search ignores case, and a query
        // with no match leaves no rows at all.
        list.searchView.setQuery("khan", true);
        waitFor(() -> rows(list.rvPayHistory).equals(List.of("Bilal Khan")));
        list.searchView.setQuery("nobody", true);
        waitFor(() -> list.rvPayHistory.getChildCount() == 0);
        // Clearing the query without submitting it still restores all three rows.
        list.searchView.setQuery("", false);
        waitFor(() -> list.rvPayHistory.getChildCount() == 3);

        // Long press, then "set as default": the badge moves to that row.
        list.rvPayHistory.getChildAt(1).findViewById(R.id.cv_itemview).performLongClick();
        // The long press reveals the row's set-default control; tapping it moves the badge from
        // the bottom row to the middle one and stores that payee as the default.
        waitFor(() -> list.rvPayHistory.getChildAt(1).findViewById(R.id.ll_default_view).getVisibility() == View.VISIBLE);
        click(list.rvPayHistory.getChildAt(1).findViewById(R.id.ll_default_view));
        waitFor(() -> list.rvPayHistory.getChildAt(1).findViewById(R.id.iv_default).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.rvPayHistory.getChildAt(2).findViewById(R.id.iv_default).getVisibility());
        assertEquals("Bilal Khan", prefs.getDefaultName(StringUtils.defaultNAME));

        // New pay runs the intro screens again; the new payee is stored, the default stays.
        click(list.newPayView);
        // The new-pay button leads into the name screen, so enterPayee can run the same two entry
        // screens as the intro did.
        MainActivity added = enterPayee(AppRun.next(), "Dev Patel", "dev@upi");
        waitFor(() -> added.nameView.getText().toString().equals("Dev Patel"));
        waitFor(() -> stored().size() == 4);
        // The new payee is appended as the fourth stored row, while the default chosen in the list
        // is kept rather than replaced by the new payee.
        assertEquals("Dev Patel/dev@upi", stored().get(3));
        assertEquals("Bilal Khan", prefs.getDefaultName(StringUtils.defaultNAME));

        // Delete: the row leaves the database and the list; the last one leaves the empty view.
        click(added.qrPayHistory);
        PaymentActivity list2 = (PaymentActivity) AppRun.next();
        RecyclerView listView = list2.rvPayHistory;
        // Starts from four laid-out rows, newest first, with no adapter change still waiting, so
        // the child indexes below match the stored payees.
        waitFor(() -> rows(listView).size() == 4 && !listView.hasPendingAdapterUpdates());

        // A row's delete tapped before the list is laid out again after another delete never
        // deletes another payee.
        listView.suppressLayout(true);
        // With layout suppressed, the child views keep the places they had before this delete;
        // index 0 is the newest payee's row.
        click(listView.getChildAt(0).findViewById(R.id.ll_delete));
        waitFor(() -> listView.getAdapter().getItemCount() == 3);
        // This tap lands on a view still bound from before the delete; the stored list afterwards
        // must still hold the three older payees, so this tap removed no payee.
        click(listView.getChildAt(1).findViewById(R.id.ll_delete));
        AppRun.idleUntil(() -> false, 500);
        assertEquals(List.of("Asha Rao/asha@upi", "Bilal Khan/bilal@upi", "Chitra Das/chitra@upi"), stored());
        // Resuming layout lets the list rebind, and it then shows the three remaining payees
        // newest first.
        listView.suppressLayout(false);
        waitFor(() -> rows(listView).equals(List.of("Chitra Das", "Bilal Khan", "Asha Rao")));

        // A payee deleted while found by a search is gone, and the others stay, once it's cleared.
        list2.searchView.setQuery("khan", true);
        waitFor(() -> rows(listView).equals(List.of("Bilal Khan")));
        // The payee found by the search is deleted from the filtered list; once the query is
        // cleared, the list must show the other two and the table must no longer hold it.
        click(listView.getChildAt(0).findViewById(R.id.ll_delete));
        waitFor(() -> listView.getAdapter().getItemCount() == 2);
        // The pause lets the cleared query and the delete settle before the final check, which
        // also waits until no adapter update is pending.
        list2.searchView.setQuery("", false);
        AppRun.idleUntil(() -> false, 300);
        waitFor(() -> rows(listView).equals(List.of("Chitra Das", "Asha Rao")) && !listView.hasPendingAdapterUpdates());
        assertEquals(List.of("Asha Rao/asha@upi", "Chitra Das/chitra@upi"), stored());

        // Deleting down to one row keeps the list showing; deleting the last one swaps it for the
        // empty view and leaves the table empty.
        click(listView.getChildAt(0).findViewById(R.id.ll_delete));
        waitFor(() -> listView.getChildCount() == 1);
        assertEquals(View.GONE, list2.emptyView.getVisibility());
        click(listView.getChildAt(0).findViewById(R.id.ll_delete));
        waitFor(() -> list2.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list2.historyView.getVisibility());
        assertEquals(List.of(), stored());
    }

    @Test
    public void emptyListShowsTheEmptyViewAndTappingAPayeeOpensMainWithIt() throws Exception {
        // Opened without a payee; the list reached from it starts with no rows and shows only the
        // empty view.
        MainActivity main = main(null, null);
        click(main.qrPayHistory);
        PaymentActivity empty = (PaymentActivity) AppRun.next();
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals(View.GONE, empty.historyView.getVisibility());
        // The empty list screen is finished before a payee is inserted, and the list is opened
        // again so that it loads the new row.
        empty.finish();

        db(() -> {
            payments().insertPayment(new Payment("Bilal Khan", "bilal@upi"));
            return null;
        });
        click(main.qrPayHistory);
        PaymentActivity list = (PaymentActivity) AppRun.next();
        // Tapping a row opens MainActivity filled with that payee's name and UPI id.
        click(list.rvPayHistory.getChildAt(0).findViewById(R.id.cv_itemview));
        MainActivity chosen = (MainActivity) AppRun.next();
        waitFor(() -> chosen.nameView.getText().toString().equals("Bilal Khan"));
        assertEquals("bilal@upi", chosen.upiIdView.getText().toString());
    }
}
