/*
 * Exercises JoinMatchActivity and ParticipateActivity against seeded match and player records.
 * Helpers seed a record and flush callbacks, and they open the join screen with a match extra,
 * optionally cancelling its loading timer before the screen starts. Other helpers read records
 * back. The tests follow texts and button states as the match changes, check that closed screens
 * stop listening, and check the timer's failure dialog. They also cover how team size sets the
 * name fields and fee, what a join writes, and the room-code and participants buttons.
 */
package com.garsarix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The join screen. Every key is "", so the match record {"": "150"} under key "150" reads 150 for its fee, joined
 * count, spots and names alike, and the player record {"": balance} under the uid kept in the preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinMatchTest {
    @Before
    public void setUp() throws Exception {
        StandIns.reset();
        // Both screens find the player record through this saved uid.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Activity.MODE_PRIVATE).edit().putString("", "uid1").commit();
    }

    /**
     * Builds a record from the pairs in more, then puts value under the empty key last, so it wins
     * over any pair with that key. For example, seed("150", "150", "uid1", "") writes uid1 with an
     * empty value beside the 150 value. The closing idle lets listeners see the write before the
     * caller checks.
     */
    private static void seed(String key, String value, Object... more) {
        Map<String, Object> record = StandIns.map(more);
        record.put("", value);
        StandIns.ref("", key).updateChildren(record);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the screen with the extra its callers (JoinClickListener, JoinButtonListener) leave under "". */
    private static JoinMatchActivity open(String extra, boolean keepTimer) {
        // Only create runs here. loadingTask already exists at that point, so cancelling it before
        // start keeps it from ever firing.
        ActivityController<JoinMatchActivity> controller =
                Robolectric.buildActivity(JoinMatchActivity.class, new Intent().putExtra("", extra)).create();
        if (!keepTimer) {
            controller.get().loadingTask.cancel();
        }
        // The rest of the lifecycle, then an idle so the seeded records reach the screen.
        controller.start().postCreate(null).resume().visible();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Seeds match 150 and the player's balance, then opens that match with its timer cancelled.
     */
    private static JoinMatchActivity openMatch(String balance) {
        seed("150", "150");
        seed("uid1", balance);
        return open("150", false);
    }

    private static AlertDialog latestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static Map<String, Object> record(String key) {
        return StandIns.readMap(StandIns.ref("", key));
    }

    /** The keys of the records that the join pushed under the team reference (push keys start with '-'). */
    private static List<String> teamKeys() {
        return StandIns.readMap(StandIns.ref("")).keySet().stream().filter(k -> k.startsWith("-")).collect(Collectors.toList());
    }

    @Test
    public void screenShowsTheMatchAndThePlayerAndFollowsTheMatch() {
        JoinMatchActivity activity = openMatch("200");

        // The dialog stays up because the timer that closes it was cancelled.
        assertTrue(activity.loadingDialog.isShowing());
        assertEquals("150", activity.headerText.getText().toString());
        assertEquals("150", activity.priceText.getText().toString());
        // Spots left is spots minus joined: 150 - 150 = 0.
        assertEquals("0", activity.spotsLeftText.getText().toString());
        assertEquals("150", activity.roomCode);
        assertEquals("200", activity.resultText.getText().toString());
        // balance is parsed from the player record's value, here 200.
        assertEquals(200, activity.balance, 0);
        // not joined: joined count and spots are one value, so full (the open and short-balance states are out of reach)
        assertFalse(activity.submitButton.isEnabled());
        assertFalse(activity.secondaryButton.isEnabled());
        assertEquals(0xFFE91E63, activity.secondaryButton.getCurrentTextColor());

        // Adding uid1 to the match marks this player as joined: the secondary button turns white
        // while submit stays disabled.
        seed("150", "150", "uid1", "");
        assertFalse(activity.submitButton.isEnabled());
        assertEquals(0xFFFFFFFF, activity.secondaryButton.getCurrentTextColor());
    }

    @Test
    public void removedMatchIsClearedFromTheScreen() {
        JoinMatchActivity activity = openMatch("200");
        // A null value for key 150 removes the match; the screen blanks every match text and
        // disables both buttons.
        StandIns.ref("").updateChildren(StandIns.map("150", null));
        ShadowLooper.idleMainLooper();

        assertEquals("", activity.headerText.getText().toString());
        assertEquals("", activity.priceText.getText().toString());
        assertEquals("", activity.spotsLeftText.getText().toString());
        assertEquals("", activity.roomCode);
        assertFalse(activity.submitButton.isEnabled());
        assertFalse(activity.secondaryButton.isEnabled());
    }

    @Test
    public void closedJoinAndParticipantsScreensNoLongerFollowTheDatabase() {
        seed("150", "150");
        seed("uid1", "200");
        ActivityController<JoinMatchActivity> join =
                Robolectric.buildActivity(JoinMatchActivity.class, new Intent().putExtra("", "150")).setup();
        ActivityController<ParticipateActivity> participants =
                Robolectric.buildActivity(ParticipateActivity.class, new Intent().putExtra("", "150")).setup();
        ShadowLooper.idleMainLooper();
        // Both screens are destroyed before the new values arrive, so their texts must keep the
        // first values.
        join.pause().stop().destroy();
        participants.pause().stop().destroy();

        seed("150", "160");
        seed("uid1", "300");
        assertEquals("150", join.get().headerText.getText().toString());
        assertEquals("200", join.get().resultText.getText().toString());
        assertEquals("150", participants.get().nameText.getText().toString());
    }

    @Test
    public void failedCheckOffersTheStartScreenOrExit() throws Exception {
        seed("150", "150");
        // The timer is kept this time; waiting 3000 ms lets it run and show the failure dialog.
        JoinMatchActivity activity = open("150", true);
        StandIns.waitMillis(3000);

        assertFalse(activity.loadingDialog.isShowing());
        AlertDialog dialog = latestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // Negative only finishes; positive then starts MainActivity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void teamSizeShowsItsNameFieldsAndTotalFee() {
        JoinMatchActivity activity = openMatch("200");
        // Submit opens the form: the scroll shows and the panel hides.
        activity.submitButton.performClick();
        assertEquals(View.VISIBLE, activity.formScroll.getVisibility());
        assertEquals(View.GONE, activity.formPanel.getVisibility());

        // The fee is 150 per player, so one player costs 150, two cost 300 and four cost 600. With
        // a balance of 200, only the one-player fee leaves join enabled.
        activity.oneTeamCheck.performClick();
        assertEquals("150", activity.totalFeeText.getText().toString());
        assertTrue(activity.joinButton.isEnabled());
        assertEquals(View.VISIBLE, activity.firstInput.getVisibility());
        assertEquals(View.GONE, activity.secondInput.getVisibility());
        assertEquals(View.GONE, activity.multiPlayerSection.getVisibility());

        // The size boxes are exclusive: checking one unchecks the previous.
        activity.twoTeamCheck.performClick();
        assertFalse(activity.oneTeamCheck.isChecked());
        assertEquals("300", activity.totalFeeText.getText().toString());
        assertFalse(activity.joinButton.isEnabled());
        assertTrue(activity.secondInput.isShown());
        assertEquals(View.GONE, activity.thirdInput.getVisibility());

        activity.fourTeamCheck.performClick();
        assertFalse(activity.twoTeamCheck.isChecked());
        assertEquals("600", activity.totalFeeText.getText().toString());
        assertFalse(activity.joinButton.isEnabled());
        assertTrue(activity.fourthInput.isShown());
    }

    @Test
    public void soloJoinWritesTheMatchThePlayerAndATeamRecord() {
        JoinMatchActivity activity = openMatch("200");
        activity.oneTeamCheck.performClick();

        activity.joinButton.performClick();
        // An empty first name is flagged before any dialog appears.
        assertNotNull(activity.firstInput.getError());
        // a name of digits keeps the record's only value a number string: MatchChildListener parses it back
        activity.firstInput.setText("7");
        activity.joinButton.performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog writes the records; the idle runs the listeners.
        ShadowLooper.idleMainLooper();

        // joined count 151 and the names, under the one key "": the names come last
        assertEquals(StandIns.map("", "1507\n\n", "uid1", ""), record("150"));
        // new balance 50, then the count 201, under the one key "": the count comes last
        assertEquals(StandIns.map("", "201"), record("uid1"));
        // The match value is the old 150 with the name 7 and a blank line appended. The shown
        // balance is 200 - 150 = 50, although the player record kept the count 200 + 1 = 201.
        assertEquals("50", activity.newBalanceText.getText().toString());
        // One team record per player, pushed under the team reference with the fee 150.
        assertEquals(1, teamKeys().size());
        assertEquals(StandIns.map("", "150"), record(teamKeys().get(0)));
        // A single toast reports the join.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(0xFFFFFFFF, activity.secondaryButton.getCurrentTextColor());
    }

    /** Confirms the join; the names joined by blank lines land on the match record's only key. */
    private static void confirmJoin(JoinMatchActivity activity) {
        activity.joinButton.performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // hidden keys: MatchChildListener then parses the names as the match's numbers
        assertThrows(NumberFormatException.class, ShadowLooper::idleMainLooper);
    }

    @Test
    public void pairJoinWritesTwoTeamRecords() {
        JoinMatchActivity activity = openMatch("1000");
        activity.twoTeamCheck.performClick();
        activity.firstInput.setText("7");
        activity.joinButton.performClick();
        // With two players the second name is required too.
        assertNotNull(activity.secondInput.getError());
        activity.secondInput.setText("8");
        confirmJoin(activity);

        // The match value is 150, then 7 and a separator, then 8 and a separator. The count
        // becomes 1000 + 1 = 1001, and the shown balance 1000 - 300 = 700.
        assertEquals(StandIns.map("", "1507\n\n8\n\n", "uid1", ""), record("150"));
        assertEquals(StandIns.map("", "1001"), record("uid1"));
        assertEquals("700", activity.newBalanceText.getText().toString());
        assertEquals(2, teamKeys().size());
    }

    @Test
    public void fourJoinAsksForEachNameAndWritesFourTeamRecords() {
        JoinMatchActivity activity = openMatch("1000");
        activity.fourTeamCheck.performClick();
        EditText[] names = {activity.firstInput, activity.secondInput, activity.thirdInput, activity.fourthInput};
        // Each click flags the next empty name, first to fourth, until all four are filled.
        for (int i = 0; i < names.length; i++) {
            activity.joinButton.performClick();
            assertNotNull(names[i].getError());
            names[i].setText(String.valueOf(i + 1));
        }
        confirmJoin(activity);

        // Names 1 to 4 are appended to 150, the shown balance is 1000 - 600 = 400, and four team
        // records are pushed.
        assertEquals(StandIns.map("", "1501\n\n2\n\n3\n\n4\n\n", "uid1", ""), record("150"));
        assertEquals(StandIns.map("", "1001"), record("uid1"));
        assertEquals("400", activity.newBalanceText.getText().toString());
        assertEquals(4, teamKeys().size());
    }

    private static Object positiveListener(AlertDialog dialog) {
        // Reads the positive button's Message from the dialog's internal controller. Its obj is
        // the click listener set on that button, which lets the test check the listener's class.
        Message message = ReflectionHelpers.getField(ReflectionHelpers.getField(dialog, "mAlert"), "mButtonPositiveMessage");
        return message.obj;
    }

    @Test
    public void roomCodeButtonAsksToJoinFirstOrShowsTheCode() {
        seed("150", "150");
        // Not joined: the room-code dialog's positive button uses DismissDialogListener3.
        open("150", false).findViewById(R.id.button5).performClick();
        assertTrue(positiveListener(latestDialog()) instanceof DismissDialogListener3);

        // joined: the caller's flag under the hidden key reads "", and so does the match's key
        JoinMatchActivity joined = open("", false);
        // Before any record exists under that key, the dialog uses DismissDialogListener; after
        // seeding, it shows the room code 150.
        joined.findViewById(R.id.button5).performClick();
        assertTrue(positiveListener(latestDialog()) instanceof DismissDialogListener);
        seed("", "150");
        joined.findViewById(R.id.button5).performClick();
        AlertDialog code = latestDialog();
        assertEquals("150", shadowOf(code).getMessage().toString());
        code.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // CopyCodeListener:22 asks getSystemService for a hidden name: null, so it stops there
        assertThrows(NullPointerException.class, ShadowLooper::idleMainLooper);
    }

    @Test
    public void participantsShowTheMatchNamesAndItsStatus() throws Exception {
        // The participants button starts ParticipateActivity through the application, forwarding
        // the match in an extra.
        open("150", false).findViewById(R.id.button3).performClick();
        Intent participants = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ParticipateActivity.class.getName(), participants.getComponent().getClassName());
        assertTrue(participants.hasExtra("HjE/"));

        // the button forwards the match under "HjE/", ParticipateActivity reads it under the hidden "";
        // a fresh database, so that the join screen's listeners do not parse the names
        StandIns.reset();
        ParticipateActivity activity = Robolectric.buildActivity(ParticipateActivity.class,
                participants.putExtra("", "150")).setup().get();
        // A names value with two entries fills nameText and shows statusText; an empty value hides
        // statusText.
        seed("150", "7\n\n8\n\n");
        assertEquals("7\n\n8\n\n", activity.nameText.getText().toString());
        assertEquals(View.VISIBLE, activity.statusText.getVisibility());
        seed("150", "");
        assertEquals(View.GONE, activity.statusText.getVisibility());
    }
}
