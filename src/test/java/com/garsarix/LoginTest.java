/*
 * Robolectric tests that drive LoginActivity through its startup check, sign-in, sign-up and
 * password-reset panels, asserting on the activity's public views, dialogs and preferences. Each
 * test begins from StandIns.reset. Most tests call openLoginPanel, which reaches into the private
 * requestCallback and reports success so the form appears. Helpers then type into EditTexts, click
 * views and idle the main looper, so posted work and dialogs have run before the assertions.
 * Accounts come from register, which signs out at once, so every test starts with no current user.
 * Dialogs are told apart by the listener object their positive button posts, read by reflection.
 */
package com.garsarix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so records and accounts created through StandIns and
        // FirebaseAuth in one test are not seen by the next, and tests can run in any order.
        StandIns.reset();
    }

    /** Opens the login screen; its check (hidden URL) errs at once, so the success is delivered as the request layer would. */
    private static LoginActivity openLoginPanel() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the check has
        // already failed and its error dialog is showing before the callback is invoked below.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Reflection on a private field: renaming requestCallback in LoginActivity makes this
        // throw NoSuchFieldException and fails every test that opens the panel.
        Field callback = LoginActivity.class.getDeclaredField("requestCallback");
        callback.setAccessible(true);
        ((ResponseCallback) callback.get(activity)).onSuccess("", "", new HashMap<>());
        // Runs what the success handler posted, so formCard is VISIBLE when the activity is
        // returned, as checkSuccessShowsTheLoginPanel asserts.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void register(String email, String password) {
        // Creating the account also signs it in, so signOut is needed: the wrong-password test
        // asserts that there is no current user afterwards.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        FirebaseAuth.getInstance().signOut();
    }

    private static void click(View view) {
        view.performClick();
        // Without idling, work that the click handler posts (dialogs, toasts, panel switches)
        // would not have run when the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static void clickPositive(AlertDialog dialog) {
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The listener of a dialog's positive button (its texts are hidden, so this tells the dialogs apart). */
    private static Object positiveListener(AlertDialog dialog) throws Exception {
        // mAlert and mButtonPositiveMessage are private framework fields. The Message sent on a
        // positive click carries the listener in obj, and that is what is returned here.
        Field alert = AlertDialog.class.getDeclaredField("mAlert");
        alert.setAccessible(true);
        Object controller = alert.get(dialog);
        Field message = controller.getClass().getDeclaredField("mButtonPositiveMessage");
        message.setAccessible(true);
        return ((android.os.Message) message.get(controller)).obj;
    }

    /**
     * values needs at least fields.length entries, otherwise an ArrayIndexOutOfBoundsException is
     * thrown. Errors are cleared so that an error left by an earlier click is not counted by
     * fieldWithError.
     */
    private static void fill(EditText[] fields, String... values) {
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
            fields[i].setError(null);
        }
    }

    /** Index of the only field with an error, -1 if none. */
    private static int fieldWithError(EditText[] fields) {
        int found = -1;
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getError() != null) {
                // Fails the test if a second field also carries an error, so a result of i means
                // field i and no other. For example, errors on fields 0 and 2 fail when i reaches
                // 2.
                assertEquals(-1, found);
                found = i;
            }
        }
        return found;
    }

    @Test
    public void openingShowsProgressSendsTheCheckAndOnErrorOffersStartOrExit() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The progress dialog was shown at some point (ShadowDialog recorded it) but has already
        // been closed by the failed check.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.progressDialog));
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(View.GONE, activity.formCard.getVisibility());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back or an outside touch cannot dismiss it; only its two buttons
        // leave it.
        assertFalse(shadowOf(dialog).isCancelable());
        clickPositive(dialog);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A fresh activity is needed for the negative path, because the first one is already
        // finishing after the positive click.
        LoginActivity other = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
    }

    @Test
    public void checkSuccessShowsTheLoginPanel() throws Exception {
        LoginActivity activity = openLoginPanel();
        assertEquals(View.VISIBLE, activity.formCard.getVisibility());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void signInStoresTheUidAndOpensHome() throws Exception {
        register("ann@example.com", "secret1");
        LoginActivity activity = openLoginPanel();
        activity.emailInput.setText("ann@example.com");
        activity.passwordInput.setText("secret1");
        click(activity.findViewById(2131230735));

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The signed-in uid is stored in the activity's preferences under the key "".
        assertEquals(uid, activity.preferences.getString("", null));
        assertFalse(activity.waitDialog.isShowing());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInEmptyFieldsAndWrongPassword() throws Exception {
        register("ann@example.com", "secret1");
        LoginActivity activity = openLoginPanel();
        View loginButton = activity.findViewById(2131230735);
        EditText[] fields = {activity.emailInput, activity.passwordInput};

        // An empty email must flag field 0 only. With an empty password, field 1 only. In both
        // cases waitDialog stays null, so validation runs before any wait dialog is created.
        fill(fields, "", "secret1");
        click(loginButton);
        assertEquals(0, fieldWithError(fields));
        fill(fields, "ann@example.com", "");
        click(loginButton);
        assertEquals(1, fieldWithError(fields));
        assertNull(activity.waitDialog);

        fill(fields, "ann@example.com", "wrong12");
        click(loginButton);
        // A wrong password shows this toast, closes the wait dialog, signs no one in, stores
        // nothing and keeps the activity open.
        assertEquals("The password is wrong.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.waitDialog.isShowing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(activity.preferences.getString("", null));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signUpCreatesTheAccountSavesTheUserAndReturnsToLogin() throws Exception {
        LoginActivity activity = openLoginPanel();
        click(activity.findViewById(2131231295));
        EditText[] fields = {activity.firstInput, activity.secondInput, activity.thirdInput, activity.fourthInput, activity.fifthInput};
        // The five fields are filled in form order, with matching passwords in the last two.
        fill(fields, "Ann", "ann@example.com", "0700", "secret1", "secret1");
        click(activity.findViewById(2131230749));

        // The confirmation dialog appears after a valid submit; the account is created only once
        // its positive button is clicked.
        clickPositive(ShadowAlertDialog.getLatestAlertDialog());
        // creating the account signs it in
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // every key of the record is the hidden "", so the last value put is the one kept
        Map<String, Object> record = StandIns.readMap(StandIns.ref("", uid));
        // One entry under "" is all that remains, because each put replaced the previous value
        // under the same key.
        assertEquals(1, record.size());
        assertTrue(record.containsKey(""));
        // After sign-up the panel returns to login: the sign-up card is hidden, the login form is
        // shown and the last password field is cleared.
        assertEquals(View.GONE, activity.buttonCard.getVisibility());
        assertEquals(View.VISIBLE, activity.formCard.getVisibility());
        assertEquals("", activity.fifthInput.getText().toString());
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void signUpFieldErrorsComeBeforeTheConfirmDialog() throws Exception {
        LoginActivity activity = openLoginPanel();
        click(activity.findViewById(2131231295));
        View submit = activity.findViewById(2131230749);
        EditText[] fields = {activity.firstInput, activity.secondInput, activity.thirdInput, activity.fourthInput, activity.fifthInput};
        String[] full = {"Ann", "ann@example.com", "0700", "secret1", "secret1"};
        // Records the dialog present before any submit. The assertSame further down then proves
        // that field errors never open a new dialog.
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();

        // Blanks one field per pass. For example, empty = 2 clears "0700" and expects the error on
        // index 2 and nowhere else.
        for (int empty = 0; empty < fields.length; empty++) {
            String[] values = full.clone();
            values[empty] = "";
            fill(fields, values);
            click(submit);
            assertEquals(empty, fieldWithError(fields));
        }
        // Matching five-character passwords are rejected on field 3, while the seven-character
        // "secret1" passes.
        fill(fields, "Ann", "ann@example.com", "0700", "abcde", "abcde");
        click(submit);
        assertEquals(3, fieldWithError(fields));
        // A mismatch between the two password fields is reported on the confirmation field, index
        // 4.
        fill(fields, "Ann", "ann@example.com", "0700", "secret1", "secret2");
        click(submit);
        assertEquals(4, fieldWithError(fields));
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

        fill(fields, full);
        click(submit);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        assertTrue(positiveListener(confirm) instanceof SignUpConfirmListener);
    }

    @Test
    public void resetOfARegisteredEmailShowsTheInfoDialog() throws Exception {
        register("ann@example.com", "secret1");
        LoginActivity activity = openLoginPanel();
        click(activity.findViewById(2131230981));
        activity.resetEmailInput.setText("ann@example.com");
        click(activity.findViewById(2131231287));

        // The sync dialog is shown while the reset request runs and is closed when it ends. The
        // listener type tells this registered-email dialog from the unknown-email one.
        assertFalse(activity.syncDialog.isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(positiveListener(dialog) instanceof DialogDismissListener1);
    }

    @Test
    public void resetWithEmptyOrUnknownEmail() throws Exception {
        LoginActivity activity = openLoginPanel();
        click(activity.findViewById(2131230981));
        View send = activity.findViewById(2131231287);

        // With an empty email the field gets an error and syncDialog is never created, so no
        // request is sent.
        click(send);
        assertNotNull(activity.resetEmailInput.getError());
        assertNull(activity.syncDialog);

        activity.resetEmailInput.setText("nobody@example.com");
        click(send);
        assertFalse(activity.syncDialog.isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // DialogDismissListener2 marks the dialog for an email with no account, as opposed to
        // DialogDismissListener1 for a registered one.
        assertTrue(positiveListener(dialog) instanceof DialogDismissListener2);
    }

    @Test
    public void panelLinksSwitchBetweenLoginSignUpAndReset() throws Exception {
        LoginActivity activity = openLoginPanel();
        View login = activity.formCard, signUp = activity.buttonCard, reset = activity.bottomCard;
        // isShown also checks ancestor visibility, so exactly one of the three cards is on screen
        // at each step.
        assertTrue(login.isShown() && !signUp.isShown() && !reset.isShown());

        click(activity.findViewById(2131230981)); // forgotPasswordText
        assertTrue(!login.isShown() && !signUp.isShown() && reset.isShown());
        activity.resetEmailInput.setText("ann@example.com");
        click(activity.findViewById(2131231012)); // backIcon
        assertTrue(login.isShown() && !signUp.isShown() && !reset.isShown());
        // Leaving the reset panel through the back icon clears the email typed into it.
        assertEquals("", activity.resetEmailInput.getText().toString());

        click(activity.findViewById(2131231295)); // signUpText
        assertTrue(!login.isShown() && signUp.isShown() && !reset.isShown());
        click(activity.findViewById(2131231113)); // backToLoginText
        assertTrue(login.isShown() && !signUp.isShown() && !reset.isShown());
    }
}
