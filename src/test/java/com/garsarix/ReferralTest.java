/*
 * Drives ReferralActivity: which section it shows, how it loads the signed-in user's code, balance
 * and the bonus, and what applying a code, sharing and closing the screen do. start() stores uid
 * u1 in the preferences and seeds three records (u1, u2 and the bonus node) before it builds and
 * idles the activity, so every listener has delivered once before a test acts. The database is
 * reset before each test, so the records written by one test never reach another.
 */
package com.garsarix;

import android.content.Context;
import android.content.Intent;
import android.view.View;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
    @Before
    public void setUp() throws Exception {
        StandIns.reset();
    }

    /** Signed-in user u1 (code, balance and applied flag all read "150"), user u2 with code 777, bonus 50. */
    private static ActivityController<ReferralActivity> start(Intent intent) {
        // commit() writes synchronously, so the uid is already in the preferences when onCreate
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", "u1").commit();
        StandIns.ref("", "u1").updateChildren(StandIns.map("", "150"));
        StandIns.ref("", "u2").updateChildren(StandIns.map("", "777"));
        // ref("", "") is the child with the empty key under getReference(""), the node the
        // activity reads the bonus of 50 from.
        StandIns.ref("", "").updateChildren(StandIns.map("", "50"));
        ActivityController<ReferralActivity> controller = Robolectric.buildActivity(ReferralActivity.class, intent).setup();
        // The user and bonus listeners post to the main looper, so selectableText, userBalance and
        // bonusAmount are unset until this idle.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static ReferralActivity open(Intent intent) {
        return start(intent).get();
    }

    /** The extras of HomeActivity's menu action 1: section, code, link, all under the hidden key. */
    private static Intent homeExtras() {
        return new Intent().putExtra("", "").putExtra("", "u1").putExtra("", "150");
    }

    @Test
    public void showsTheSectionTheUsersCodeAndBalanceAndTheBonus() {
        // HomeActivity's pending actions 2-4 put only the section extra ("" -> ""): every section branch is
        // true and the last one, section four, wins.
        ReferralActivity activity = open(new Intent().putExtra("", ""));
        // Exactly one of the four section containers is shown and the other three are GONE.
        assertEquals(View.VISIBLE, activity.findViewById(2131230742).getVisibility());
        for (int id : new int[]{2131231246, 2131231461, 2131230750}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals("150", activity.selectableText.getText().toString());
        // A delta of 0 means userBalance must equal 150 exactly, and bonusAmount 50 further down.
        assertEquals(150, activity.userBalance, 0);
        assertEquals(View.GONE, activity.rewardLayout.getVisibility());
        assertEquals(50, activity.bonusAmount, 0);
    }

    @Test
    public void applyingAnotherUsersCodeWritesTheUserAndShowsTheBonus() {
        ReferralActivity activity = open(homeExtras());
        // 777 is u2's code, another user's, so the apply path reaches the bonus dialog.
        activity.codeInput.setText("777");
        activity.findViewById(R.id.button1).performClick();

        assertEquals("50", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Balance (150 + 50) and applied flag ("") are put under the same hidden key: the flag, put last, is
        // what reaches the record, and the record's listener then stops on Double.parseDouble("").
        assertThrows(NumberFormatException.class, ShadowLooper::idleMainLooper);
        assertEquals(StandIns.map("", ""), StandIns.readMap(StandIns.ref("", "u1")));
    }

    @Test
    public void applyingACodeThatIsNotTheLastEntryShowsTheBonusAndNoError() {
        // u3, with code 888, is added after u2, so the matching user is not the last child read; a
        // lookup that kept only the last child would set an error on the input.
        StandIns.ref("", "u3").updateChildren(StandIns.map("", "888"));
        ReferralActivity activity = open(homeExtras());
        activity.codeInput.setText("777");
        activity.findViewById(R.id.button1).performClick();
        assertEquals("50", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No error on the input means the code was accepted even though other users follow it.
        assertNull(activity.codeInput.getError());
    }

    @Test
    public void aClosedScreenNoLongerFollowsTheUsersRecordOrTheBonus() {
        ActivityController<ReferralActivity> controller = start(homeExtras());
        // After destroy, the values written below must leave the text at 150 and the bonus at 50,
        // which shows that both listeners were removed.
        controller.pause().stop().destroy();
        StandIns.ref("", "u1").updateChildren(StandIns.map("", "200"));
        StandIns.ref("", "").updateChildren(StandIns.map("", "60"));
        ShadowLooper.idleMainLooper();
        assertEquals("150", controller.get().selectableText.getText().toString());
        assertEquals(50, controller.get().bonusAmount, 0);
    }

    @Test
    public void applyRejectsAnEmptyOwnOrUnknownCode() {
        ReferralActivity activity = open(homeExtras());
        // With an empty input the click only raises a toast and leaves no error on the field.
        activity.findViewById(R.id.button1).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(activity.codeInput.getError());

        // "150" is u1's own code and "999" belongs to nobody; each must set an error on the input.
        // setError(null) first, so that an error left by the previous pass cannot satisfy the
        // assertion.
        for (String code : new String[]{"150", "999"}) {
            activity.codeInput.setText(code);
            activity.codeInput.setError(null);
            activity.findViewById(R.id.button1).performClick();
            assertNotNull(activity.codeInput.getError());
        }
        // Idling after the rejected attempts shows that none of them opened a dialog or wrote to
        // u1's record, which still holds only "150".
        ShadowLooper.idleMainLooper();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(StandIns.map("", "150"), StandIns.readMap(StandIns.ref("", "u1")));
    }

    @Test
    public void shareOpensTheChooserWithCodeAndLinkAndCopyStopsOnTheHiddenService() {
        ReferralActivity activity = open(homeExtras());
        // The share button starts a chooser; getNextStartedActivity returns the chooser, and
        // EXTRA_INTENT holds the intent it wraps.
        activity.findViewById(R.id.button2).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // code and link share the hidden extra key, so the link (put last) stands for both
        assertEquals("150150", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(""));

        // ReferralCopyClickListener:25 asks getSystemService("") for the clipboard (kept as it is)
        assertThrows(NullPointerException.class, () -> activity.findViewById(R.id.imageview14).performClick());
    }
}
