/*
 * Shows a match-joining screen backed by Firebase Realtime Database. onCreate inflates the layout,
 * and initViews binds the views, builds dialog builders and a RequestParams helper, wires the
 * click and radio handlers and attaches four child listeners. showLoadingState then reads a cached
 * id, shows a non-cancelable progress dialog, schedules a JoinTimeoutTask for two seconds later,
 * styles the views, hides the code inputs and picks one of two panels from an intent extra.
 * Handlers receive this activity and work through its package-private fields, such as the double
 * counters and the matchData and joinData maps. onDestroy detaches the listeners, cancels the
 * timer and dismisses the dialog.
 */
package com.garsarix;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecoder;

/**
 * Holds the state and setup for the join screen; the behaviour on clicks, checks and database
 * events comes from the listener objects created in initViews.
 */
public class JoinMatchActivity extends AppCompatActivity {

    // UI Components
    LinearLayout formPanel;
    ScrollView formScroll;
    ImageView logoImage;
    TextView headerText;

    LinearLayout indicatorOne;
    LinearLayout indicatorTwo;
    private TextView teamOneTextUnused;
    LinearLayout indicatorThree;
    /**
     * A TextView used as a button; applyStyles gives it the same rounded style as the real
     * buttons, with the alternate fill color.
     */
    TextView secondaryButton;
    private LinearLayout slotOneLayout;
    private LinearLayout slotTwoLayout;

    Button submitButton;
    private LinearLayout slotThreeLayout;
    private LinearLayout slotFourLayout;
    private LinearLayout slotFiveLayout;
    private TextView slotOneText;
    TextView titleText;
    private TextView slotThreeText;
    TextView detailText;
    TextView resultText;
    TextView spotsLeftText;
    private LinearLayout rateOneLayout;
    private LinearLayout rateTwoLayout;
    private TextView rateOneText;
    TextView totalText;
    private TextView scoreOneText;
    TextView subtitleText;
    private LinearLayout optionOneLayout;
    private LinearLayout optionTwoLayout;
    private TextView optionOneText;
    TextView percentText;
    private TextView teamThreeLabel;
    TextView totalFeeText;
    private Button roomCodeButton;
    private Button participantsButton;
    private LinearLayout formRowOne;
    private LinearLayout formRowTwo;
    private LinearLayout formRowThree;
    TextView newBalanceText;
    private LinearLayout formRowFour;
    private LinearLayout formRowFive;
    /**
     * Hidden by showLoadingState together with the code inputs and the join button.
     */
    LinearLayout multiPlayerSection;
    private LinearLayout loadRow;
    private TextView loadLabel;
    TextView infoText;
    private TextView hintText;
    TextView countText;
    private TextView ratingText;
    TextView priceText;
    TextView extraText;
    TextView stateText;
    TextView statusText;
    private TextView durationText;
    private LinearLayout footerRow;
    private TextView errorText;

    // Input & Controls
    EditText firstInput;
    /**
     * The four code inputs start hidden; showLoadingState sets each of them to GONE.
     */
    EditText secondInput;
    EditText thirdInput;
    EditText fourthInput;
    Button joinButton;
    /**
     * The three mode radio buttons each get their own change listener in initViews.
     */
    RadioButton oneTeamCheck;
    RadioButton twoTeamCheck;
    RadioButton fourTeamCheck;

    // Preferences & Storage
    SharedPreferences matchPrefs;
    private SharedPreferences playerPrefs;

    // Dialog Building
    AlertDialog.Builder matchDialogBuilder;
    private AlertDialog.Builder errorDialogBuilder;
    AlertDialog.Builder confirmDialogBuilder;
    AlertDialog.Builder warningDialogBuilder;
    /**
     * Created in showLoadingState, not here; onDestroy dismisses it, so it relies on onCreate
     * having reached showLoadingState.
     */
    ProgressDialog loadingDialog;

    // Data & State
    private Timer loadingTimer = new Timer();
    /**
     * Replaced with a new JoinTimeoutTask each time showLoadingState runs, because a TimerTask can
     * be scheduled only once.
     */
    TimerTask loadingTask;

    // Database
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Starts empty, not null, like the other string state below.
     */
    String pendingMatchId = "";
    /**
     * Counts and amounts are held as doubles starting at 0.0, so values taken from them are
     * floating point rather than integers.
     */
    double joinedCount = 0.0;
    String cachedUserId = "";
    double totalFee = 0.0;
    double teamSize = 0.0;
    double balance = 0.0;
    HashMap<String, Object> joinData = new HashMap<>();
    double entryFee = 0.0;
    double rateThree = 0.0;
    String roomCode = "";
    HashMap<String, Object> matchData = new HashMap<>();
    double playerCount = 0.0;
    String playerNames = "";
    /**
     * All four references are resolved when the activity object is constructed, before onCreate
     * and before FirebaseApp.initializeApp runs there.
     */
    DatabaseReference matchRef = database.getReference(StringDecoder.decode(""));
    DatabaseReference playerRef = database.getReference(StringDecoder.decode(""));
    /**
     * Built empty with the activity; nothing in this class sets a target or extras on these
     * intents.
     */
    Intent playerIntent = new Intent();
    private DatabaseReference slotRef = database.getReference(StringDecoder.decode(""));
    private Intent matchIntent = new Intent();
    Intent nextIntent = new Intent();
    DatabaseReference teamRef = database.getReference(StringDecoder.decode(""));
    /**
     * Each of the four listeners is attached in initViews and removed in onDestroy using the same
     * instance.
     */
    private ChildEventListener matchListener;
    private ChildEventListener slotListener;
    private ChildEventListener playerListener;
    private ChildEventListener teamListener;

    // Helper objects
    RequestParams requestParams;
    /**
     * Created in initViews with this activity and kept in this field.
     */
    ResponseCallback requestCallback;

    // ══════════════════════════════════════════════════════════════════════
    // UI INITIALIZATION
    // ══════════════════════════════════════════════════════════════════════

    private void initViews(Bundle savedInstanceState) {
        // Many field names differ from their view ids. For example, formPanel is mainLayout,
        // headerText is headerTitle, submitButton is button2, roomCodeButton is button5 and
        // participantsButton is button3, so match by id when editing the layout.
        formPanel = (LinearLayout) findViewById(R.id.mainLayout);
        formScroll = (ScrollView) findViewById(R.id.formScroll);
        logoImage = (ImageView) findViewById(R.id.logoImage);
        headerText = (TextView) findViewById(R.id.headerTitle);
        indicatorOne = (LinearLayout) findViewById(R.id.contentLayout);
        indicatorTwo = (LinearLayout) findViewById(R.id.statusLayout);
        teamOneTextUnused = (TextView) findViewById(R.id.nameText);
        indicatorThree = (LinearLayout) findViewById(R.id.detailLayout);
        secondaryButton = (TextView) findViewById(R.id.detailText);
        slotOneLayout = (LinearLayout) findViewById(R.id.row1Layout);
        slotTwoLayout = (LinearLayout) findViewById(R.id.row2Layout);
        submitButton = (Button) findViewById(R.id.button2);
        slotThreeLayout = (LinearLayout) findViewById(R.id.row4Layout);
        slotFourLayout = (LinearLayout) findViewById(R.id.row5Layout);
        slotFiveLayout = (LinearLayout) findViewById(R.id.bottomPanel);
        slotOneText = (TextView) findViewById(R.id.titleText);
        titleText = (TextView) findViewById(R.id.r2CText);
        slotThreeText = (TextView) findViewById(R.id.summaryText);
        detailText = (TextView) findViewById(R.id.r5CText);
        resultText = (TextView) findViewById(R.id.valueText);
        spotsLeftText = (TextView) findViewById(R.id.s1c2Text);
        rateOneLayout = (LinearLayout) findViewById(R.id.r1Layout);
        rateTwoLayout = (LinearLayout) findViewById(R.id.r4Layout);
        rateOneText = (TextView) findViewById(R.id.passwordLabel);
        totalText = (TextView) findViewById(R.id.aliasText);
        scoreOneText = (TextView) findViewById(R.id.labelOne);
        subtitleText = (TextView) findViewById(R.id.taglineText);
        optionOneLayout = (LinearLayout) findViewById(R.id.row7Layout);
        optionTwoLayout = (LinearLayout) findViewById(R.id.row8Layout);
        optionOneText = (TextView) findViewById(R.id.locText);
        percentText = (TextView) findViewById(R.id.s2t2Text);
        teamThreeLabel = (TextView) findViewById(R.id.lblleText);
        totalFeeText = (TextView) findViewById(R.id.s1t2Text);
        roomCodeButton = (Button) findViewById(R.id.button5);
        participantsButton = (Button) findViewById(R.id.button3);
        formRowOne = (LinearLayout) findViewById(R.id.modeLayout);
        formRowTwo = (LinearLayout) findViewById(R.id.row10Layout);
        formRowThree = (LinearLayout) findViewById(R.id.mainlLayout2);
        newBalanceText = (TextView) findViewById(R.id.textView7);
        formRowFour = (LinearLayout) findViewById(R.id.row11Layout);
        formRowFive = (LinearLayout) findViewById(R.id.midddlLayout);
        multiPlayerSection = (LinearLayout) findViewById(R.id.btnsLayout);
        loadRow = (LinearLayout) findViewById(R.id.row12Layout);
        loadLabel = (TextView) findViewById(R.id.lblText);
        infoText = (TextView) findViewById(R.id.bottomText);
        hintText = (TextView) findViewById(R.id.mesText);
        countText = (TextView) findViewById(R.id.textView5);
        ratingText = (TextView) findViewById(R.id.maxText);
        priceText = (TextView) findViewById(R.id.costText);
        extraText = (TextView) findViewById(R.id.localityText);
        stateText = (TextView) findViewById(R.id.textView8);
        statusText = (TextView) findViewById(R.id.categoryText);
        durationText = (TextView) findViewById(R.id.endText);
        footerRow = (LinearLayout) findViewById(R.id.roomLayout);
        errorText = (TextView) findViewById(R.id.headText);
        // The four code inputs map to codeField1 through codeField4 in order.
        firstInput = (EditText) findViewById(R.id.codeField1);
        secondInput = (EditText) findViewById(R.id.codeField2);
        thirdInput = (EditText) findViewById(R.id.codeField3);
        fourthInput = (EditText) findViewById(R.id.codeField4);
        joinButton = (Button) findViewById(R.id.btnJoin);
        oneTeamCheck = (RadioButton) findViewById(R.id.radioButton1);
        twoTeamCheck = (RadioButton) findViewById(R.id.radioButton2);
        fourTeamCheck = (RadioButton) findViewById(R.id.radioButton3);
        // Both preference files are private to the app; matchPrefs supplies the cached id read in
        // showLoadingState.
        matchPrefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
        matchDialogBuilder = new AlertDialog.Builder(this);
        playerPrefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
        errorDialogBuilder = new AlertDialog.Builder(this);
        confirmDialogBuilder = new AlertDialog.Builder(this);
        // Built with this activity and kept alongside requestCallback, which is created further
        // down.
        requestParams = new RequestParams(this);
        warningDialogBuilder = new AlertDialog.Builder(this);

        // Setup button click listeners
        submitButton.setOnClickListener(new JoinToggleClickListener(this));
        roomCodeButton.setOnClickListener(new JoinMatchClickListener(this));
        participantsButton.setOnClickListener(new OpenParticipateListener(this));
        joinButton.setOnClickListener(new SubmitClickListener (this));

        // Setup mode radio button listeners
        oneTeamCheck.setOnCheckedChangeListener(new OneTeamCheckListener (this));
        twoTeamCheck.setOnCheckedChangeListener(new TwoTeamCheckListener(this));
        fourTeamCheck.setOnCheckedChangeListener(new FourTeamCheckListener(this));

        // Initialize Firebase listeners
        matchListener = new MatchChildListener(this);
        // Attached here and detached in onDestroy; keep these four pairs in step when adding or
        // removing a reference.
        matchRef.addChildEventListener(matchListener);

        playerListener = new JoinMatchChildListener(this);
        playerRef.addChildEventListener(playerListener);

        slotListener = new JoinSlotChildListener(this);
        slotRef.addChildEventListener(slotListener);

        // Created between the listener registrations.
        requestCallback = new JoinMatchCallback(this);

        teamListener = new JoinTeamChildListener(this);
        teamRef.addChildEventListener(teamListener);
    }

    // ══════════════════════════════════════════════════════════════════════
    // LOADING THE MATCH DATA
    // ══════════════════════════════════════════════════════════════════════

    private void showLoadingState() {
        // Falls back to "" when the key is absent, so cachedUserId is never null here.
        cachedUserId = matchPrefs.getString(StringDecoder.decode(""), "");

        // Show loading progress indicator
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(StringDecoder.decode(""));
        // With cancelable set to false, the back button does not close the dialog; onDestroy
        // dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        loadingTask = new JoinTimeoutTask(this);
        // Runs the task once, 2000 ms from now, on the Timer's own background thread rather than
        // the UI thread.
        loadingTimer.schedule(loadingTask, 2000);

        // Apply view backgrounds and elevation
        applyStyles();

        // Hide the code fields, join button and button row
        firstInput.setVisibility(View. GONE);
        // Together with the line above, all four code inputs start GONE, as do the join button and
        // the button row.
        secondInput.setVisibility(View.GONE);
        thirdInput.setVisibility(View.GONE);
        fourthInput.setVisibility(View.GONE);
        joinButton.setVisibility(View.GONE);
        multiPlayerSection.setVisibility(View.GONE);

        // Setup based on mode
        if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode("")))
        {
            // The two mode checks are separate ifs. The extra must be present, because equals is
            // called on the result of getStringExtra, which is null for a missing key. If neither
            // check matches, both panels keep the visibility from the layout.
            setTitle(StringDecoder.decode(""));
            formScroll.setVisibility(View.VISIBLE);
            formPanel.setVisibility(View.GONE);
        }
        // Switches to formPanel and hides formScroll, the reverse of the branch above.
        if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode("")))
        {
            setTitle(StringDecoder. decode(""));
            formPanel.setVisibility(View.VISIBLE);
            formScroll.setVisibility(View.GONE);
        }
    }

    // Method to apply styling to views
    public void applyStyles() {
        // Apply stroke background styling to various layout elements
        slotThreeLayout.setBackground(new JoinCornerStrokeDrawable1(this)
                .withCornerStrokeFill(10, 2, 0xFF2196F3, 0xFFFFFFFF)
        );
        // Each view gets its own drawable object, because a Drawable keeps one set of bounds and
        // one callback and cannot be shared between views.
        slotFourLayout.setBackground(new JoinCornerStrokeDrawable2(this)
                .withCornerStrokeFill(10, 2, 0xFF2196F3, 0xFFFFFFFF)
        );
        slotFiveLayout.setBackground(new JoinCornerStrokeDrawable3(this)
                .withCornerStrokeFill(10, 2, 0xFF2196F3, 0xFFFFFFFF)
        );
        rateOneLayout.setBackground(new JoinCornerStrokeDrawable4(this)
                .withCornerStrokeFill(10, 2, 0xFF2196F3, 0xFFFFFFFF)
        );
        rateTwoLayout.setBackground(new JoinCornerStrokeDrawable5(this)
                .withCornerStrokeFill(10, 2, 0xFF2196F3, 0xFFFFFFFF)
        );
        optionOneLayout.setBackground(new JoinCornerStrokeDrawable6(this)
                .withCornerStrokeFill(10, 2, 0xFF2196F3, 0xFFFFFFFF)
        );
        optionTwoLayout.setBackground(new RoundedShapeDrawable(this)
                .applyStyle(
                        10,
                        2,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));
        roomCodeButton.setBackground(new RoundedShapeDrawable2(this)
                .applyStyle(
                        10,
                        2,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));
        participantsButton.setBackground(new RoundedShapeDrawable3(this)
                .applyStyle(
                        10,
                        2,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));

        // Apply rounded background styling to various action elements
        secondaryButton.setBackground(new RoundedShapeDrawable4(this)
                .applyStyle(
                        10,
                        2,
                        0xFF2196F3,
                        0xFFFFC107
                ));
        // Uses the white fill, while loadRow below and secondaryButton above use the alternate
        // 0xFFFFC107 fill.
        formRowTwo.setBackground(new RoundedShapeDrawable5(this)
                .applyStyle(
                        10,
                        2,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));
        loadRow.setBackground(new RoundedShapeDrawable6(this)
                .applyStyle(
                        10,
                        2,
                        0xFF2196F3,
                        0xFFFFC107
                ));
        formRowThree.setBackground(new RoundedShapeDrawable7(this)
                .applyStyle(
                        10,
                        2,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));

        // The code inputs are styled here even though showLoadingState hides them, so they already
        // have this look whenever they are shown.
        firstInput.setBackground(new RoundedShapeDrawable8(this)
                .applyStyle(
                        10,
                        2,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));
        secondInput.setBackground(new RoundedShapeDrawable9(this)
                .applyStyle(
                        10,
                        2,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));
        thirdInput.setBackground(new RoundedShapeDrawable10(this)
                .applyStyle(
                        10,
                        2,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));
        fourthInput.setBackground(new RoundedShapeDrawable11(this)
                .applyStyle(
                        10,
                        2,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));

        // Apply elevation effect to multiple layout elements
        slotThreeLayout.setElevation(10f);
        // View.setElevation takes pixels, so 10f is ten pixels and looks lower on dense screens
        // than 10dp would.
        slotFourLayout.setElevation(10f);
        slotFiveLayout.setElevation(10f);
        rateOneLayout.setElevation(10f);
        rateTwoLayout.setElevation(10f);
        optionOneLayout.setElevation(10f);
        optionTwoLayout.setElevation(10f);
        roomCodeButton.setElevation(10f);
        participantsButton.setElevation(10f);
        submitButton.setElevation(10f);

        // Apply elevation to text elements
        secondaryButton.setElevation(10f);
    }

    // ══════════════════════════════════════════════════════════════════════
    // UI LIFECYCLE
    // ══════════════════════════════════════════════════════════════════════

    @Override
    protected void onCreate(Bundle state) {
        // Runs the superclass setup first; everything below depends on it.
        super.onCreate(state);
        // Must precede initViews, whose findViewById calls look up views in this layout.
        setContentView(R.layout.activity_view_match);

        // Initialize UI components
        initViews(state);

        // Initialize Firebase
        com.google.firebase.FirebaseApp.initializeApp(this);

        // Show loading state
        showLoadingState();
    }

    /**
     * Undoes what onCreate set up: the listeners, the timer and the progress dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same instances that initViews attached, so each removal matches a registration.
        matchRef.removeEventListener(matchListener);
        playerRef.removeEventListener(playerListener);
        slotRef.removeEventListener(slotListener);
        teamRef.removeEventListener(teamListener);
        // Cancelling discards the timeout task if it has not run yet, so it cannot fire after the
        // activity is gone; a task that is already running is not interrupted.
        loadingTimer.cancel();
        // loadingDialog is non-null here only because onCreate always calls showLoadingState,
        // which creates it.
        loadingDialog.dismiss();
    }
}
