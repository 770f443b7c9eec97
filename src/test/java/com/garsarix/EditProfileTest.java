/*
 * Drives EditProfileActivity against records and an account set up through StandIns and
 * FirebaseAuth. open signs a user in, saves uid u1 in the preferences, seeds the user and config
 * records, and builds the screen with one intent extra. The tests check that the texts follow both
 * records until the screen is destroyed. They check that save validates name and phone before
 * writing them, and that a password change validates three fields and confirms in a dialog before
 * touching auth and record. They also check that two buttons open the config link.
 */
package com.garsarix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * Static so a test can drive the lifecycle of the screen that open built; each call to open
     * replaces it.
     */
    private static ActivityController<EditProfileActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandIns.reset();
    }

    /** Signed-in user u1 whose record reads "secret1" (name and password alike) and the config record. */
    private static EditProfileActivity open() {
        // Creating the account leaves it as the current user; the password tests later sign in
        // against it.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        // The screen finds the user record through this saved uid, so it must match the key seeded
        // next.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", "u1").commit();
        StandIns.ref("", "u1").updateChildren(StandIns.map("", "secret1"));
        StandIns.ref("", "").updateChildren(StandIns.map("", "tel:5551234"));
        // HomeActivity's menu actions 2, 6, 7 and 8 put the section extra "" -> ""
        controller = Robolectric.buildActivity(EditProfileActivity.class, new Intent().putExtra("", "")).setup();
        EditProfileActivity activity = controller.get();
        // Runs the database callbacks posted during setup so the texts are filled before any test
        // reads them.
        ShadowLooper.idleMainLooper();
        return activity;
    }


    @Test
    public void showsItsSectionAndFillsTheTextsFromUserAndConfig() {
        EditProfileActivity activity = open();
        // every section branch is true with the hidden extra: the last one, section four, wins
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sectionFour).getVisibility());
        for (int id : new int[]{R.id.sectionOne, R.id.sectionTwo, R.id.sectionThree}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        // The header, subtitle and name hint all come from the user record, whose single entry
        // reads secret1.
        assertEquals("secret1", activity.headerText.getText().toString());
        assertEquals("secret1", activity.subtitleText.getText().toString());
        assertEquals("secret1", activity.nameInput.getHint().toString());
        // These three texts come from the config record instead.
        for (TextView text : new TextView[]{activity.statusText, activity.summaryText, activity.valueText}) {
            assertEquals("tel:5551234", text.getText().toString());
        }
    }

    @Test
    public void aDestroyedScreenNoLongerFollowsUserAndConfig() {
        EditProfileActivity activity = open();
        // Destroying the screen must detach its listeners; otherwise the updates and the idle
        // below would overwrite the texts.
        controller.pause().stop().destroy();
        StandIns.ref("", "u1").updateChildren(StandIns.map("", "secret2"));
        StandIns.ref("", "").updateChildren(StandIns.map("", "tel:5559999"));
        ShadowLooper.idleMainLooper();

        assertEquals("secret1", activity.headerText.getText().toString());
        assertEquals("tel:5551234", activity.statusText.getText().toString());
    }

    @Test
    public void saveWritesNameAndPhoneIntoTheUserRecord() {
        EditProfileActivity activity = open();
        activity.nameInput.setText("Ann");
        // Eleven characters, a length that passes; the rejection test shows ten failing.
        activity.phoneInput.setText("01234567890");
        activity.findViewById(R.id.saveButton).performClick();
        // Idle so the write and the record listener have run before the checks.
        ShadowLooper.idleMainLooper();

        // name and phone share the hidden key "": the phone, put last, is what the record keeps
        assertEquals(StandIns.map("", "01234567890"), StandIns.readMap(StandIns.ref("", "u1")));
        // The header follows the record, so it now shows the phone value that won the shared key.
        assertEquals("01234567890", activity.headerText.getText().toString());
        // A toast confirms the save.
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void saveRejectsAnEmptyNameAndAShortPhone() {
        EditProfileActivity activity = open();
        // A valid phone but an empty name: the name field gets the error.
        activity.phoneInput.setText("01234567890");
        activity.findViewById(R.id.saveButton).performClick();
        assertNotNull(activity.nameInput.getError());

        activity.nameInput.setText("Ann");
        // Both an empty phone and a ten-digit one are rejected, while the eleven-digit phone in
        // the save test passes.
        for (String phone : new String[]{"", "0123456789"}) {
            activity.phoneInput.setText(phone);
            // Errors are cleared each round so the assertion only sees what this click set.
            activity.phoneInput.setError(null);
            activity.findViewById(R.id.saveButton).performClick();
            assertNotNull(activity.phoneInput.getError());
        }
        // None of the rejected saves reached the record, and no success toast appeared.
        assertEquals(StandIns.map("", "secret1"), StandIns.readMap(StandIns.ref("", "u1")));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void changePasswordAsksThenUpdatesAuthAndRecordAndClearsTheFields() {
        EditProfileActivity activity = open();
        activity.currentPasswordField.setText("secret1");
        activity.newPasswordField.setText("newpass1");
        activity.confirmPasswordField.setText("newpass1");
        // The change button only asks; nothing is written until the dialog's positive button is
        // pressed.
        activity.findViewById(R.id.changeButton).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // A successful sign-in with the new password shows auth changed, not just the record.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "newpass1").isSuccessful());
        assertEquals(StandIns.map("", "newpass1"), StandIns.readMap(StandIns.ref("", "u1")));
        // All three fields are emptied after a successful change.
        for (EditText field : new EditText[]{activity.currentPasswordField, activity.newPasswordField, activity.confirmPasswordField}) {
            assertEquals("", field.getText().toString());
        }
    }

    @Test
    public void changePasswordRejectsEachBadInput() {
        EditProfileActivity activity = open();
        // old, new, confirmation -> the field that gets the error (null: the toast for a wrong old password)
        Object[][] cases = {
                {"", "newpass1", "newpass1", activity.currentPasswordField},
                {"secret1", "", "newpass1", activity.newPasswordField},
                {"secret1", "short", "short", activity.newPasswordField},
                {"secret1", "newpass1", "", activity.confirmPasswordField},
                {"secret1", "newpass1", "newpass2", activity.confirmPasswordField},
                {"wrong", "newpass1", "newpass1", null},
        };
        // Each case refills the three inputs and clears old errors, so one case's error cannot
        // satisfy the next. The five-letter "short" fails where the eight-letter "newpass1"
        // passes.
        for (Object[] c : cases) {
            EditText[] fields = {activity.currentPasswordField, activity.newPasswordField, activity.confirmPasswordField};
            for (int i = 0; i < 3; i++) {
                fields[i].setText((String) c[i]);
                fields[i].setError(null);
            }
            activity.findViewById(R.id.changeButton).performClick();
            // Null marks the wrong-old-password case, which differs from valid input only in the
            // old password; it is reported by toast, not a field error.
            if (c[3] != null) {
                assertNotNull(((EditText) c[3]).getError());
            }
        }
        // Across all six cases there is exactly one toast and no dialog. Every failure therefore
        // stops before the confirmation, and only the wrong-password case toasts.
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The old password still signs in, so no case changed auth.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret1").isSuccessful());
    }

    @Test
    public void linkButtonsOpenTheConfigLinks() {
        EditProfileActivity activity = open();
        // Both buttons start an intent whose data is the config record's value.
        activity.findViewById(R.id.editButton).performClick();
        assertEquals("tel:5551234", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.cancelButton).performClick();
        assertEquals("tel:5551234", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
