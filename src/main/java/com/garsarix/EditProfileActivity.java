/*
 * Shows a profile-editing screen backed by Firebase Realtime Database and Firebase Auth, with one
 * of four sections visible, chosen by an intent extra. onCreate inflates the layout, then
 * initViews binds the views, wires the click handlers, attaches two child-event listeners and
 * builds the task listeners, and then setupViews sets the title, reads a cached id from
 * preferences and styles the inputs. Every handler and listener object is built with this
 * activity, and the package-private fields are the ones those same-package classes can reach.
 * onDestroy detaches the two database listeners that initViews attached.
 */
package com.garsarix;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Declares only the fields and setup for this screen; handling of clicks and database events is
 * done by the separate listener objects created in initViews.
 */
public class EditProfileActivity extends AppCompatActivity {

    // ══════════════════════════════════════════════════════════════════════
    // UI Components - View Layout
    // ══════════════════════════════════════════════════════════════════════

    // Toolbar and app bar elements
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private CoordinatorLayout coordinatorLayout;

    // Scrollable content container
    private ScrollView scrollView;
    private LinearLayout contentLayout;

    // Section layouts for different profile categories
    private LinearLayout sectionOne;
    /**
     * The four sections are alternatives; updateSectionVisibility leaves at most one of them
     * VISIBLE when the intent extra matches.
     */
    private LinearLayout sectionTwo;
    private LinearLayout sectionThree;
    private LinearLayout sectionFour;

    // Header text elements
    TextView headerText;
    TextView subtitleText;

    // Input fields and labels
    EditText nameInput;
    private TextView usernameLabel;
    private TextView titleText;
    TextView summaryText;

    /**
     * Bound to the passwordField view and disabled in setupViews, so the user cannot type into it.
     */
    EditText passwordField;
    private TextView passwordLabel;

    /**
     * Bound to the confirmField view despite its name; see initViews for the mapping of other
     * fields to view ids.
     */
    EditText phoneInput;
    private TextView confirmLabel;

    EditText currentPasswordField;
    private TextView nameLabel;

    EditText newPasswordField;
    private TextView labelOne;

    EditText confirmPasswordField;
    private TextView labelTwo;
    private TextView labelFour;
    TextView valueText;

    // Status and action elements
    TextView statusText;
    private TextView labelThree;

    // Buttons
    private Button changeButton;
    private Button saveButton;
    private Button editButton;
    private Button cancelButton;

    // Bottom panel
    private LinearLayout bottomPanel;

    // ══════════════════════════════════════════════════════════════════════
    // Firebase & Data Components
    // ══════════════════════════════════════════════════════════════════════

    private FirebaseDatabase database = FirebaseDatabase.getInstance();

    // Current user authentication
    String cachedUserId = "";
    /**
     * Null until initViews runs; it is assigned there, not at construction like the database
     * references.
     */
    FirebaseAuth auth;
    /**
     * Starts empty and is created together with the activity, so each new activity instance begins
     * with no profile data.
     */
    HashMap<String, Object> profileData = new HashMap<>();

    // Editable field cache
    String storedPassword = "";
    String newPassword = "";
    String pendingPhone = "";
    String pendingAddress = "";

    /**
     * Resolved when the activity object is constructed, before onCreate runs, using the
     * FirebaseDatabase instance obtained in the field above.
     */
    DatabaseReference profileRef = database.getReference(StringDecoder.decode(""));
    Intent launchIntent = new Intent();
    private SharedPreferences prefs;
    /**
     * Created in initViews with this activity as its context, so any dialog it builds belongs to
     * this screen.
     */
    AlertDialog.Builder infoDialogBuilder;

    // Firebase listeners
    private ChildEventListener profileListener;
    /**
     * initViews creates one instance of each of these task listeners and binds each to this
     * activity; the shown code attaches only profileListener and childListener to a database
     * reference.
     */
    private OnCompleteListener<AuthResult> loginListener;
    private OnCompleteListener<AuthResult> signupListener;
    private OnCompleteListener<Void> saveListener;
    private OnCompleteListener<Void> resetListener;
    private OnCompleteListener<Void> deleteListener;
    private OnCompleteListener<Void> verifyListener;
    private OnCompleteListener<Void> updateListener;
    private OnCompleteListener<AuthResult> linkListener;
    private OnCompleteListener<Void> signOutListener;
    private OnCompleteListener<AuthResult> unlinkListener;

    /**
     * Also resolved at construction; it is watched by childListener, while profileRef is watched
     * by profileListener.
     */
    private DatabaseReference settingsRef = database.getReference(StringDecoder.decode(""));
    private ChildEventListener childListener;

    // ══════════════════════════════════════════════════════════════════════
    // Initialize UI Components and Sub-Views
    // ══════════════════════════════════════════════════════════════════════

    private void initViews(Bundle savedInstanceState) {
        // Initialize toolbar components
        appBarLayout = (AppBarLayout) findViewById(R.id. appBar);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Must come before the getSupportActionBar() calls below, which refer to this toolbar only
        // after it is installed as the action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The toolbar's navigation icon, shown by the two calls above, sends its clicks to this
        // listener.
        toolbar.setNavigationOnClickListener(new EditProfileBackClickListener(this));

        // Initialize scrollable layer
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);

        // Initialize section layouts
        sectionOne = (LinearLayout) findViewById(R.id.sectionOne);
        sectionTwo = (LinearLayout) findViewById(R.id.sectionTwo);
        sectionThree = (LinearLayout) findViewById(R.id.sectionThree);
        sectionFour = (LinearLayout) findViewById(R.id.sectionFour);

        // Initialize header elements
        headerText = (TextView) findViewById(R.id.headerText);
        subtitleText = (TextView) findViewById(R.id.subtitleText);

        // Initialize input fields, labels and buttons
        nameInput = (EditText) findViewById(R.id.usernameField);
        usernameLabel = (TextView) findViewById(R.id.usernameLabel);

        passwordField = (EditText) findViewById(R.id.passwordField);
        passwordLabel = (TextView) findViewById(R.id.passwordLabel);

        phoneInput = (EditText) findViewById(R.id.confirmField);
        changeButton = (Button) findViewById(R.id.changeButton);
        confirmLabel = (TextView) findViewById(R.id.confirmLabel);

        nameLabel = (TextView) findViewById(R.id.nameLabel);
        currentPasswordField = (EditText) findViewById(R.id.nameField);

        labelOne = (TextView) findViewById(R.id.labelOne);
        newPasswordField = (EditText) findViewById(R.id.emailField);

        labelTwo = (TextView) findViewById(R.id.labelTwo);
        confirmPasswordField = (EditText) findViewById(R.id.phoneField);

        // Initialize save control
        saveButton = (Button) findViewById(R.id.saveButton);

        // Initialize bottom panel elements
        bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
        labelThree = (TextView) findViewById(R.id.labelThree);
        statusText = (TextView) findViewById(R.id.statusText);
        editButton = (Button) findViewById(R.id.editButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);

        // Initialize value display
        labelFour = (TextView) findViewById(R.id.labelFour);
        valueText = (TextView) findViewById(R.id.valueText);
        titleText = (TextView) findViewById(R.id.titleText);
        summaryText = (TextView) findViewById(R.id.summaryText);

        // Preferences
        prefs = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
        // Taken here, inside initViews, which onCreate calls before FirebaseApp.initializeApp.
        auth = FirebaseAuth.getInstance();
        infoDialogBuilder = new AlertDialog.Builder(this);

        // Setup click listeners
        changeButton.setOnClickListener(new PasswordChangeClickListener(this));
        saveButton.setOnClickListener(new ProfileSaveClickListener (this));
        editButton.setOnClickListener(new PrimaryLinkClickListener(this));
        cancelButton.setOnClickListener(new SecondaryLinkClickListener(this));

        // Database listeners
        profileListener = new ProfileChildListener(this);
        // Attached here and removed in onDestroy; each attach must keep that pairing, or events
        // would keep reaching a destroyed activity.
        profileRef.addChildEventListener(profileListener);

        childListener = new ProfileFieldListener(this);
        // Same attach and detach pairing as profileListener, on settingsRef.
        settingsRef.addChildEventListener(childListener);

        // Firebase listener instances
        resetListener = new PasswordResetListener(this);
        deleteListener = new ProfileDeleteListener(this);
        verifyListener = new ProfileVerifyListener(this);
        updateListener = new ProfileUpdateResultListener(this);
        linkListener = new ProfileLinkListener(this);
        signOutListener = new ProfileSignOutListener(this);
        unlinkListener = new ProfileUnlinkListener(this);
        loginListener = new ProfileLoginListener(this);
        signupListener = new ProfileSignupListener(this);
        saveListener = new ProfileSaveListener(this);
    }

    // ══════════════════════════════════════════════════════════════════════
    // Setup Initial State of Views
    // ══════════════════════════════════════════════════════════════════════

    private void setupViews() {
        // Set activity title from intent
        setTitle(getIntent().getStringExtra(StringDecoder.decode("")));

        // Load the cached value from preferences
        cachedUserId = prefs.getString(StringDecoder.decode(""), "");

        // Disable password field
        passwordField.setEnabled(false);

        // Initialize section visibility
        updateSectionVisibility();

        // Set background styles
        nameInput.setBackground(new RoundedBackground(this)
                .setRoundedStyle(
                        10,
                        4,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));
        // Each input gets its own drawable object with the same four arguments as nameInput,
        // because a Drawable keeps a single set of bounds and a single callback and cannot serve
        // two views.
        passwordField.setBackground(new EditProfileBackground(this)
                .applyStyle(
                        10,
                        4,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));
        phoneInput.setBackground(new EditProfileButtonBackground(this)
                .applyStyle(
                        10,
                        4,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));
        currentPasswordField.setBackground(new EditProfileFillDrawable(this)
                .applyStyle(
                        10,
                        4,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));
        newPasswordField.setBackground(new EditProfileStrokeDrawable(this)
                .configure(
                        10,
                        4,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));
        confirmPasswordField.setBackground(new RoundedStrokeDrawable2(this)
                .applyStyle(
                        10,
                        4,
                        0xFF2196F3,
                        0xFFFFFFFF
                ));
        // The two buttons use a two-argument variant with a different color instead of the
        // four-argument style the inputs use.
        changeButton.setBackground(new RoundedBackgroundDrawable(this)
                .applyBackground(
                        10,
                        0xFF536DFE
                ));
        saveButton.setBackground(new RoundedFillDrawable(this)
                .applyBackground(
                        10,
                        0xFF536DFE
                ));
    }

    /**
     * Updates which sections are visible based on the current intent.
     * Shows the relevant section and hides others.
     */
    public void updateSectionVisibility() {
        // Show only the first section
        if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
            // The four checks are separate ifs, not else-ifs, and each one sets all four sections.
            // If none matches, the sections keep the visibility from the layout. The extra must be
            // present, because equals is called on the result of getStringExtra, which is null for
            // a missing key.
            sectionOne.setVisibility(View.VISIBLE);
            sectionTwo.setVisibility(View.GONE);
            sectionThree.setVisibility(View.GONE);
            sectionFour.setVisibility(View.GONE);
        }

        // Show only the second section
        if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
            // Shows the second section and hides the other three, overriding the earlier branch if
            // both conditions had matched.
            sectionTwo.setVisibility(View.VISIBLE);
            sectionThree.setVisibility(View.GONE);
            sectionFour.setVisibility(View.GONE);
            sectionOne.setVisibility(View.GONE);
        }

        // Show only the third section
        if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
            // Shows the third section and hides the rest; only a match in the check below can
            // still change this.
            sectionThree.setVisibility(View.VISIBLE);
            sectionFour.setVisibility(View.GONE);
            sectionOne.setVisibility(View.GONE);
            sectionTwo.setVisibility(View.GONE);
        }

        // Show only the fourth section
        if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
            // The last check; if it matches, its choice wins over any earlier branch.
            sectionFour.setVisibility(View.VISIBLE);
            sectionOne.setVisibility(View.GONE);
            sectionTwo.setVisibility(View.GONE);
            sectionThree.setVisibility(View.GONE);
        }
    }

    // ══════════════════════════════════════════════════════════════════════
    // Activity Lifecycle
    // ══════════════════════════════════════════════════════════════════════

    /**
     * Called when the activity is first created.
     * Initializes views, Firebase, and all event listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews, because every findViewById call there looks up
        // views in this content view.
        super.onCreate(savedInstanceState);
        // The layout has to contain every id used in initViews; a missing id makes findViewById
        // return null, and the setup calls on that view then throw.
        setContentView(R.layout.activity_profile);

        // Initialize all views and listeners
        initViews(savedInstanceState);

        // Initialize Firebase
        com.google.firebase.FirebaseApp.initializeApp(this);

        // Setup initial UI state
        setupViews();
    }

    /**
     * Releases what onCreate registered on the database references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same listener objects that initViews attached; removing a different instance
        // would leave the original attached.
        profileRef.removeEventListener(profileListener);
        settingsRef.removeEventListener(childListener);
    }
}
