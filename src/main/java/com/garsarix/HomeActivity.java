/*
 * Builds and drives the app's home screen: it binds a large set of views from the home layout,
 * gives them listener objects, rounded or stroked backgrounds, elevation and tints, and attaches
 * child listeners to three Firebase Realtime Database references. A five-tab bar is driven by the
 * shared number tabState. updateTabColors highlights the chosen tab and then calls
 * updateTabVisibility, which swaps between the grid, the tab scroll view and the home scroll view,
 * or launches another screen. Two further numeric codes, pendingAction and menuAction, select
 * which Intent handlePendingAction and handleMenuAction build and start. Setup must run in the
 * order onCreate gives: layout, then initViews, then initState; onDestroy detaches the database
 * listeners, cancels the timer and closes the loading dialog.
 */
package com.garsarix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecoder;

/**
 * Owns all the Firebase listeners, dialogs and the timer it creates, so it must release them in
 * onDestroy; click handlers and callbacks are separate classes that receive this activity and
 * reach back into its package-visible fields and public methods.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * A single Timer runs its tasks on its own background thread, not the main thread, so anything
     * a scheduled task does to views has to be moved back to the UI thread; onDestroy cancels it.
     */
    private Timer refreshTimer = new Timer();

    /**
     * Obtained while the activity object is constructed, before onCreate runs, because the three
     * DatabaseReference fields below are built from it in their initializers.
     */
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Selected tab, 1 to 5, held as a double and compared with ==; small whole numbers are exact
     * in a double, so the comparisons hold. Any other value matches no branch in updateTabColors
     * or updateTabVisibility, leaving colours and visibility as they were.
     */
    double tabState = 0.0;
    private double unusedAmount = 0.0;

    private HashMap<String, Object> extras = new HashMap<>();
    /**
     * Code read by handlePendingAction: 1 to 4 start ReferralActivity with different extras and 5
     * returns to tab 3. initState sets it to 0, which matches no branch, so calling the handler
     * before a listener sets a code does nothing.
     */
    double pendingAction = 0.0;
    /**
     * Code read by handleMenuAction; only 1, 2, 3 and 6 to 12 have branches, so 0, 4, 5 or any
     * other value starts nothing.
     */
    double menuAction = 0.0;
    /**
     * Filled from prefs in initState, empty when no value has been saved there.
     */
    String userId = "";

    /**
     * Loaded from sessionPrefs in initState and used three ways by the handlers: as an Intent
     * extra, parsed as a Uri for menuAction 9, and joined into the text for menuAction 10.
     */
    private String referralCode = "";
    /**
     * Sent as an extra with pendingAction and menuAction 1 and appended last to the menuAction 10
     * text; it starts as the empty string.
     */
    String referralLink = "";

    /**
     * Rebuilt from scratch each time menuAction 10 runs, so nothing carries over between calls.
     */
    private String shareText = "";
    private double pendingBalance = 0.0;
    private double pendingRate = 0.0;
    /**
     * Loaded from sessionPrefs in initState and parsed as a Uri when menuAction is 11; an empty
     * value gives an empty Uri.
     */
    String inviteUrl = "";

    ArrayList<HashMap<String,Object>> items = new ArrayList<>();

    /**
     * Created, made non-cancelable and shown in initState; onDestroy calls dismiss on it, so
     * initState must have run before the activity is destroyed.
     */
    ProgressDialog loadingDialog;
    /**
     * The one-shot task scheduled on refreshTimer 2000 ms after initState.
     */
    TimerTask refreshTask;
    /**
     * Reused for every tab 2 launch of WalletActivity; setClass replaces the target each time.
     */
    Intent walletIntent = new Intent();
    private Intent browseIntent = new Intent();
    /**
     * One Intent shared by all handleMenuAction branches. putExtra adds to the same object, so
     * extras set by an earlier menu action are still on it when a later branch starts an activity.
     */
    private Intent actionIntent = new Intent();
    /**
     * Shared by every handlePendingAction branch, so extras accumulate across calls in the same
     * way as actionIntent.
     */
    private Intent referralIntent = new Intent();
    /**
     * Paired with userListener: attached in initViews and removed in onDestroy.
     */
    private DatabaseReference userRef = database.getReference(StringDecoder.decode(""));
    private ChildEventListener userListener;
    /**
     * Built in initViews with this activity as its argument.
     */
    RequestParams requestParams;
    /**
     * Assigned an ErrorDialogCallback in initViews.
     */
    ResponseCallback resultCallback;
    AlertDialog.Builder alertBuilder;
    private Intent configIntent = new Intent();
    Intent matchesIntent = new Intent();
    /**
     * Opened in MODE_PRIVATE in initViews; initState reads userId from it.
     */
    SharedPreferences prefs;
    private AlertDialog.Builder promptDialogBuilder;
    private AlertDialog.Builder confirmDialogBuilder;
    private AlertDialog.Builder notifyDialogBuilder;
    private AlertDialog.Builder cancelDialogBuilder;
    /**
     * Paired with itemsListener, attached in initViews and removed in onDestroy.
     */
    DatabaseReference itemsRef = database.getReference(StringDecoder.decode(""));
    private ChildEventListener itemsListener;
    /**
     * Paired with inviteListener, attached in initViews and removed in onDestroy.
     */
    private DatabaseReference inviteRef = database.getReference(StringDecoder.decode(""));
    private ChildEventListener inviteListener;

    private LinearLayout bannerLayout;
    private LinearLayout headerLayout;
    private LinearLayout rewardLayout;
    private LinearLayout footerLayout;
    private ImageView logoImage;
    private ShimmerTextView shimmerTitle;
    private ImageView menuImage;
    private LinearLayout actionLayout;
    private TextView shimmerSubtitle;
    TextView titleText;
    private ScrollView homeScroll;
    private ScrollView tabScroll;
    GridView gridView;
    private LinearLayout modeOneLayout;
    private LinearLayout modeTwoLayout;
    private LinearLayout elevatedLayout;
    private LinearLayout tileOneLayout;
    private LinearLayout tileTwoLayout;
    private LinearLayout tileThreeLayout;
    private LinearLayout tileFourLayout;
    private LinearLayout tileFiveLayout;
    private LinearLayout tileSixLayout;
    private LinearLayout tileSevenLayout;
    private LinearLayout tileEightLayout;
    private LinearLayout tileNineLayout;
    private LinearLayout tileTenLayout;
    private LinearLayout sectionLayout;
    private LinearLayout cardLayout;
    private ImageView walletIcon;
    private LinearLayout iconLayout;
    TextView balanceText;
    private LinearLayout rowOneLayout;
    private LinearLayout rowTwoLayout;
    private LinearLayout rowThreeLayout;
    private LinearLayout rowFourLayout;
    private LinearLayout rowFiveLayout;
    TextView nameText;
    private TextView rateOneText;
    TextView emailText;
    private TextView rateTwoText;
    TextView phoneText;
    private TextView rateThreeText;
    private ImageView rateOneIcon;
    private TextView rateFourText;
    private TextView rateFiveText;
    private ImageView rateTwoIcon;
    private TextView rateSixText;
    private TextView rateSevenText;
    private ImageView rateThreeIcon;
    private TextView rateEightText;
    private TextView rateNineText;
    private ImageView rateFourIcon;
    private TextView rateTenText;
    private TextView rateElevenText;
    private ImageView rateFiveIcon;
    private TextView rateTwelveText;
    private TextView rateThirteenText;
    private ImageView rateSixIcon;
    private TextView rateFourteenText;
    private TextView rateFifteenText;
    private ImageView rateSevenIcon;
    private TextView rateSixteenText;
    private TextView rateSeventeenText;
    private ImageView rateEightIcon;
    private TextView rateEighteenText;
    private TextView rateNineteenText;
    private ImageView rateNineIcon;
    private TextView rateTwentyText;
    private TextView rateTwentyOneText;
    private ImageView rateTenIcon;
    private TextView rateTwentyTwoText;
    private TextView rateTwentyThreeText;
    private TextView rateTwentyFourText;
    private LinearLayout sectionOneLayout;
    private LinearLayout sectionTwoLayout;
    private LinearLayout sectionThreeLayout;
    private LinearLayout sectionFourLayout;
    private LinearLayout sectionFiveLayout;
    private LinearLayout sectionSixLayout;
    private LinearLayout cardTwoLayout;
    private LinearLayout modeOneTile;
    private LinearLayout modeTwoTile;
    private ImageView menuIcon;
    private TextView menuText;
    private TextView menuTextAlt;
    private LinearLayout cardThreeLayout;
    private LinearLayout cardFourLayout;
    private LinearLayout cardFiveLayout;
    private ImageView cardIcon;
    private TextView cardTextOne;
    private TextView cardTextTwo;
    private LinearLayout cardSixLayout;
    private LinearLayout cardSevenLayout;
    private LinearLayout cardEightLayout;
    private ImageView cardTwoIcon;
    private TextView cardThreeText;
    private TextView cardFourText;
    private LinearLayout cardNineLayout;
    private LinearLayout cardTenLayout;
    private LinearLayout cardElevenLayout;
    private ImageView cardThreeIcon;
    private TextView cardFiveText;
    private TextView cardSixText;
    private LinearLayout cardTwelveLayout;
    private LinearLayout cardThirteenLayout;
    private LinearLayout cardFourteenLayout;
    private ImageView cardFourIcon;
    private TextView cardSevenText;
    private TextView cardEightText;
    private LinearLayout rowSixLayout;
    private LinearLayout rowSevenLayout;
    private LinearLayout rowEightLayout;
    private LinearLayout rowNineLayout;
    private LinearLayout rowTenLayout;
    private ImageView modeOneIcon;
    private TextView modeOneText;
    private ImageView modeTwoIcon;
    private TextView modeTwoText;
    private ImageView modeThreeIcon;
    private TextView modeThreeText;
    private ImageView modeFourIcon;
    private TextView modeFourText;
    private ImageView modeFiveIcon;
    private TextView modeFiveText;
    private AlertDialog.Builder infoDialogBuilder;

    /**
     * Set in initViews from FirebaseAuth.getInstance().
     */
    private FirebaseAuth auth;
    /**
     * Each auth completion listener is created in initViews with this activity and kept in its own
     * field.
     */
    private OnCompleteListener<AuthResult> signInListener;
    private OnCompleteListener<AuthResult> signupListener;
    private OnCompleteListener<Void> resetListener;
    private OnCompleteListener<Void> sendListener;
    private OnCompleteListener<Void> deleteListener;
    private OnCompleteListener<Void> verifyListener;
    private OnCompleteListener<Void> updateListener;
    private OnCompleteListener<Void> signOutListener;
    private OnCompleteListener<AuthResult> linkListener;
    private OnCompleteListener<AuthResult> unlinkListener;
    /**
     * A second private preferences file, separate from prefs; initState reads referralCode and
     * inviteUrl from it.
     */
    private SharedPreferences sessionPrefs;

    /**
     * Must run after setContentView, because every findViewById here searches the layout that call
     * inflated. It binds views, creates builders, preference handles and listener objects, and
     * attaches the three database listeners, so everything initState and the tab methods touch
     * exists once it returns.
     */
    private void initViews(Bundle bundle) {
        {
            // Each lookup returns null if the id is not in the inflated layout, and later calls on
            // that field would then throw.
            bannerLayout = findViewById(R.id.banner_layout);
            headerLayout = findViewById(R.id.header_layout);
            rewardLayout = findViewById(R.id.reward_layout);
            footerLayout = findViewById(R.id.footer_layout);
            logoImage = findViewById(R.id.logo_image);
            shimmerTitle = findViewById(R.id.shimmer_title);
            menuImage = findViewById(R.id.menu_image);
            actionLayout = findViewById(R.id.action_layout);
            shimmerSubtitle = findViewById(R.id.shimmer_subtitle);
            titleText = findViewById(R.id.title_text);
            homeScroll = findViewById(R.id.home_scroll);
            tabScroll = findViewById(R.id.tab_scroll);
            gridView = findViewById(R.id.grid_view);
            modeOneLayout = findViewById(R.id.mode_one_layout);
            modeTwoLayout = findViewById(R.id.mode_two_layout);
            elevatedLayout = findViewById(R.id.elevated_layout);
            tileOneLayout = findViewById(R.id.tile_one_layout);
            tileTwoLayout = findViewById(R.id.tile_two_layout);
            tileThreeLayout = findViewById(R.id.tile_three_layout);
            tileFourLayout = findViewById(R.id.tile_four_layout);
            tileFiveLayout = findViewById(R.id.tile_five_layout);
            tileSixLayout = findViewById(R.id.tile_six_layout);
            tileSevenLayout = findViewById(R.id.tile_seven_layout);
            tileEightLayout = findViewById(R.id.tile_eight_layout);
            tileNineLayout = findViewById(R.id.tile_nine_layout);
            tileTenLayout = findViewById(R.id.tile_ten_layout);
            sectionLayout = findViewById(R.id.section_layout);
            cardLayout = findViewById(R.id.card_layout);
            walletIcon = findViewById(R.id.wallet_icon);
            iconLayout = findViewById(R.id.icon_layout);
            balanceText = findViewById(R.id.balance_text);
            rowOneLayout = findViewById(R.id.row_one_layout);
            rowTwoLayout = findViewById(R.id.row_two_layout);
            rowThreeLayout = findViewById(R.id.row_three_layout);
            rowFourLayout = findViewById(R.id.row_four_layout);
            rowFiveLayout = findViewById(R.id.row_five_layout);
            nameText = findViewById(R.id.name_text);
            rateOneText = findViewById(R.id.rate_one_text);
            emailText = findViewById(R.id.email_text);
            rateTwoText = findViewById(R.id.rate_two_text);
            phoneText = findViewById(R.id.phone_text);
            rateThreeText = findViewById(R.id.rate_three_text);
            rateOneIcon = findViewById(R.id.rate_one_icon);
            rateFourText = findViewById(R.id.rate_four_text);
            rateFiveText = findViewById(R.id.rate_five_text);
            rateTwoIcon = findViewById(R.id.rate_two_icon);
            rateSixText = findViewById(R.id.rate_six_text);
            rateSevenText = findViewById(R.id.rate_seven_text);
            rateThreeIcon = findViewById(R.id.rate_three_icon);
            rateEightText = findViewById(R.id.rate_eight_text);
            rateNineText = findViewById(R.id.rate_nine_text);
            rateFourIcon = findViewById(R.id.rate_four_icon);
            rateTenText = findViewById(R.id.rate_ten_text);
            rateElevenText = findViewById(R.id.rate_eleven_text);
            rateFiveIcon = findViewById(R.id.rate_five_icon);
            rateTwelveText = findViewById(R.id.rate_twelve_text);
            rateThirteenText = findViewById(R.id.rate_thirteen_text);
            rateSixIcon = findViewById(R.id.rate_six_icon);
            rateFourteenText = findViewById(R.id.rate_fourteen_text);
            rateFifteenText = findViewById(R.id.rate_fifteen_text);
            rateSevenIcon = findViewById(R.id.rate_seven_icon);
            rateSixteenText = findViewById(R.id.rate_sixteen_text);
            rateSeventeenText = findViewById(R.id.rate_seventeen_text);
            rateEightIcon = findViewById(R.id.rate_eight_icon);
            rateEighteenText = findViewById(R.id.rate_eighteen_text);
            rateNineteenText = findViewById(R.id.rate_nineteen_text);
            rateNineIcon = findViewById(R.id.rate_nine_icon);
            rateTwentyText = findViewById(R.id.rate_twenty_text);
            rateTwentyOneText = findViewById(R.id.rate_twenty_one_text);
            rateTenIcon = findViewById(R.id.rate_ten_icon);
            rateTwentyTwoText = findViewById(R.id.rate_twenty_two_text);
            rateTwentyThreeText = findViewById(R.id.rate_twenty_three_text);
            rateTwentyFourText = findViewById(R.id.rate_twenty_four_text);
            sectionOneLayout = findViewById(R.id.section_one_layout);
            sectionTwoLayout = findViewById(R.id.section_two_layout);
            sectionThreeLayout = findViewById(R.id.section_three_layout);
            sectionFourLayout = findViewById(R.id.section_four_layout);
            sectionFiveLayout = findViewById(R.id.section_five_layout);
            sectionSixLayout = findViewById(R.id.section_six_layout);
            cardTwoLayout = findViewById(R.id.card_two_layout);
            modeOneTile = findViewById(R.id.mode_one_tile);
            modeTwoTile = findViewById(R.id.mode_two_tile);
            menuIcon = findViewById(R.id.menu_icon);
            menuText = findViewById(R.id.menu_text);
            menuTextAlt = findViewById(R.id.menu_text_altxt);
            cardThreeLayout = findViewById(R.id.card_three_layout);
            cardFourLayout = findViewById(R.id.card_four_layout);
            cardFiveLayout = findViewById(R.id.card_five_layout);
            cardIcon = findViewById(R.id.card_icon);
            cardTextOne = findViewById(R.id.card_text_one);
            cardTextTwo = findViewById(R.id.card_text_two);
            cardSixLayout = findViewById(R.id.card_six_layout);
            cardSevenLayout = findViewById(R.id.card_seven_layout);
            cardEightLayout = findViewById(R.id.card_eight_layout);
            cardTwoIcon = findViewById(R.id.card_two_icon);
            cardThreeText = findViewById(R.id.card_three_text);
            cardFourText = findViewById(R.id.card_four_text);
            cardNineLayout = findViewById(R.id.card_nine_layout);
            cardTenLayout = findViewById(R.id.card_ten_layout);
            cardElevenLayout = findViewById(R.id.card_eleven_layout);
            cardThreeIcon = findViewById(R.id.card_three_icon);
            cardFiveText = findViewById(R.id.card_five_text);
            cardSixText = findViewById(R.id.card_six_text);
            cardTwelveLayout = findViewById(R.id.card_twelve_layout);
            cardThirteenLayout = findViewById(R.id.card_thirteen_layout);
            cardFourteenLayout = findViewById(R.id.card_fourteen_layout);
            cardFourIcon = findViewById(R.id.card_four_icon);
            cardSevenText = findViewById(R.id.card_seven_text);
            cardEightText = findViewById(R.id.card_eight_text);
            rowSixLayout = findViewById(R.id.row_six_layout);
            rowSevenLayout = findViewById(R.id.row_seven_layout);
            rowEightLayout = findViewById(R.id.row_eight_layout);
            rowNineLayout = findViewById(R.id.row_nine_layout);
            rowTenLayout = findViewById(R.id.row_ten_layout);
            modeOneIcon = findViewById(R.id.mode_one_icon);
            modeOneText = findViewById(R.id.mode_one_text);
            modeTwoIcon = findViewById(R.id.mode_two_icon);
            modeTwoText = findViewById(R.id.mode_two_text);
            modeThreeIcon = findViewById(R.id.mode_three_icon);
            modeThreeText = findViewById(R.id.mode_three_text);
            modeFourIcon = findViewById(R.id.mode_four_icon);
            modeFourText = findViewById(R.id.mode_four_text);
            modeFiveIcon = findViewById(R.id.mode_five_icon);
            modeFiveText = findViewById(R.id.mode_five_text);
            // The AlertDialog builders keep this activity as their context; menuAction 12 reuses
            // promptDialogBuilder, and each setter call replaces the previous title, message or
            // buttons.
            infoDialogBuilder = new AlertDialog.Builder(this);
            requestParams = new RequestParams(this);
            alertBuilder = new AlertDialog.Builder(this);
            // Preference handles are created here rather than in field initializers, because an
            // activity's context is not usable before onCreate.
            prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
            promptDialogBuilder = new AlertDialog.Builder(this);
            confirmDialogBuilder = new AlertDialog.Builder(this);
            notifyDialogBuilder = new AlertDialog.Builder(this);
            cancelDialogBuilder = new AlertDialog.Builder(this);
            auth = FirebaseAuth.getInstance();
            sessionPrefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);

            // Every handler receives this activity so it can set the code fields and call the
            // public methods below; views without a handler here stay non-clickable unless the
            // layout makes them clickable.
            logoImage.setOnClickListener(new HomeIdleClickListener(this));
            menuImage.setOnClickListener(new HomeNotificationsClickListener(this));
            actionLayout.setOnClickListener(new OpenWalletClickListener(this));
            // The only long-click handler; modeOneLayout gets no plain click listener in this
            // method.
            modeOneLayout.setOnLongClickListener(new ConsumeLongClickListener(this));
            tileOneLayout.setOnClickListener(new GroupOneClickListener(this));
            tileTwoLayout.setOnClickListener(new HomeModeTwoClickListener(this));
            tileThreeLayout.setOnClickListener(new HomeModeThreeClickListener(this));
            tileFourLayout.setOnClickListener(new HomeModeSixClickListener(this));
            tileFiveLayout.setOnClickListener(new HomeModeSevenClickListener(this));
            tileSixLayout.setOnClickListener(new HomeRate8ClickListener(this));
            tileSevenLayout.setOnClickListener(new HomeRate9ClickListener(this));
            tileEightLayout.setOnClickListener(new HomeRate10ClickListener(this));
            tileNineLayout.setOnClickListener(new HomeRate11ClickListener(this));
            tileTenLayout.setOnClickListener(new HomeRate12ClickListener(this));
            modeOneTile.setOnClickListener(new HomeMode1ClickListener(this));
            modeTwoTile.setOnClickListener(new HomeMode1AltClickListener(this));
            menuIcon.setOnClickListener(new HomeMode1ThirdClickListener(this));
            menuText.setOnClickListener(new HomeMode1FourthClickListener(this));
            menuTextAlt.setOnClickListener(new HomeMode1FifthClickListener(this));
            cardFourLayout.setOnClickListener(new HomeMode2AltClickListener(this));
            cardFiveLayout.setOnClickListener(new HomeMode2ThirdClickListener(this));
            cardIcon.setOnClickListener(new HomeMode2FourthClickListener(this));
            cardTextOne.setOnClickListener(new ModeTwoClickListener(this));
            cardTextTwo.setOnClickListener(new HomeMode2ClickListener(this));
            cardSevenLayout.setOnClickListener(new ModeThreeSecondClickListener(this));
            cardEightLayout.setOnClickListener(new ModeThreeThirdClickListener(this));
            cardTwoIcon.setOnClickListener(new ModeThreeFourthClickListener(this));
            cardThreeText.setOnClickListener(new ModeThreeRepeatClickListener(this));
            cardFourText.setOnClickListener(new ModeThreeClickListener(this));
            cardTenLayout.setOnClickListener(new ModeFourSecondClickListener(this));
            cardElevenLayout.setOnClickListener(new ModeFourThirdClickListener(this));
            cardThreeIcon.setOnClickListener(new ModeFourFourthClickListener(this));
            cardFiveText.setOnClickListener(new ModeFourClickListener(this));
            cardSixText.setOnClickListener(new ModeFourRepeatClickListener(this));
            cardThirteenLayout.setOnClickListener(new ModeFiveFourthClickListener(this));
            cardFourteenLayout.setOnClickListener(new ModeFiveThirdClickListener(this));
            cardFourIcon.setOnClickListener(new ModeFiveRepeatClickListener(this));
            cardSevenText.setOnClickListener(new ModeFiveClickListener(this));
            cardEightText.setOnClickListener(new ModeFiveSecondClickListener(this));
            rowSixLayout.setOnClickListener(new PeriodOneClickListener(this));
            rowSevenLayout.setOnClickListener(new PeriodTwoClickListener(this));
            rowEightLayout.setOnClickListener(new PeriodThreeClickListener(this));
            rowNineLayout.setOnClickListener(new PeriodFourClickListener(this));
            rowTenLayout.setOnClickListener(new PeriodFiveClickListener(this));
            modeOneIcon.setOnClickListener(new PeriodOneRepeatClickListener(this));
            modeOneText.setOnClickListener(new PeriodOneSecondClickListener(this));
            modeTwoIcon.setOnClickListener(new PeriodTwoRepeatClickListener(this));
            modeTwoText.setOnClickListener(new PeriodTwoSecondClickListener(this));
            modeThreeIcon.setOnClickListener(new PeriodThreeRepeatClickListener(this));
            modeThreeText.setOnClickListener(new PeriodThreeSecondClickListener(this));
            modeFourIcon.setOnClickListener(new PeriodFourRepeatClickListener(this));
            modeFourText.setOnClickListener(new PeriodFourSecondClickListener(this));
            modeFiveIcon.setOnClickListener(new PeriodFiveRepeatClickListener(this));
            modeFiveText.setOnClickListener(new PeriodFiveSecondClickListener(this));

            // The callback object is created before the database listeners are attached.
            resultCallback = new ErrorDialogCallback(this);
            userListener = new UserInfoChildListener(this);
            // Realtime Database calls onChildAdded once for each child already at the reference
            // and then again for each new child, with callbacks on the main thread, so the
            // listener starts receiving data as soon as it is attached.
            userRef.addChildEventListener(userListener);
            itemsListener = new ItemsChildListener(this);
            itemsRef.addChildEventListener(itemsListener);
            inviteListener = new InviteUrlChildListener(this);
            inviteRef.addChildEventListener(inviteListener);
            // The auth completion listeners are created only after all views are bound.
            sendListener = new SendCompleteListener(this);
            deleteListener = new DeleteCompleteListener(this);
            verifyListener = new VerifyCompleteListener(this);
            updateListener = new UpdateCompleteListener(this);
            linkListener = new LinkCompleteListener(this);
            signOutListener = new SignOutCompleteListener(this);
            unlinkListener = new UnlinkCompleteListener(this);
            signInListener = new SignInCompleteListener(this);
            signupListener = new SignUpCompleteListener(this);
            resetListener = new TaskCompletionListener(this);
        }
    }

    /**
     * Depends on initViews having set sessionPrefs, prefs and every view, so it must run second.
     * It restores saved strings, selects tab 3, styles the screen and then blocks input with the
     * loading dialog until something dismisses it.
     */
    private void initState() {
        {
            // getString returns the given default of an empty string when the key is missing, so
            // these three fields never become null here.
            referralCode = sessionPrefs.getString(StringDecoder.decode(""), "");
            inviteUrl = sessionPrefs.getString(StringDecoder.decode(""), "");
            userId = prefs.getString(StringDecoder.decode(""), "");
            // Tab 3 is the start tab: updateTabColors highlights it and its updateTabVisibility
            // call leaves only gridView visible.
            tabState = 3;
            pendingAction = 0;
            updateTabColors();
            applyIconTints();
            // Every card gets the same 10 and 2 arguments and stroke colour 0xFF2196F3; only the
            // final colour differs from card to card.
            actionLayout.setBackground(new HomeCornerStrokeDrawable1(this).withCornerStrokeFill(10, 2, 0xFF2196F3, 0xFFFFFFFF));
            // setElevation takes pixels. The footer's 200 is far above the header's 20, so the
            // footer draws over siblings of lower elevation where they overlap.
            headerLayout.setElevation(20);
            footerLayout.setElevation(200);
            headerLayout.setBackground(new HomeStrokeDrawable1(this).withStrokeFill(0, 0xFF2196F3, 0xFFF9A825));
            footerLayout.setBackground(new HomeStrokeDrawable2(this).withStrokeFill(2, 0xFF2196F3, 0xFF00838F));
            cardTwoLayout.setBackground(new HomeCornerStrokeDrawable2(this).withCornerStrokeFill(10, 2, 0xFF2196F3, 0xFF5C6BC0));
            cardThreeLayout.setBackground(new HomeCornerStrokeDrawable3(this).withCornerStrokeFill(10, 2, 0xFF2196F3, 0xFF388E3C));
            cardSixLayout.setBackground(new HomeCornerStrokeDrawable4(this).withCornerStrokeFill(10, 2, 0xFF2196F3, 0xFF0097A7));
            cardNineLayout.setBackground(new HomeCornerStrokeDrawable5(this).withCornerStrokeFill(10, 2, 0xFF2196F3, 0xFF00695C));
            cardTwelveLayout.setBackground(new HomeCornerStrokeDrawable6(this).withCornerStrokeFill(10, 2, 0xFF2196F3, 0xFF7B1FA2));
            // setCancelable(false) stops the back key and outside taps from closing it, so only a
            // dismiss call removes it.
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(StringDecoder.decode(""));
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            // schedule with a delay and no period runs the task once, 2000 ms later, on the
            // timer's thread.
            refreshTask = new HomeRefreshTimerTask(this);
            refreshTimer.schedule(refreshTask, 2000);
            // One column makes the grid act as a single vertical list.
            gridView.setNumColumns(1);
        }
    }

        /**
         * Gives the selected tab amber 0xFFFFC107 and the other four white, then calls
         * updateTabVisibility. The ifs are not else-linked, so a later one can also run. Example:
         * with tabState 2, the tab 2 branch runs, updateTabVisibility starts WalletActivity and
         * sets tabState to 3, then the tab 3 branch here also runs, highlighting tab three and
         * showing the grid again.
         */
        public void updateTabColors() {
        if (tabState == 1) {
            modeOneText.setTextColor(0xFFFFC107);
            // MULTIPLY multiplies each icon pixel by the filter colour; white leaves the icon
            // unchanged, while amber keeps only its warm channels, tinting the icon amber.
            modeOneIcon.setColorFilter(0xFFFFC107, PorterDuff.Mode.MULTIPLY);
            modeTwoText.setTextColor(0xFFffffFF);
            modeTwoIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeThreeText.setTextColor(0xFFffffFF);
            modeThreeIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeFourText.setTextColor(0xFFffffFF);
            modeFourIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeFiveText.setTextColor(0xFFffffFF);
            modeFiveIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            // Called inside each branch, so a tabState outside 1 to 5 changes neither colours nor
            // visibility.
            updateTabVisibility();
        }
        if (tabState == 2) {
            modeTwoText.setTextColor(0xFFFFC107);
            modeTwoIcon.setColorFilter(0xFFFFC107, PorterDuff.Mode.MULTIPLY);
            modeThreeText.setTextColor(0xFFffffFF);
            modeThreeIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeFourText.setTextColor(0xFFffffFF);
            modeFourIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeFiveText.setTextColor(0xFFffffFF);
            modeFiveIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeOneText.setTextColor(0xFFffffFF);
            modeOneIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            updateTabVisibility();
        }
        if (tabState == 3) {
            modeThreeText.setTextColor(0xFFFFC107);
            modeThreeIcon.setColorFilter(0xFFFFC107, PorterDuff.Mode.MULTIPLY);
            modeFourText.setTextColor(0xFFffffFF);
            modeFourIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeFiveText.setTextColor(0xFFffffFF);
            modeFiveIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeOneText.setTextColor(0xFFffffFF);
            modeOneIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeTwoText.setTextColor(0xFFffffFF);
            modeTwoIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            updateTabVisibility();
        }
        if (tabState == 4) {
            modeFourText.setTextColor(0xFFFFC107);
            modeFourIcon.setColorFilter(0xFFFFC107, PorterDuff.Mode.MULTIPLY);
            modeFiveText.setTextColor(0xFFffffFF);
            modeFiveIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeOneText.setTextColor(0xFFffffFF);
            modeOneIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeTwoText.setTextColor(0xFFffffFF);
            modeTwoIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeThreeText.setTextColor(0xFFffffFF);
            modeThreeIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            updateTabVisibility();
        }
        if (tabState == 5) {
            modeFiveText.setTextColor(0xFFFFC107);
            modeFiveIcon.setColorFilter(0xFFFFC107, PorterDuff.Mode.MULTIPLY);
            modeOneText.setTextColor(0xFFffffFF);
            modeOneIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeTwoText.setTextColor(0xFFffffFF);
            modeTwoIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeThreeText.setTextColor(0xFFffffFF);
            modeThreeIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            modeFourText.setTextColor(0xFFffffFF);
            modeFourIcon.setColorFilter(0xFFffffFF, PorterDuff.Mode.MULTIPLY);
            updateTabVisibility();
        }
    }

        /**
         * Shows exactly one of tabScroll, gridView and homeScroll for tabs 1, 3 and 5. Tab 2 opens
         * WalletActivity and falls back to tab 3, and tab 4 runs menu action 10 without changing
         * which view is visible.
         */
        public void updateTabVisibility() {
        if (tabState == 1) {
            tabScroll.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            homeScroll.setVisibility(View.GONE);
        }
        if (tabState == 2) {
            // The wallet opens as a separate screen, so the home screen reverts to its grid
            // underneath it.
            walletIntent.setClass(getApplicationContext(), WalletActivity.class);
            startActivity(walletIntent);
            // Resetting to 3 here makes the following tab 3 check run in this same call, and a
            // return to home shows the grid rather than tab 2.
            tabState = 3;
            tabScroll.setVisibility(View.GONE);
            homeScroll.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }
        if (tabState == 3) {
            gridView.setVisibility(View.VISIBLE);
            tabScroll.setVisibility(View.GONE);
            homeScroll.setVisibility(View.GONE);
        }
        if (tabState == 4) {
            // tabState stays 4, so no view is hidden or shown; the menu action 10 branch builds
            // and starts its chooser.
            menuAction = 10;
            handleMenuAction();
        }
        // Home tab: only homeScroll is shown.
        if (tabState == 5) {
            gridView.setVisibility(View.GONE);
            tabScroll.setVisibility(View.GONE);
            homeScroll.setVisibility(View.VISIBLE);
        }
    }

        /**
         * Reads pendingAction, which a caller sets before calling. Codes 1 to 4 open
         * ReferralActivity through the shared referralIntent, and code 5 re-selects tab 3; other
         * values do nothing.
         */
        public void handlePendingAction() {
        if (pendingAction == 1) {
            // Code 1 is the only one that also sends referralCode and referralLink.
            referralIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            referralIntent.putExtra(StringDecoder.decode(""), referralCode);
            referralIntent.putExtra(StringDecoder.decode(""), referralLink);
            referralIntent.setClass(getApplicationContext(), ReferralActivity.class);
            startActivity(referralIntent);
        }
        // Codes 2, 3 and 4 differ only in the extra they add before launching ReferralActivity.
        if (pendingAction == 2) {
            referralIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            referralIntent.setClass(getApplicationContext(), ReferralActivity.class);
            startActivity(referralIntent);
        }
        if (pendingAction == 3) {
            referralIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            referralIntent.setClass(getApplicationContext(), ReferralActivity.class);
            startActivity(referralIntent);
        }
        if (pendingAction == 4) {
            referralIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            referralIntent.setClass(getApplicationContext(), ReferralActivity.class);
            startActivity(referralIntent);
        }
        // Setting tabState before updateTabColors is required, because that method reads the field
        // to choose which tab to highlight.
        if (pendingAction == 5) {
            tabState = 3;
            updateTabColors();
        }
    }

        /**
         * Does more than tinting: it gives the elevated layout and all ten tiles white rounded
         * backgrounds with radius 10 and elevation 10, then tints the ten rate icons 0xFFF9A825.
         */
        public void applyIconTints() {
        elevatedLayout.setBackground(new HomeRoundedDrawable1(this).withRadiusFill(10, 0xFFFFFFFF));
        elevatedLayout.setElevation(10);
        tileNineLayout.setBackground(new HomeRoundedDrawable2(this).withRadiusFill(10, 0xFFFFFFFF));
        tileTwoLayout.setBackground(new HomeRoundedDrawable3(this).withRadiusFill(10, 0xFFFFFFFF));
        tileThreeLayout.setBackground(new HomeRoundedDrawable4(this).withRadiusFill(10, 0xFFFFFFFF));
        tileFourLayout.setBackground(new HomeRoundedDrawable5(this).withRadiusFill(10, 0xFFFFFFFF));
        tileFiveLayout.setBackground(new HomeRoundedDrawable6(this).withRadiusFill(10, 0xFFFFFFFF));
        tileSixLayout.setBackground(new HomeRoundedDrawable7(this).withRadiusFill(10, 0xFFFFFFFF));
        tileSevenLayout.setBackground(new HomeRoundedDrawable8(this).withRadiusFill(10, 0xFFFFFFFF));
        tileEightLayout.setBackground(new HomeRoundedDrawable9(this).withRadiusFill(10, 0xFFFFFFFF));
        // The order of these calls does not matter; each tile gets its own drawable instance.
        tileOneLayout.setBackground(new HomeRoundedDrawable10(this).withRadiusFill(10, 0xFFFFFFFF));
        tileTenLayout.setBackground(new HomeRoundedDrawable11(this).withRadiusFill(10, 0xFFFFFFFF));
        tileOneLayout.setElevation(10);
        tileTwoLayout.setElevation(10);
        tileThreeLayout.setElevation(10);
        tileFourLayout.setElevation(10);
        tileFiveLayout.setElevation(10);
        tileSixLayout.setElevation(10);
        tileSevenLayout.setElevation(10);
        tileEightLayout.setElevation(10);
        tileNineLayout.setElevation(10);
        tileTenLayout.setElevation(10);
        // With MULTIPLY, white areas of each icon take the colour 0xFFF9A825 and transparent areas
        // stay transparent.
        rateNineIcon.setColorFilter(0xFFF9A825, PorterDuff.Mode.MULTIPLY);
        rateTwoIcon.setColorFilter(0xFFF9A825, PorterDuff.Mode.MULTIPLY);
        rateThreeIcon.setColorFilter(0xFFF9A825, PorterDuff.Mode.MULTIPLY);
        rateFourIcon.setColorFilter(0xFFF9A825, PorterDuff.Mode.MULTIPLY);
        rateFiveIcon.setColorFilter(0xFFF9A825, PorterDuff.Mode.MULTIPLY);
        rateSixIcon.setColorFilter(0xFFF9A825, PorterDuff.Mode.MULTIPLY);
        rateSevenIcon.setColorFilter(0xFFF9A825, PorterDuff.Mode.MULTIPLY);
        rateEightIcon.setColorFilter(0xFFF9A825, PorterDuff.Mode.MULTIPLY);
        rateOneIcon.setColorFilter(0xFFF9A825, PorterDuff.Mode.MULTIPLY);
        rateTenIcon.setColorFilter(0xFFF9A825, PorterDuff.Mode.MULTIPLY);
    }

        /**
         * Reads menuAction, set by a caller beforehand, and starts the matching screen or dialog.
         * Only one branch can match one value, and values without a branch do nothing.
         */
        public void handleMenuAction() {
        if (menuAction == 1) {
            actionIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            actionIntent.putExtra(StringDecoder.decode(""), referralCode);
            actionIntent.putExtra(StringDecoder.decode(""), referralLink);
            actionIntent.setClass(getApplicationContext(), ReferralActivity.class);
            startActivity(actionIntent);
        }
        // Codes 2, 6, 7 and 8 all open EditProfileActivity and differ only in the extra they add.
        if (menuAction == 2) {
            actionIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            actionIntent.setClass(getApplicationContext(), EditProfileActivity.class);
            startActivity(actionIntent);
        }
        // Opens the wallet without touching tabState, unlike the tab 2 path.
        if (menuAction == 3) {
            actionIntent.setClass(getApplicationContext(), WalletActivity.class);
            startActivity(actionIntent);
        }
        if (menuAction == 6) {
            actionIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            actionIntent.setClass(getApplicationContext(), EditProfileActivity.class);
            startActivity(actionIntent);
        }
        if (menuAction == 7) {
            actionIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            actionIntent.setClass(getApplicationContext(), EditProfileActivity.class);
            startActivity(actionIntent);
        }
        if (menuAction == 8) {
            actionIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            actionIntent.setClass(getApplicationContext(), EditProfileActivity.class);
            startActivity(actionIntent);
        }
        // referralCode is parsed as the Intent data here, so with an empty code the target
        // receives an empty Uri.
        if (menuAction == 9) {
            browseIntent.setAction(StringDecoder.decode(""));
            browseIntent.setData(Uri.parse(referralCode));
            startActivity(browseIntent);
        }
        // Builds the text as prefix + referralCode + middle + referralLink. Example: with
        // referralCode "AB12" and referralLink "q", the result is prefix, then "AB12", then
        // middle, then "q"; the inner concat runs first, but the order of parts is the same.
        if (menuAction == 10) {
            shareText = StringDecoder.decode("").concat(referralCode.concat(StringDecoder.decode("").concat(referralLink)));
            Intent sendIntent = new Intent();
            sendIntent.setAction(StringDecoder.decode(""));
            sendIntent.putExtra(StringDecoder.decode(""), shareText);
            sendIntent.setType(StringDecoder.decode(""));
            // createChooser with a null title shows the system's default chooser heading.
            startActivity(Intent.createChooser(sendIntent, null));
        }
        // Same pattern as code 9, but the data Uri comes from inviteUrl.
        if (menuAction == 11) {
            browseIntent.setAction(StringDecoder.decode(""));
            browseIntent.setData(Uri.parse(inviteUrl));
            startActivity(browseIntent);
        }
        // Builds a two-button confirmation dialog: the positive button gets
        // HomeLogoutDialogListener and the negative HomeNoopDialogListener.
        if (menuAction == 12) {
            promptDialogBuilder.setTitle(StringDecoder.decode(""));
            promptDialogBuilder.setIcon(R.drawable.profile_purple);
            promptDialogBuilder.setMessage(StringDecoder.decode(""));
            promptDialogBuilder.setPositiveButton(StringDecoder.decode(""), new HomeLogoutDialogListener(this));
            promptDialogBuilder.setNegativeButton(StringDecoder.decode(""), new HomeNoopDialogListener(this));
            promptDialogBuilder.create().show();
        }
    }

/**
 * The layout must be inflated before initViews looks up views, and initViews must run before
 * initState, which uses the preferences and views it sets.
 */
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home);
	initViews(savedInstanceState);
    
    // Runs between view setup and initState, after the field initializers have already obtained
    // the database instance.
    FirebaseApp.initializeApp(this);
    
    	initState();
}

/**
 * Releases what initViews and initState started so that nothing keeps calling into this activity
 * after it is gone.
 */
@Override
protected void onDestroy() {
    super.onDestroy();
    // Without removal, the listeners stay registered on the database and keep receiving child
    // events for a destroyed activity, holding a reference to it.
    userRef.removeEventListener(userListener);
    itemsRef.removeEventListener(itemsListener);
    inviteRef.removeEventListener(inviteListener);
    // Cancelling stops the one-shot task if it has not run yet and ends the timer thread; a task
    // already running is allowed to finish.
    refreshTimer.cancel();
    // Closing the dialog here stops the window of a destroyed activity from remaining attached.
    loadingDialog.dismiss();
}

}
