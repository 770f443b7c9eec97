/*
 * Exercises HomeActivity against a signed-in user and seeded records. open builds the screen and
 * cancels its 2 s refresh timer, retrying if the timer already ran. Small helpers click views,
 * press dialog buttons, pop started intents and read texts. assertTab fixes what a selected bottom
 * tab means: only its panel is visible, and only its icon and text carry the highlight colour. The
 * tests cover the loading dialog, the database-driven profile, invite link and home list,
 * detaching on destroy, the timer's error dialog, and where each row, tab, tile, card and header
 * view leads.
 */
package com.garsarix;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Content panels; exactly one is visible for the selected tab.
     */
    private static final int[] PANELS = {R.id.tab_scroll, R.id.grid_view, R.id.home_scroll};
    /**
     * One row per bottom tab, with tab number equal to index + 1: row layout, icon, text. Clicking
     * any of the three counts as selecting the tab.
     */
    private static final int[][] TAB_VIEWS = {
            {R.id.row_six_layout, R.id.mode_one_icon, R.id.mode_one_text},
            {R.id.row_seven_layout, R.id.mode_two_icon, R.id.mode_two_text},
            {R.id.row_eight_layout, R.id.mode_three_icon, R.id.mode_three_text},
            {R.id.row_nine_layout, R.id.mode_four_icon, R.id.mode_four_text},
            {R.id.row_ten_layout, R.id.mode_five_icon, R.id.mode_five_text}};
    /**
     * Uid of the account created in setUp. It is also saved in the preferences so the screen reads
     * this user's record.
     */
    private String uid;
    /**
     * Static so a test can destroy the screen that open built.
     */
    private static ActivityController<HomeActivity> controller;

    /**
     * A signed-in user whose uid is the saved key, with the record {"": "150"}, and the invite record under the
     * key "". The hidden paths put users, invite link and home list all at root/"": each record is also a row.
     */
    @Before
    public void setUp() throws Exception {
        StandIns.reset();
        // Creating the account signs it in, so getCurrentUser below is non-null.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("a@b.c", "secret");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().putString("", uid).commit();
        StandIns.ref("", uid).updateChildren(StandIns.map("", "150"));
        // The invite record: its value becomes inviteUrl and the first home-list row.
        StandIns.ref("", "").updateChildren(StandIns.map("", "https://invite"));
    }

    /** Opens the home screen as MainVersionCallback does (no extras), its 2 s timer cancelled. */
    private static HomeActivity open() {
        HomeActivity activity;
        do { // a slow first start can let the timer fire before it is cancelled: then open it again
            // Flushes anything still pending from an earlier attempt before a new screen is built.
            ShadowLooper.idleMainLooper();
            controller = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
            activity = controller.get();
        } while (!activity.refreshTask.cancel());
        // Delivers the database callbacks posted during setup so the checks see filled views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void click(HomeActivity activity, int id) {
        // Every click is followed by an idle so the work or dialog it posts has run when the
        // caller asserts.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent started(HomeActivity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls walk the
        // started screens in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Only the panel shows, and only tab's icon and text are highlighted. */
    private static void assertTab(HomeActivity activity, int tab, int panel) {
        // For example, tab 3 with grid_view means grid_view is VISIBLE, the other two panels are
        // GONE, and only TAB_VIEWS index 2 is highlighted.
        for (int id : PANELS) {
            assertEquals(id == panel ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
        for (int i = 0; i < TAB_VIEWS.length; i++) {
            int color = i + 1 == tab ? 0xFFFFC107 : 0xFFFFFFFF;
            assertEquals(color, ((TextView) activity.findViewById(TAB_VIEWS[i][2])).getCurrentTextColor());
            // The icon tint is expected as a MULTIPLY filter in the same colour as the text.
            assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY),
                    ((ImageView) activity.findViewById(TAB_VIEWS[i][1])).getColorFilter());
        }
    }

    @Test
    public void opensWithLoadingDialogProfileInviteLinkAndHomeList() {
        // A third record at the same level adds a third row, besides the user and invite records.
        StandIns.ref("", "other").updateChildren(StandIns.map("", "999"));
        HomeActivity activity = open();

        // Still showing because open cancelled the timer that would close it.
        assertTrue(activity.loadingDialog.isShowing());
        // Every profile text shows the user record's single value.
        for (int id : new int[]{R.id.title_text, R.id.balance_text, R.id.name_text, R.id.email_text, R.id.phone_text}) {
            assertEquals("150", text(activity.findViewById(id)));
        }
        assertEquals("https://invite", activity.inviteUrl);
        assertEquals(3, activity.gridView.getAdapter().getCount());
        // The screen starts on tab 3 with the home grid.
        assertTab(activity, 3, R.id.grid_view);
    }

    @Test
    public void profileAndHomeListFollowTheDatabase() {
        StandIns.ref("", "other").updateChildren(StandIns.map("", "999"));
        HomeActivity activity = open();

        // Changing the user record and removing "other" with a null value must update both the
        // profile and the list.
        StandIns.ref("", uid).updateChildren(StandIns.map("", "200"));
        StandIns.ref("").updateChildren(StandIns.map("other", null));
        ShadowLooper.idleMainLooper();

        assertEquals("200", text(activity.findViewById(R.id.balance_text)));
        assertEquals(2, activity.gridView.getAdapter().getCount());
        // Row 1 holds the user's record; row 0 holds the invite record, as the row test confirms.
        assertEquals("200", text(activity.gridView.getChildAt(1).findViewById(R.id.home_item_title)));
    }

    @Test
    public void aDestroyedHomeNoLongerFollowsProfileInviteLinkOrHomeList() {
        HomeActivity activity = open();
        // After destroy, none of these writes may reach the screen. The texts stay at 150 and the
        // invite URL, and the list keeps two rows although "other" was added.
        controller.pause().stop().destroy();
        StandIns.ref("", uid).updateChildren(StandIns.map("", "200"));
        StandIns.ref("", "").updateChildren(StandIns.map("", "https://other"));
        StandIns.ref("", "other").updateChildren(StandIns.map("", "999"));
        ShadowLooper.idleMainLooper();

        assertEquals("150", text(activity.findViewById(R.id.balance_text)));
        assertEquals("https://invite", activity.inviteUrl);
        assertEquals(2, activity.gridView.getAdapter().getCount());
    }

    @Test
    public void refreshTimerClosesTheLoadingDialogAndItsErrorOffersStartOrExit() throws Exception {
        // Built without open, so the refresh timer keeps running; waiting 3000 ms passes its 2 s
        // delay.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        StandIns.waitMillis(3000);

        assertFalse(activity.loadingDialog.isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so the user must pick one of its two buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        // Negative finishes without starting anything; pressing the same dialog's positive button
        // then starts MainActivity.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        started(activity, MainActivity.class);
    }

    @Test
    public void homeRowShowsItsItemAndOpensMatches() {
        HomeActivity activity = open();

        // Row 0 is the invite record; clicking its layout passes that value to MatchesActivity.
        View row = activity.gridView.getChildAt(0);
        assertEquals("https://invite", text(row.findViewById(R.id.home_item_title)));
        row.findViewById(R.id.home_item_layout).performClick();
        assertEquals("https://invite", started(activity, MatchesActivity.class).getStringExtra(""));
    }

    @Test
    public void bottomTabsShowTheirPanelOrOpenWalletOrShare() {
        HomeActivity activity = open();

        // Each round clicks a different view of every tab (row, then icon, then text), so all
        // three must be wired.
        for (int view = 0; view < 3; view++) {
            click(activity, TAB_VIEWS[0][view]);
            assertTab(activity, 1, R.id.tab_scroll);
            click(activity, TAB_VIEWS[2][view]);
            assertTab(activity, 3, R.id.grid_view);
            click(activity, TAB_VIEWS[4][view]);
            assertTab(activity, 5, R.id.home_scroll);
            // Tab 2 opens WalletActivity and selects the home grid, even though tab 5 was selected
            // before the click.
            click(activity, TAB_VIEWS[1][view]);
            started(activity, WalletActivity.class);
            assertTab(activity, 3, R.id.grid_view);
            // Tab 4 starts a chooser that wraps a share intent whose text is the uid followed by
            // the record value.
            click(activity, TAB_VIEWS[3][view]);
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            assertEquals(uid + "150", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(""));
        }
    }

    @Test
    public void menuTilesOpenTheirScreensAndLinks() {
        HomeActivity activity = open();

        // Tile one passes the record value to ReferralActivity; tiles two and four to six open
        // EditProfileActivity, and tile three opens the wallet.
        click(activity, R.id.tile_one_layout);
        assertEquals("150", started(activity, ReferralActivity.class).getStringExtra(""));
        click(activity, R.id.tile_two_layout);
        started(activity, EditProfileActivity.class);
        click(activity, R.id.tile_three_layout);
        started(activity, WalletActivity.class);
        for (int id : new int[]{R.id.tile_four_layout, R.id.tile_five_layout, R.id.tile_six_layout}) {
            click(activity, id);
            started(activity, EditProfileActivity.class);
        }
        click(activity, R.id.tile_seven_layout);
        // Tile seven's intent carries the uid as its data, tile eight starts a chooser, and tile
        // nine opens the invite URL.
        assertEquals(uid, shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.tile_eight_layout);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        click(activity, R.id.tile_nine_layout);
        assertEquals("https://invite", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutTileAsksThenSignsOutOnYesOnly() {
        HomeActivity activity = open();

        // First round: No closes the dialog, leaves the user signed in and starts nothing.
        click(activity, R.id.tile_ten_layout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Second round: Yes signs out, starts LoginActivity and finishes the home screen.
        click(activity, R.id.tile_ten_layout);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        started(activity, LoginActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardsOpenReferralSectionsAndCardFiveGoesHome() {
        HomeActivity activity = open();
        // Five cards, each listing the ids of its views that react to a click.
        int[][] cards = {
                {R.id.mode_one_tile, R.id.mode_two_tile, R.id.menu_icon, R.id.menu_text, R.id.menu_text_altxt},
                {R.id.card_four_layout, R.id.card_five_layout, R.id.card_icon, R.id.card_text_one, R.id.card_text_two},
                {R.id.card_seven_layout, R.id.card_eight_layout, R.id.card_two_icon, R.id.card_three_text, R.id.card_four_text},
                {R.id.card_ten_layout, R.id.card_eleven_layout, R.id.card_three_icon, R.id.card_five_text, R.id.card_six_text},
                {R.id.card_thirteen_layout, R.id.card_fourteen_layout, R.id.card_four_icon, R.id.card_seven_text, R.id.card_eight_text}};

        // Cards one to four open ReferralActivity; the first passes the record value, the others
        // an empty extra.
        for (int card = 0; card < 4; card++) {
            for (int id : cards[card]) {
                click(activity, id);
                assertEquals(card == 0 ? "150" : "", started(activity, ReferralActivity.class).getStringExtra(""));
            }
        }
        for (int id : cards[4]) {
            // Tab 1 is selected first, so the card's return to tab 3 is visible as a change.
            click(activity, R.id.row_six_layout);
            click(activity, id);
            assertTab(activity, 3, R.id.grid_view);
        }
    }

    @Test
    public void headerOpensNotificationsAndWallet() {
        HomeActivity activity = open();

        click(activity, R.id.menu_image);
        started(activity, NotificationsActivity.class);
        click(activity, R.id.action_layout);
        started(activity, WalletActivity.class);
    }
}
