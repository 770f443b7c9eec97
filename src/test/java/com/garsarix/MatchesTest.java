/*
 * Robolectric tests for MatchesActivity. Match records are seeded through StandIns, the activity
 * is opened with a game extra, and the tests check the three tab lists and their adapters, live
 * database updates, the failed-check dialog and each row's actions. open can cancel showListTask
 * and delayTask before start, so the timed check does not end a test early; the failed-check test
 * keeps them and waits them out instead. settle idles the main looper after each change. Rows are
 * built directly through the adapter's getView, so assertions never depend on the ListView having
 * laid out its children.
 */
package com.garsarix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchesTest {
    /**
     * Resource ids passed to findViewById for the tab layout, the join button and the details
     * view; they must match the generated ids.
     */
    private static final int TABS = 2131231335, JOIN = 2131230856, DETAILS = 2131231234;

    @Before
    public void setUp() throws Exception {
        StandIns.reset();
    }

    /** A match record: every field is "" (value), plus the "HjE/" field that holds its own key. */
    private static void seedMatch(String key, String value, Object... more) {
        // Extra fields come as key, value pairs, like the "uid1", "" pair in the joined-match
        // test. The "" and "HjE/" puts come last and so override any extras with those keys.
        java.util.HashMap<String, Object> record = StandIns.map(more);
        record.put("", value);
        record.put("HjE/", key);
        // Writing under the match key replaces any earlier record with that key; seedMatch("m1",
        // "160") relies on this. The settle runs the activity's database listener before the test
        // checks it.
        StandIns.ref("").updateChildren(StandIns.map(key, record));
        settle();
    }

    /** Opens the list as a row of the home list does (MatchListClickListener: its extras, all under ""). */
    private static MatchesActivity open(String game, boolean keepTimers) {
        // The game goes in under the extra "", the same key under which assertOpened reads the
        // game back from started intents.
        Intent intent = new Intent().putExtra("", game);
        ActivityController<MatchesActivity> controller = Robolectric.buildActivity(MatchesActivity.class, intent).create();
        MatchesActivity activity = controller.get();
        // Both tasks already exist after create() and have to be cancelled before start, so their
        // timers never fire while the test is asserting.
        if (!keepTimers) {
            activity.showListTask.cancel();
            activity.delayTask.cancel();
        }
        controller.start().postCreate(null).resume().visible();
        settle();
        return activity;
    }

    /** Runs the main looper, including the layout pass that a new adapter asks for. */
    private static void settle() {
        // Idles the looper for 50 ms, which runs both queued tasks and those that come due within
        // that time, including the layout pass.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The row that the list's adapter makes for position. */
    private static View row(android.widget.ListView list, int position) {
        // Passing null as convertView makes the adapter build a fresh row on each call.
        return list.getAdapter().getView(position, null, list);
    }

    private static void selectTab(MatchesActivity activity, int index) {
        ((TabLayout) activity.findViewById(TABS)).getTabAt(index).select();
        settle();
    }

    private static int[] visibility(MatchesActivity a) {
        return new int[]{a.listOne.getVisibility(), a.listTwo.getVisibility(), a.listThree.getVisibility()};
    }

    @Test
    public void listShowsTheMatchesInThreeTabsAndFollowsTheDatabase() {
        seedMatch("m1", "150");
        MatchesActivity activity = open("150", false);

        assertTrue(activity.loadingDialog.isShowing());
        assertEquals(3, ((TabLayout) activity.findViewById(TABS)).getTabCount());
        assertEquals(View.VISIBLE, visibility(activity)[0]);
        selectTab(activity, 1);
        assertTrue(java.util.Arrays.equals(new int[]{View.GONE, View.VISIBLE, View.GONE}, visibility(activity)));
        selectTab(activity, 2);
        assertTrue(java.util.Arrays.equals(new int[]{View.GONE, View.GONE, View.VISIBLE}, visibility(activity)));

        assertTrue(activity.listOne.getAdapter() instanceof MatchesAdapter);
        assertTrue(activity.listTwo.getAdapter() instanceof MatchesLinkAdapter);
        assertTrue(activity.listThree.getAdapter() instanceof MatchesCardAdapter);
        // The third tab's adapter already counts the match while its tab is hidden, so all three
        // lists are filled from the same data.
        assertEquals(1, activity.listThree.getAdapter().getCount());

        seedMatch("m2", "150");
        // The newly added m2 comes first, ahead of m1. Changing m1 then updates its entry in place
        // at index 1 instead of adding a row.
        assertEquals("m2", activity.matchItems.get(0).get("HjE/"));
        assertEquals(2, activity.listOne.getAdapter().getCount());
        seedMatch("m1", "160");
        assertEquals("160", activity.matchItems.get(1).get(""));
        assertEquals(2, activity.listTwo.getAdapter().getCount());
        // Writing null under m2 removes it, and m1 moves back to index 0.
        StandIns.ref("").updateChildren(StandIns.map("m2", null));
        settle();
        assertEquals(1, activity.listThree.getAdapter().getCount());
        assertEquals("m1", activity.matchItems.get(0).get("HjE/"));
    }

    @Test
    public void closedListNoLongerFollowsTheDatabase() {
        seedMatch("m1", "150");
        ActivityController<MatchesActivity> controller =
                Robolectric.buildActivity(MatchesActivity.class, new Intent().putExtra("", "150")).create();
        MatchesActivity activity = controller.get();
        activity.showListTask.cancel();
        activity.delayTask.cancel();
        controller.start().postCreate(null).resume().visible();
        settle();
        // After destroy, a new record no longer reaches the items or the adapter, so the database
        // listener is gone once the screen closes.
        controller.pause().stop().destroy();

        seedMatch("m2", "150");
        assertEquals(1, activity.matchItems.size());
        assertEquals(1, activity.listOne.getAdapter().getCount());
    }

    @Test
    public void failedCheckOffersTheStartScreenOrExit() throws Exception {
        MatchesActivity activity = open("150", true);
        // Keeping the timers and waiting 3000 ms lets the check fail, which closes the loading
        // dialog and shows the non-cancelable error dialog.
        StandIns.waitMillis(3000);

        assertFalse(activity.loadingDialog.isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // The negative button finishes the activity without starting anything. The same dialog's
        // positive button then starts MainActivity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void joinButtonIsDisabledForAPlayerWhoJoinedAndForAFullMatch() {
        // Stores "uid1" under the key "" in the preferences named "", so the adapter treats that
        // user as the current player.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Activity.MODE_PRIVATE).edit().putString("", "uid1").commit();
        seedMatch("m1", "150");
        // m2 carries the "uid1" field, so the current player has joined it. Because it was seeded
        // last it is row 0, and m1 is row 1.
        seedMatch("m2", "150", "uid1", "");
        MatchesActivity activity = open("150", false);
        View joined = row(activity.listOne, 0);
        View full = row(activity.listOne, 1);

        // status "150" is not the tab's (hidden "") status; the one value that would fit cannot be parsed as a count
        assertEquals(View.GONE, joined.getVisibility());
        assertEquals(View.GONE, full.getVisibility());
        Button joinedButton = joined.findViewById(JOIN);
        assertFalse(joinedButton.isEnabled());
        assertEquals(0xFFFFFFFF, joinedButton.getCurrentTextColor());
        // not joined: joined count and spots are one value, so the match is full (open and closed are out of reach)
        Button fullButton = full.findViewById(JOIN);
        assertFalse(fullButton.isEnabled());
        assertEquals(0xFFE91E63, fullButton.getCurrentTextColor());
        ProgressBar progress = full.findViewById(2131231239);
        // Both the maximum and the progress come from the single "" value (150), so the bar is
        // full. The text shows the two numbers side by side as "150150".
        assertEquals(150, progress.getMax());
        assertEquals(150, progress.getProgress());
        assertEquals(0xFFE91E63, ((TextView) full.findViewById(2131231377)).getCurrentTextColor());
        assertEquals("150150", ((TextView) full.findViewById(2131231378)).getText().toString());
    }

    @Test
    public void rowsOfTheOtherTabsShowWhenCategoryAndStatusFit() {
        MatchesActivity activity = open("", false);
        // hide the first tab first: MatchesAdapter parses counts, and "" is none
        selectTab(activity, 1);
        seedMatch("m1", "");
        View row = row(activity.listTwo, 0);
        assertEquals(View.VISIBLE, row.getVisibility());
        // In the second tab's rows the scnd layout is shown and the frst layout is hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.linear_row_scnd).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.linear_row_frst).getVisibility());
        selectTab(activity, 2);
        row = row(activity.listThree, 0);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.linear_row_thrd).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.linear_row_frst).getVisibility());
    }

    @Test
    public void rowActionsOpenTheJoinScreenDetailsLinksAndResults() {
        seedMatch("m1", "150");
        MatchesActivity activity = open("150", false);
        View row = row(activity.listOne, 0);
        // Clicking the row and clicking its join button both open JoinMatchActivity with the game
        // "150".
        row.performClick();
        assertOpened(activity, JoinMatchActivity.class);
        row.findViewById(JOIN).performClick();
        assertOpened(activity, JoinMatchActivity.class);
        assertDetails(row);

        selectTab(activity, 1);
        row = row(activity.listTwo, 0);
        assertDetails(row);
        row.findViewById(R.id.btn_matchcard).performClick();
        // The link button starts an intent whose data is the match's "" value parsed as a Uri.
        assertEquals(Uri.parse("150"), shadowOf(activity).getNextStartedActivity().getData());

        selectTab(activity, 2);
        row = row(activity.listThree, 0);
        assertDetails(row);
        row.findViewById(R.id.payflw_btn).performClick();
        assertEquals(Uri.parse("150"), shadowOf(activity).getNextStartedActivity().getData());
        row.performClick();
        // In the third tab, clicking the row itself opens RasultsActivity.
        assertOpened(activity, RasultsActivity.class);
    }

    private static void assertOpened(MatchesActivity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each check sees only the screen
        // started by the click just before it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals("150", next.getStringExtra(""));
    }

    private static void assertDetails(View row) {
        row.findViewById(DETAILS).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The details dialog shows the match's "" value. Dismissing it keeps it from covering the
        // next row's check.
        assertEquals("150", shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
    }
}
