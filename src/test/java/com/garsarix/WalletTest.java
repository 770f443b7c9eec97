/*
 * Exercises WalletActivity: the three tabs and their panels, the two spinners, how the balance and
 * config records fill the screen, withdraw and deposit validation and confirmation, the history
 * list, and the removal of listeners on destroy. seed() stores uid u1 in the preferences and
 * writes two children under getReference(""), the user record and the config record; start()
 * builds the activity and idles once so every listener has delivered. chooseCategory and
 * choosePaymentType select a spinner item, let its listener run, and then set the field validation
 * reads to a known value, so the confirm dialog's message can be asserted exactly.
 */
package com.garsarix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Serves as the config value; it must come back as linkUrl, in three text views, and as the
     * data of the intent the withdraw button starts.
     */
    private static final String LINK = "https://pay.example/wallet";

    @Before
    public void setUp() throws Exception {
        StandIns.reset();
    }

    /**
     * The signed-in user u1 (the uid the app keeps in its preferences), with the user record and the config record.
     * All records share one node (the paths are hidden), so each is also a history row and carries its own key
     * under "HjE/", which HistoryChildListener reads when a row changes.
     */
    private static void seed(String balance, String config) {
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", "u1").commit();
        // Two children: u1 with its balance, and the child with the empty key with its config;
        // each carries its own key under "HjE/".
        StandIns.ref("").updateChildren(StandIns.map("u1", StandIns.map("", balance, "HjE/", "u1"),
                "", StandIns.map("", config, "HjE/", "")));
    }

    /** Opens the wallet as HomeActivity does (its intent carries no extra the wallet reads). */
    private static ActivityController<WalletActivity> start() {
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static WalletActivity open() {
        return start().get();
    }

    /** Picks a withdraw method on the spinner; its names are hidden strings, so the pick stands in as "HjE/". */
    private static void chooseCategory(WalletActivity activity) {
        // Selecting position 1 runs the spinner listener on the next idle; the assignment after it
        // replaces whatever that listener stored in category.
        activity.categorySpinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        activity.category = "HjE/";
    }

    private static void choosePaymentType(WalletActivity activity) {
        // Position 2 is selected for the same reason, and paymentType is then set after the idle.
        activity.paymentTypeSpinner.setSelection(2);
        ShadowLooper.idleMainLooper();
        activity.paymentType = "HjE/";
    }

    private static View row(WalletActivity activity, int position) {
        return activity.contentGrid.getAdapter().getView(position, null, activity.contentGrid);
    }

    private static int color(View row, int id) {
        // getCurrentTextColor returns the ARGB int, so rows are compared with literal colour
        // values such as 0xFFFF9800.
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void openingShowsTabsSpinnersBalanceAndConfigAndTheCheckErrorRestarts() {
        seed("150", LINK);
        WalletActivity activity = open();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Three tabs; tab 2 shows contentGrid and hides mainPanel, tab 1 shows placeholderPanel
        // and hides contentGrid, tab 0 shows mainPanel and hides placeholderPanel again.
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(2).select();
        assertEquals(View.VISIBLE, activity.contentGrid.getVisibility());
        assertEquals(View.GONE, activity.mainPanel.getVisibility());
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, activity.placeholderPanel.getVisibility());
        assertEquals(View.GONE, activity.contentGrid.getVisibility());
        tabs.getTabAt(0).select();
        assertEquals(View.VISIBLE, activity.mainPanel.getVisibility());
        assertEquals(View.GONE, activity.placeholderPanel.getVisibility());
        assertEquals(4, activity.categorySpinner.getAdapter().getCount());
        assertEquals(4, activity.paymentTypeSpinner.getAdapter().getCount());

        // The same balance string fills all four texts, so a change that updates only some of them
        // fails here.
        for (TextView text : new TextView[]{activity.walletText, activity.headerText, activity.statusText, activity.summaryText}) {
            assertEquals("150", text.getText().toString());
        }
        assertEquals(150.0, activity.balance, 0);
        // A balance of 150 enables the button; the next test pins the threshold with 99 (off), 100
        // (on) and 20.5 (off).
        assertTrue(activity.withdrawButton.isEnabled());

        assertEquals(LINK, activity.linkUrl);
        assertEquals(LINK, activity.addressValue.getText().toString());
        assertEquals(LINK, activity.hashValue.getText().toString());
        assertEquals(LINK, activity.statusValue.getText().toString());
        assertEquals(View.VISIBLE, activity.sendButton.getVisibility());
        assertEquals(View.VISIBLE, activity.confirmButton.getVisibility());

        // The check's address is a hidden string: the first dialog is the check's error, its button restarts the app.
        AlertDialog restart = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertFalse(shadowOf(restart).isCancelable());
        restart.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withdrawButtonNeedsMoreThan99AndAnEmptyModeHidesBothButtons() {
        // An empty config value hides both sendButton and confirmButton, and 99 leaves the
        // withdraw button disabled.
        seed("99", "");
        WalletActivity activity = open();
        assertFalse(activity.withdrawButton.isEnabled());
        assertEquals(View.GONE, activity.sendButton.getVisibility());
        assertEquals(View.GONE, activity.confirmButton.getVisibility());
        // The check's error and the two notices of onCreate, then the config's two notices.
        assertEquals(5, ShadowDialog.getShownDialogs().size());

        // ref("", "u1") is the same node seed wrote the user record to, so this write reaches the
        // balance listener.
        StandIns.ref("", "u1").updateChildren(StandIns.map("", "100"));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.withdrawButton.isEnabled());
        assertEquals("100", activity.walletText.getText().toString());
        // 20.5 parses as a double and falls below the threshold, turning the button off again.
        StandIns.ref("", "u1").updateChildren(StandIns.map("", "20.5"));
        ShadowLooper.idleMainLooper();
        assertFalse(activity.withdrawButton.isEnabled());
        assertEquals(20.5, activity.balance, 0);
    }

    @Test
    public void aClosedWalletNoLongerFollowsTheBalanceTheConfigOrTheHistory() {
        seed("150", LINK);
        ActivityController<WalletActivity> controller = start();
        WalletActivity activity = controller.get();
        // After destroy, a new balance, a new config and a third history child must all be
        // ignored: the text stays at 150, linkUrl at LINK, and historyList keeps the two seeded
        // children.
        controller.pause().stop().destroy();
        StandIns.ref("", "u1").updateChildren(StandIns.map("", "20"));
        StandIns.ref("", "").updateChildren(StandIns.map("", "https://pay.example/other"));
        StandIns.ref("", "-r1").updateChildren(StandIns.map("", "300", "HjE/", "-r1"));
        ShadowLooper.idleMainLooper();
        assertEquals("150", activity.walletText.getText().toString());
        assertEquals(LINK, activity.linkUrl);
        assertEquals(2, activity.historyList.size());
    }

    @Test
    public void historyListsRequestsNewestFirstColouredAndFollowsChangesAndRemovals() {
        // Each request keeps its own key under "HjE/"; a "" type/status marks one kind, any other value the other.
        StandIns.ref("").updateChildren(StandIns.map(
                "-r1", StandIns.map("", "", "HjE/", "-r1"),
                "-r2", StandIns.map("", "250", "HjE/", "-r2")));
        WalletActivity activity = open();

        assertEquals(2, activity.contentGrid.getAdapter().getCount());
        // Row 0 is -r2 even though its key sorts after -r1, so the newest child comes first.
        View newest = row(activity, 0);
        assertEquals("250", ((TextView) newest.findViewById(R.id.transactionAmount)).getText().toString());
        assertEquals(0xFFFF9800, color(newest, R.id.pendingAmount));
        assertEquals(0xFF000000, color(newest, R.id.transactionStatus));
        View older = row(activity, 1);
        assertEquals(0xFF4CAF50, color(older, R.id.transactionDescriptor));
        assertEquals(0xFF00E676, color(older, R.id.transactionStatus));

        // -r1 now holds "300", so its row stays at index 1 but changes to the 0xFFFF9800 colour of
        // a non-empty value; the count stays at 2 because the change replaces the row instead of
        // adding one.
        StandIns.ref("", "-r1").updateChildren(StandIns.map("", "300"));
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.contentGrid.getAdapter().getCount());
        assertEquals("300", ((TextView) row(activity, 1).findViewById(R.id.transactionAmount)).getText().toString());
        assertEquals(0xFFFF9800, color(row(activity, 1), R.id.pendingAmount));

        // Writing null under -r2 removes it, and the remaining -r1 row moves up to index 0.
        StandIns.ref("").updateChildren(StandIns.map("-r2", null));
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.contentGrid.getAdapter().getCount());
        assertEquals("300", ((TextView) row(activity, 0).findViewById(R.id.transactionAmount)).getText().toString());
    }

    @Test
    public void withdrawConfirmedPushesTheRequestLowersTheBalanceAndClearsTheForm() {
        seed("150", LINK);
        WalletActivity activity = open();
        chooseCategory(activity);
        // An 11-digit account and an amount of 120 within the balance of 150 pass validation.
        activity.accountInput.setText("01712345678");
        activity.amountInput.setText("120");
        activity.sendButton.performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is category, account and amount joined: "HjE/" + "01712345678" + "120".
        assertEquals("HjE/01712345678120", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The request's keys are all hidden strings, so it is written without the "HjE/" key that
        // HistoryChildListener reads for each row when the balance record changes: it stops there (kept as it is).
        assertThrows(NullPointerException.class, ShadowLooper::idleMainLooper);

        assertEquals(StandIns.map("", activity.pushKey), StandIns.readMap(StandIns.ref("", activity.pushKey)));
        // The balance is written back as the string 150 − 120 = "30", and u1's key field is kept.
        assertEquals(StandIns.map("", "30", "HjE/", "u1"), StandIns.readMap(StandIns.ref("", "u1")));
        assertEquals(30.0, activity.balance, 0);
        // The new request appears at index 0 of historyList, in line with the newest-first order.
        assertEquals(activity.pushKey, activity.historyList.get(0).get(""));
        assertEquals("", activity.accountInput.getText().toString());
        assertEquals("", activity.amountInput.getText().toString());
        // After confirming, the form goes back to empty fields, an empty category and spinner
        // position 0.
        assertEquals("", activity.category);
        assertEquals(0, activity.categorySpinner.getSelectedItemPosition());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void withdrawRefusesNoCategoryShortAccountSmallAmountAndMoreThanTheBalance() {
        seed("150", LINK);
        WalletActivity activity = open();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();

        // No category is chosen yet, so the click only raises a toast, before any field is
        // checked.
        activity.accountInput.setText("01712345678");
        activity.amountInput.setText("120");
        activity.sendButton.performClick();
        assertNotNull(ShadowToast.getLatestToast());

        chooseCategory(activity);
        // Ten digits give an error; the eleven-digit number set next passes.
        activity.accountInput.setText("0171234567");
        activity.sendButton.performClick();
        assertNotNull(activity.accountInput.getError());
        activity.accountInput.setText("01712345678");
        // An empty amount, 99 (too small) and 150.5 (above the balance of 150) each set an error;
        // the error is cleared first, so every pass has to set it again.
        for (String amount : new String[]{"", "99", "150.5"}) {
            activity.amountInput.setError(null);
            activity.amountInput.setText(amount);
            activity.sendButton.performClick();
            assertNotNull(amount, activity.amountInput.getError());
        }
        // None of the refused attempts showed a dialog: the latest one is still the one from
        // opening.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

        // An amount equal to the whole balance, 150, is accepted and opens the confirm dialog.
        activity.amountInput.setText("150");
        activity.sendButton.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != before);
    }

    @Test
    public void depositConfirmedPushesTheRequestAndClearsTheForm() {
        seed("150", LINK);
        WalletActivity activity = open();
        choosePaymentType(activity);
        activity.paymentAmountInput.setText("500");
        activity.paymentAccountInput.setText("TX12345");
        activity.confirmButton.performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is account and amount joined, "TX12345" + "500"; the payment type is not
        // part of it.
        assertEquals("TX12345500", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(StandIns.map("", activity.pushKey), StandIns.readMap(StandIns.ref("", activity.pushKey)));
        // A confirmed deposit writes the request but leaves u1's balance at "150".
        assertEquals(StandIns.map("", "150", "HjE/", "u1"), StandIns.readMap(StandIns.ref("", "u1")));
        assertEquals(activity.pushKey, activity.historyList.get(0).get(""));
        assertEquals("", activity.paymentAmountInput.getText().toString());
        assertEquals("", activity.paymentAccountInput.getText().toString());
        assertEquals("", activity.paymentType);
        assertEquals(0, activity.paymentTypeSpinner.getSelectedItemPosition());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void depositRefusesNoTypeAndEmptyFields() {
        seed("150", LINK);
        WalletActivity activity = open();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();

        // Without a payment type the click only raises a toast.
        activity.paymentAmountInput.setText("500");
        activity.paymentAccountInput.setText("TX12345");
        activity.confirmButton.performClick();
        assertNotNull(ShadowToast.getLatestToast());

        choosePaymentType(activity);
        // With a type chosen, an empty amount and then an empty account each set an error on their
        // own field, and neither opens a dialog.
        activity.paymentAmountInput.setText("");
        activity.confirmButton.performClick();
        assertNotNull(activity.paymentAmountInput.getError());
        activity.paymentAmountInput.setText("500");
        activity.paymentAccountInput.setText("");
        activity.confirmButton.performClick();
        assertNotNull(activity.paymentAccountInput.getError());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void walletLinkOpensTheConfiguredLinkAndBackCloses() {
        seed("150", LINK);
        WalletActivity activity = open();
        assertTrue(activity.withdrawButton.isEnabled());
        // The enabled withdraw button starts an activity whose data is the configured LINK.
        activity.withdrawButton.performClick();
        assertEquals(LINK, shadowOf(activity).getNextStartedActivity().getDataString());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicking every ImageButton child of the toolbar presses the navigation icon, which
        // finishes the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
