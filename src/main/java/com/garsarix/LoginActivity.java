/*
 * Runs a Firebase-backed sign-in screen. onCreate inflates the layout and initialize binds the
 * views, builds the dialogs and helpers, and wires every click handler and completion listener
 * around this activity. initializeLogic then puts up a modal progress dialog, hides the form,
 * button and bottom cards, and sends a request through RequestParams whose reply goes to a
 * LoginCallback. styleViews gives the cards bordered backgrounds and elevation. saveUserData
 * merges the sign-up inputs, fixed values, a generated id and the current uid into the user's node
 * under userReference.
 */
package com.garsarix;

import android.app.Activity;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Timer;

import unnamed.StringDecoder;

public class LoginActivity extends AppCompatActivity {
	
	/**
	 * One Timer for the whole activity; onDestroy cancels it, which drops any task still scheduled
	 * on it and stops its background thread.
	 */
	private Timer timer = new Timer();
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	/**
	 * Replaced with a fresh map on each saveUserData call and cleared once the write has been
	 * issued.
	 */
	private HashMap<String, Object> pendingValues = new HashMap<>();
	/**
	 * Empty until saveUserData first runs; after that it holds the most recent id that was built
	 * and written.
	 */
	private String generatedId = "";
	private boolean busy = false;
	
	private LinearLayout topCard;
	LinearLayout bottomCard;
	LinearLayout formCard;
	LinearLayout buttonCard;
	private ImageView backIcon;
	private ImageView closeIcon;
	private TextView titleLabel;
	private LinearLayout leftCard;
	private LinearLayout rightCard;
	private ImageView menuIcon;
	private Button sendResetButton;
	private ImageView helpIcon;
	private TextView helpText;
	private LinearLayout socialCardOne;
	private LinearLayout socialCardTwo;
	private TextView forgotPasswordText;
	private LinearLayout footerCard;
	private TextView signUpText;
	private ImageView resetIcon;
	private ImageView logoImage;
	private Button loginButton;
	private ImageView headerIcon;
	private TextView headerTitle;
	private LinearLayout emailCard;
	private LinearLayout passwordCard;
	private LinearLayout signupCard;
	private LinearLayout loginCard;
	private LinearLayout resetCard;
	private LinearLayout submitCard;
	private TextView backToLoginText;
	private ImageView emailIcon;
	private ImageView firstIcon;
	private ImageView secondIcon;
	private ImageView thirdIcon;
	private ImageView fourthIcon;
	private Button submitButton;
	
	Intent launchIntent = new Intent();
	/**
	 * The node that dataListener watches and that saveUserData writes into, using the signed-in
	 * user's uid as the child key.
	 */
	private DatabaseReference userReference = database.getReference(StringDecoder.decode(""));
	/**
	 * Kept in a field so that onDestroy detaches the same instance that initialize attached; a
	 * different instance would leave the original one registered.
	 */
	private ChildEventListener dataListener;
	
	/**
	 * Built in initialize with this activity; initializeLogic uses it once to send the startup
	 * request, and the reply is delivered to requestCallback.
	 */
	private RequestParams requestParams;
	private ResponseCallback requestCallback;
	
	ProgressDialog progressDialog;
	
	FirebaseAuth firebaseAuth;
	/**
	 * Completion handlers for Firebase Auth tasks, each created once in initialize around this
	 * activity. The AuthResult ones match tasks that yield a signed-in result, and the Void ones
	 * match tasks that yield no value.
	 */
	OnCompleteListener<AuthResult> registerListener;
	OnCompleteListener<AuthResult> signInListener;
	OnCompleteListener<Void> resetListener;
	private OnCompleteListener<Void> verifyListener;
	private OnCompleteListener<Void> sendListener;
	private OnCompleteListener<Void> updateListener;
	private OnCompleteListener<Void> deleteListener;
	private OnCompleteListener<Void> saveListener;
	private OnCompleteListener<AuthResult> linkListener;
	private OnCompleteListener<AuthResult> unlinkListener;
	
	AlertDialog.Builder alertBuilder;
	private AlertDialog.Builder errorDialogBuilder;
	private AlertDialog.Builder confirmDialogBuilder;
	SharedPreferences preferences;
	ProgressDialog waitDialog;
	ProgressDialog syncDialog;
	AlertDialog.Builder infoDialogBuilder;
	ProgressDialog loadingDialog;
	private AlertDialog.Builder warningDialogBuilder;
	AlertDialog.Builder choiceDialogBuilder;
	AlertDialog.Builder exitDialogBuilder;
	EditText emailInput;
	EditText passwordInput;
	EditText resetEmailInput;
	EditText firstInput;
	EditText secondInput;
	EditText thirdInput;
	EditText fourthInput;
	EditText fifthInput;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// Must come before initialize, because every findViewById there searches this layout;
		// called before it, they would return null.
		setContentView(2131427376);
		initialize(_savedInstanceState);
		// Firebase is initialised only after initialize has already fetched FirebaseAuth and
		// attached the database listener. initializeLogic then runs with every field bound.
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
		// Detaching here stops child events from reaching a listener that still refers to a
		// destroyed activity.
		userReference.removeEventListener(dataListener);
	}
	
	/**
	 * Runs after setContentView and before initializeLogic. initializeLogic depends on formCard,
	 * buttonCard, bottomCard, requestParams and requestCallback being set here.
	 */
	private void initialize(Bundle _savedInstanceState) {
		topCard = findViewById(2131231062);
		bottomCard = findViewById(2131230980);
		formCard = findViewById(2131231112);
		buttonCard = findViewById(2131231294);
		backIcon = findViewById(2131231012);
		closeIcon = findViewById(2131231014);
		titleLabel = findViewById(2131231401);
		leftCard = findViewById(2131231071);
		rightCard = findViewById(2131231074);
		menuIcon = findViewById(2131231011);
		sendResetButton = findViewById(2131231287);
		helpIcon = findViewById(2131231027);
		helpText = findViewById(2131231391);
		socialCardOne = findViewById(2131231064);
		socialCardTwo = findViewById(2131231065);
		forgotPasswordText = findViewById(2131230981);
		footerCard = findViewById(2131231067);
		signUpText = findViewById(2131231295);
		resetIcon = findViewById(2131231029);
		logoImage = findViewById(2131231030);
		loginButton = findViewById(2131230735);
		headerIcon = findViewById(2131231008);
		headerTitle = findViewById(2131231370);
		emailCard = findViewById(2131231083);
		passwordCard = findViewById(2131231093);
		signupCard = findViewById(2131231075);
		loginCard = findViewById(2131231102);
		resetCard = findViewById(2131231104);
		submitCard = findViewById(2131231105);
		backToLoginText = findViewById(2131231113);
		emailIcon = findViewById(2131231017);
		firstIcon = findViewById(2131231024);
		secondIcon = findViewById(2131231013);
		thirdIcon = findViewById(2131231025);
		fourthIcon = findViewById(2131231026);
		submitButton = findViewById(2131230749);
		// RequestParams receives the activity here, before any request is sent.
		requestParams = new RequestParams(this);
		firebaseAuth = FirebaseAuth.getInstance();
		alertBuilder = new AlertDialog.Builder(this);
		errorDialogBuilder = new AlertDialog.Builder(this);
		confirmDialogBuilder = new AlertDialog.Builder(this);
		// MODE_PRIVATE limits this preference file to this app.
		preferences = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		infoDialogBuilder = new AlertDialog.Builder(this);
		warningDialogBuilder = new AlertDialog.Builder(this);
		choiceDialogBuilder = new AlertDialog.Builder(this);
		exitDialogBuilder = new AlertDialog.Builder(this);
		emailInput = findViewById(2131230733);
		passwordInput = findViewById(2131230734);
		resetEmailInput = findViewById(2131230964);
		firstInput = findViewById(2131231262);
		secondInput = findViewById(2131231260);
		thirdInput = findViewById(2131231261);
		fourthInput = findViewById(2131231259);
		fifthInput = findViewById(2131231258);
		
		// Each handler is constructed with this activity. If a lookup above found no view, the
		// matching setOnClickListener call throws a NullPointerException.
		backIcon.setOnClickListener(new ShowLoginPanelClickListener(this));
		
		sendResetButton.setOnClickListener(new ForgotPasswordClickListener(this));
		
		forgotPasswordText.setOnClickListener(new HideLoginPanelClickListener(this));
		
		signUpText.setOnClickListener(new ShowSignUpClickListener(this));
		
		loginButton.setOnClickListener(new LoginClickListener(this));
		
		backToLoginText.setOnClickListener(new LoginToggleListener(this));
		
		submitButton.setOnClickListener(new SignUpClickListener(this));
		
		requestCallback = new LoginCallback(this);
		
		// Stays attached from here until onDestroy, so database events reach dataListener for the
		// whole life of the activity.
		dataListener = new LoginUserListener(this);
		userReference.addChildEventListener(dataListener);
		
		verifyListener = new LoginVerifyCompleteListener(this);
		
		sendListener = new LoginSendCompleteListener(this);
		
		updateListener = new LoginUpdateCompleteListener(this);
		
		deleteListener = new LoginDeleteCompleteListener(this);
		
		linkListener = new LoginLinkCompleteListener(this);
		
		saveListener = new LoginSaveCompleteListener(this);
		
		unlinkListener = new LoginUnlinkCompleteListener(this);
		
		registerListener = new SignUpResultListener(this);
		
		signInListener = new LoginSuccessListener(this);
		
		resetListener = new PasswordResetResultListener(this);
	}
	
	/**
	 * Shows the progress dialog before hiding the cards and sending the request, so the screen is
	 * blocked while the reply is pending. styleViews runs right after send returns, so the cards
	 * are styled while they are still hidden.
	 */
	private void initializeLogic() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(StringDecoder.decode(""));
		progressDialog.setMessage(StringDecoder.decode(""));
		// With cancelable set to false, neither the back key nor an outside touch closes this
		// dialog; only an explicit dismiss does.
		progressDialog.setCancelable(false);
		progressDialog.show();
		formCard.setVisibility(View.GONE);
		buttonCard.setVisibility(View.GONE);
		bottomCard.setVisibility(View.GONE);
		// Passes requestCallback as the last argument, so the outcome of this call is handled in
		// LoginCallback and not here.
		requestParams.send(StringDecoder.decode(""), StringDecoder.decode(""), "", requestCallback);
		styleViews();
	}
	
	/**
	 * Gives each card its own drawable instance via applyStyle(20, 2, border, fill), because one
	 * drawable shared across views would share its state. Outer cards get elevation 20 and inner
	 * ones 15, so the outer cards cast the deeper shadow.
	 */
	public void styleViews() {
		// Apply button shape with blue border and white fill
		buttonCard.setBackground(new LoginShapeDrawable1(this).applyStyle(20, 2, 0xFF2196F3, 0xFFFFFFFF));
		emailCard.setBackground(new LoginShapeDrawable2(this).applyStyle(20, 2, 0xFF2196F3, 0xFFFFFFFF));
		passwordCard.setBackground(new LoginShapeDrawable3(this).applyStyle(20, 2, 0xFF2196F3, 0xFFFFFFFF));
		loginCard.setBackground(new LoginShapeDrawable4(this).applyStyle(20, 2, 0xFF2196F3, 0xFFFFFFFF));
		resetCard.setBackground(new LoginShapeDrawable5(this).applyStyle(20, 2, 0xFF2196F3, 0xFFFFFFFF));
		// Here the fill is 0xFF009688 instead of white; footerCard and rightCard use the same fill
		// below.
		submitCard.setBackground(new LoginShapeDrawable6(this).applyStyle(20, 2, 0xFF2196F3, 0xFF009688));
		// Set elevation for the cards
		buttonCard.setElevation(20);
		emailCard.setElevation(15);
		passwordCard.setElevation(15);
		loginCard.setElevation(15);
		resetCard.setElevation(15);
		submitCard.setElevation(20);
		formCard.setBackground(new LoginShapeDrawable7(this).applyStyle(20, 2, 0xFF2196F3, 0xFFFFFFFF));
		socialCardOne.setBackground(new LoginShapeDrawable8(this).applyStyle(20, 2, 0xFF2196F3, 0xFFFFFFFF));
		socialCardTwo.setBackground(new LoginShapeDrawable9(this).applyStyle(20, 2, 0xFF2196F3, 0xFFFFFFFF));
		footerCard.setBackground(new LoginShapeDrawable10(this).applyStyle(20, 2, 0xFF2196F3, 0xFF009688));
		// Set elevation for interactive cards
		formCard.setElevation(20);
		socialCardOne.setElevation(15);
		socialCardTwo.setElevation(15);
		footerCard.setElevation(20);
		bottomCard.setBackground(new LoginShapeDrawable11(this).applyStyle(20, 2, 0xFF2196F3, 0xFFFFFFFF));
		leftCard.setBackground(new LoginShapeDrawable12(this).applyStyle(20, 2, 0xFF2196F3, 0xFFFFFFFF));
		rightCard.setBackground(new LoginShapeDrawable13(this).applyStyle(20, 2, 0xFF2196F3, 0xFF009688));
		signupCard.setBackground(new LoginShapeDrawable14(this).applyStyle(20, 2, 0xFF2196F3, 0xFFFFFFFF));
		// Set elevation for shared cards
		signupCard.setElevation(15);
		bottomCard.setElevation(20);
		leftCard.setElevation(15);
		rightCard.setElevation(15);
	}
	
	/**
	 * Precondition: a user must be signed in, because getCurrentUser() is dereferenced for both
	 * the uid value and the child key. updateChildren merges only the keys in the map and leaves
	 * the node's other children as they are.
	 */
	public void saveUserData() {
		// Builds the id by joining the string forms of three getRandom results. For example,
		// results of 42, 137 and 905 give the id "42137905".
		generatedId = String.valueOf(ToastHelper.getRandom(10, 100)).concat(String.valueOf(ToastHelper.getRandom(50, 500)).concat(String.valueOf(ToastHelper.getRandom(101, 1000))));
		pendingValues = new HashMap<>();
		pendingValues.put(StringDecoder.decode(""), firstInput.getText().toString());
		pendingValues.put(StringDecoder.decode(""), secondInput.getText().toString());
		pendingValues.put(StringDecoder.decode(""), thirdInput.getText().toString());
		pendingValues.put(StringDecoder.decode(""), fourthInput.getText().toString());
		pendingValues.put(StringDecoder.decode(""), StringDecoder.decode(""));
		pendingValues.put(StringDecoder.decode(""), StringDecoder.decode(""));
		pendingValues.put(StringDecoder.decode(""), StringDecoder.decode(""));
		pendingValues.put(StringDecoder.decode(""), StringDecoder.decode(""));
		pendingValues.put(StringDecoder.decode(""), StringDecoder.decode(""));
		pendingValues.put(StringDecoder.decode(""), generatedId);
		pendingValues.put(StringDecoder.decode(""), FirebaseAuth.getInstance().getCurrentUser().getUid());
		pendingValues.put(StringDecoder.decode(""), StringDecoder.decode(""));
		// The write is issued without a completion listener, so its success or failure is not
		// observed in this method.
		userReference.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(pendingValues);
		pendingValues.clear();
	}
	
}
