/*
 * Covers MainActivity, the splash: copying the settings record into userId and the preferences,
 * the timed check that ends in an exit dialog, and which screen a successful check opens.
 * startSplash() cancels splashTask, so every test except the timed one calls the navigator
 * callback directly instead of waiting for the timer. Each seed is written and idled at once, so
 * the activity's listener has delivered before the assertions.
 */
package com.garsarix;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() throws Exception {
        StandIns.reset();
    }

    private static MainActivity startSplash() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the timer cancelled, only the settings listener still runs, and this idle delivers
        // it.
        activity.splashTask.cancel();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The settings record is the child "" of getReference(""); all its fields read as "". */
    private static void seedSettings(String value) {
        StandIns.ref("", "").updateChildren(StandIns.map("", value));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingsRecordIsCopiedIntoThePreferences() {
        // The value lands both in the userId field and in the preferences under the same key.
        seedSettings("https://example.com/app.apk");
        MainActivity activity = startSplash();

        assertEquals("https://example.com/app.apk", activity.userId);
        assertEquals("https://example.com/app.apk", activity.preferences.getString("", null));

        // Seeding again while the activity is alive updates the preference, so the activity stays
        // subscribed instead of reading the record only once.
        seedSettings("https://example.com/app2.apk");
        assertEquals("https://example.com/app2.apk", activity.preferences.getString("", null));
    }

    @Test
    public void afterFourSecondsTheCheckErrsAndTheDialogOffersExit() throws Exception {
        // The timer is not cancelled here: no dialog exists after three seconds and one is showing
        // after six, so the check fires in between.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.waitMillis(3000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        StandIns.waitMillis(3000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so its positive button is the only way out of the dialog, and pressing
        // it finishes the activity.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkSuccessOpensUpdateLoginOrHome() throws Exception {
        // no settings record: userId stays "", the hidden value it is compared with
        MainActivity update = startSplash();
        // onSuccess is called directly with an empty tag, body and headers; the result depends
        // only on userId and on whether a user is signed in.
        update.navigator.onSuccess("", "", new HashMap<>());
        assertEquals(UpdateActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertTrue(update.isFinishing());

        // The database is not reset between the three splashes in this test, so this record and
        // the account created below stay in place for the later ones.
        seedSettings("2");
        MainActivity login = startSplash();
        // userId "2" differs from the value that leads to the update screen, and no account is
        // signed in, so the splash opens LoginActivity.
        login.navigator.onSuccess("", "", new HashMap<>());
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // Creating an account leaves a current user in FirebaseAuth, so the third splash goes to
        // HomeActivity.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("a@b.c", "secret1");
        MainActivity home = startSplash();
        home.navigator.onSuccess("", "", new HashMap<>());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
