/*
 * Wallet screen that builds a tabbed layout, binds its inputs and buttons to listener classes, and
 * keeps three Firebase child listeners attached for as long as it lives. onCreate inflates the
 * layout, and initialize then looks up every view, creates the dialog builders and a RequestParams
 * helper, and registers the database listeners. initializeLogic sends one request answered through
 * walletCallback, adds tabs, fills the two spinners, styles panels and sets the visibility of the
 * send and confirm buttons. Each listener receives this activity, so its package-private views and
 * state fields are what they can reach. onDestroy removes the database listeners again.
 */
package com.garsarix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import unnamed.StringDecoder;

public class WalletActivity extends AppCompatActivity {
	
	private AppBarLayout appBar;
	private CoordinatorLayout coordinatorLayout;
	private Toolbar toolbar;
	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	private TabLayout tabLayout;
	private LinearLayout topLayout;
	private LinearLayout bottomLayout;
	private LinearLayout middleLayout;
	private LinearLayout footerLayout;
	TextView titleValue;
	private LinearLayout balanceLayout;
	private LinearLayout rateLayout;
	TextView walletText;
	private TextView titleText;
	TextView summaryText;
	TextView headerText;
	ListView contentGrid;
	LinearLayout placeholderPanel;
	LinearLayout mainPanel;
	private LinearLayout cardLayout;
	private TextView totalText;
	Spinner categorySpinner;
	private LinearLayout sendLayout;
	private LinearLayout receiveLayout;
	private TextView feeText;
	Button sendButton;
	TextView addressText;
	private TextView balanceText;
	private ImageView qrImage;
	EditText amountInput;
	private TextView rateText;
	EditText accountInput;
	Button withdrawButton;
	private LinearLayout headerLayout;
	Spinner paymentTypeSpinner;
	private LinearLayout accountLayout;
	EditText paymentAccountInput;
	Button confirmButton;
	private LinearLayout detailLayout;
	private TextView detailText;
	private ImageView detailImage;
	TextView addressValue;
	private ImageView shareImage;
	TextView hashValue;
	private ImageView copyImage;
	TextView statusValue;
	TextView statusText;
	EditText paymentAmountInput;
	
	/**
	 * Field initializers run in declaration order, so database must stay above usersRef,
	 * requestsRef and settingsRef, which call getReference on it.
	 */
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	
	String pushKey = "";
	HashMap<String, Object> dataMap = new HashMap<>();
	String linkUrl = "";
	double balance = 0;
	String category = "";
	double historyIndex = 0;
	/**
	 * sendMode and receiveMode are compared with decoded constants at the end of initializeLogic
	 * to decide whether confirmButton and sendButton stay visible.
	 */
	String sendMode = "";
	String receiveMode = "";
	String paymentType = "";
	private ArrayList<String> accountNames = new ArrayList<>();
	private ArrayList<String> currencyNames = new ArrayList<>();
	ArrayList<HashMap<String, Object>> historyList = new ArrayList<>();
	Intent intent = new Intent();
	SharedPreferences preferences;
	AlertDialog.Builder saveDialog;
	AlertDialog.Builder submitDialog;
	/**
	 * This builder is reused for both notices in initializeLogic; each use sets the title, message
	 * and button again before create.
	 */
	AlertDialog.Builder alertDialogBuilder;
	private RequestParams requestParams;
	AlertDialog.Builder errorDialogBuilder;
	DatabaseReference usersRef = database.getReference(StringDecoder.decode(""));
	DatabaseReference requestsRef = database.getReference(StringDecoder.decode(""));
	/**
	 * The listeners are kept in fields so onDestroy can remove the same instances that initialize
	 * added.
	 */
	private ChildEventListener walletListener;
	private ChildEventListener transactionListener;
	/**
	 * Calendar.getInstance reads the current time once, when the activity object is constructed.
	 */
	Calendar calendar = Calendar.getInstance();
	private ChildEventListener settingsListener;
	private DatabaseReference settingsRef = database.getReference(StringDecoder.decode(""));
	private ResponseCallback walletCallback;
	
	/**
	 * setContentView must come before initialize, whose findViewById calls need the inflated
	 * layout. initializeLogic runs last because it uses the views, adapters and callback set up
	 * there.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_wallet);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Each listener is removed from the reference it was added to in initialize, so database
	 * events stop reaching this destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		usersRef.removeEventListener(walletListener);
		requestsRef.removeEventListener(transactionListener);
		settingsRef.removeEventListener(settingsListener);
	}
	
	
	/**
	 * Several fields are bound to ids with other names, such as walletText to amountText,
	 * contentGrid to transactionList, withdrawButton to copyButton and paymentAmountInput to
	 * memoInput. When tracing a view, search the layout by id, not by field name.
	 */
	private void initialize(Bundle _savedInstanceState) {
		appBar = findViewById(R.id.appBar);
		coordinatorLayout = findViewById(R.id.coordinatorLayout);
		toolbar = findViewById(R.id.toolbar);
		// getSupportActionBar returns this toolbar only after setSupportActionBar, so the two
		// calls below depend on this order.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new WalletBackClickListener(this));
		leftLayout = findViewById(R.id.leftLayout);
		rightLayout = findViewById(R.id.rightLayout);
		tabLayout = findViewById(R.id.tabLayout);
		topLayout = findViewById(R.id.topLayout);
		bottomLayout = findViewById(R.id.bottomLayout);
		middleLayout = findViewById(R.id.middleLayout);
		footerLayout = findViewById(R.id.footerLayout);
		titleValue = findViewById(R.id.titleValue);
		balanceLayout = findViewById(R.id.balanceLayout);
		rateLayout = findViewById(R.id.rateLayout);
		walletText = findViewById(R.id.amountText);
		titleText = findViewById(R.id.titleText);
		summaryText = findViewById(R.id.subtitleText);
		headerText = findViewById(R.id.headerText);
		contentGrid = findViewById(R.id.transactionList);
		placeholderPanel = findViewById(R.id.emptyStateLayout);
		mainPanel = findViewById(R.id.contentLayout);
		cardLayout = findViewById(R.id.cardLayout);
		totalText = findViewById(R.id.totalText);
		categorySpinner = findViewById(R.id.currencySpinner);
		sendLayout = findViewById(R.id.sendLayout);
		receiveLayout = findViewById(R.id.receiveLayout);
		feeText = findViewById(R.id.feeText);
		sendButton = findViewById(R.id.sendButton);
		addressText = findViewById(R.id.addressText);
		balanceText = findViewById(R.id.balanceText);
		qrImage = findViewById(R.id.qrImage);
		amountInput = findViewById(R.id.amountInput);
		rateText = findViewById(R.id.rateText);
		accountInput = findViewById(R.id.noteInput);
		withdrawButton = findViewById(R.id.copyButton);
		headerLayout = findViewById(R.id.headerLayout);
		paymentTypeSpinner = findViewById(R.id.accountSpinner);
		accountLayout = findViewById(R.id.accountLayout);
		paymentAccountInput = findViewById(R.id.addressInput);
		confirmButton = findViewById(R.id.confirmButton);
		detailLayout = findViewById(R.id.detailLayout);
		detailText = findViewById(R.id.detailText);
		detailImage = findViewById(R.id.detailImage);
		addressValue = findViewById(R.id.addressValue);
		shareImage = findViewById(R.id.shareImage);
		hashValue = findViewById(R.id.hashValue);
		copyImage = findViewById(R.id.copyImage);
		statusValue = findViewById(R.id.statusValue);
		statusText = findViewById(R.id.statusText);
		paymentAmountInput = findViewById(R.id.memoInput);
		// MODE_PRIVATE keeps the preferences file readable only by this app.
		preferences = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		saveDialog = new AlertDialog.Builder(this);
		submitDialog = new AlertDialog.Builder(this);
		alertDialogBuilder = new AlertDialog.Builder(this);
		requestParams = new RequestParams(this);
		errorDialogBuilder = new AlertDialog.Builder(this);
		
		tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
		
		categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener(this));
		
		// sendButton opens ConfirmSubmitListener and confirmButton opens SaveRecordClickListener;
		// the button names alone do not tell which flow each one starts.
		sendButton.setOnClickListener(new ConfirmSubmitListener(this));
		
		withdrawButton.setOnClickListener(new ViewLinkClickListener(this));
		
		paymentTypeSpinner.setOnItemSelectedListener(new PaymentTypeSpinnerListener(this));
		
		confirmButton.setOnClickListener(new SaveRecordClickListener(this));
		
		walletListener = new RecordChildListener(this);
		usersRef.addChildEventListener(walletListener);
		
		transactionListener = new HistoryChildListener(this);
		requestsRef.addChildEventListener(transactionListener);
		
		settingsListener = new WalletChildListener(this);
		settingsRef.addChildEventListener(settingsListener);
		
		// The callback must exist before initializeLogic passes it to requestParams.send.
		walletCallback = new WalletResponseCallback(this);
	}
	
	/**
	 * Runs only after initialize, so requestParams and walletCallback are ready. The view setup
	 * after the request does not wait in this method for its response.
	 */
	private void initializeLogic() {
		// The response is delivered to walletCallback
		requestParams.send(StringDecoder.decode(""), StringDecoder.decode(""), "", walletCallback);
		
		setTitle(StringDecoder.decode(""));
		// Lets the user select and copy the address, hash and status values.
		addressValue.setTextIsSelectable(true);
		hashValue.setTextIsSelectable(true);
		statusValue.setTextIsSelectable(true);
		
		// Style tabs
		tabLayout.setBackgroundColor(0xFFF9A825);
		// TabSelectionListener is already registered, and TabLayout selects the first tab added
		// when none is selected, so the listener can fire here.
		tabLayout.addTab(tabLayout.newTab().setText(StringDecoder.decode("")));
		tabLayout.addTab(tabLayout.newTab().setText(StringDecoder.decode("")));
		tabLayout.addTab(tabLayout.newTab().setText(StringDecoder.decode("")));
		
		// Starting state: the content panel is shown, and the empty-state panel and transaction
		// list are hidden.
		mainPanel.setVisibility(View.VISIBLE);
		placeholderPanel.setVisibility(View.GONE);
		contentGrid.setVisibility(View.GONE);
		
		// List order fixes the positions 0 to 3 that the payment type spinner reports on
		// selection.
		accountNames.add(StringDecoder.decode(""));
		accountNames.add(StringDecoder.decode(""));
		accountNames.add(StringDecoder.decode(""));
		accountNames.add(StringDecoder.decode(""));
		// The adapter wraps accountNames itself, so later changes to that list need
		// notifyDataSetChanged before they appear.
		paymentTypeSpinner.setAdapter(new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, accountNames));
		((ArrayAdapter<?>)paymentTypeSpinner.getAdapter()).notifyDataSetChanged();
		// The same pattern applies to categorySpinner, whose view id is currencySpinner; its four
		// entries give positions 0 to 3.
		currencyNames.add(StringDecoder.decode(""));
		currencyNames.add(StringDecoder.decode(""));
		currencyNames.add(StringDecoder.decode(""));
		currencyNames.add(StringDecoder.decode(""));
		categorySpinner.setAdapter(new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, currencyNames));
		((ArrayAdapter<?>)categorySpinner.getAdapter()).notifyDataSetChanged();
		
		// Tab colors
		tabLayout.setTabTextColors(0xFFFFFFFF, 0xFF000000);
		// The ripple color list has a single entry, keyed to the pressed state.
		tabLayout.setTabRippleColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}}, new int[]{0xFFF9A825}));
		tabLayout.setSelectedTabIndicatorColor(0xFF000000);
		
		// Apply custom drawables
		balanceLayout.setBackground(new WalletBorderDrawable(this).applyStyle(
			10, 5, 0xFFFFFFFF, 0xFFFFFFFF));
		
		rateLayout.setBackground(new WalletBadgeDrawable(this).applyStyle(
			10, 5, 0xFFFFFFFF, 0xFFFFFFFF));
		// From here on, each input panel gets the same four arguments (10, 4, blue 0xFF2196F3 and
		// white), each through its own drawable class.
		accountLayout.setBackground(new WalletCardDrawable(this).applyStyle(
			10, 4, 0xFF2196F3, 0xFFFFFFFF));
		
		paymentAccountInput.setBackground(new WalletPanelDrawable(this).applyStyle(
			10, 4, 0xFF2196F3, 0xFFFFFFFF));
		
		paymentTypeSpinner.setBackground(new WalletTagDrawable(this).applyStyle(
			10, 4, 0xFF2196F3, 0xFFFFFFFF));
		
		categorySpinner.setBackground(new WalletPillDrawable(this).applyStyle(
			10, 4, 0xFF2196F3, 0xFFFFFFFF));
		
		sendLayout.setBackground(new WalletRingDrawable(this).applyStyle(
			10, 4, 0xFF2196F3, 0xFFFFFFFF));
		
		// receiveLayout uses RoundedStrokeDrawable.configure rather than applyStyle, with the same
		// four arguments as the panels above.
		receiveLayout.setBackground(new RoundedStrokeDrawable(this).configure(
			10, 4, 0xFF2196F3, 0xFFFFFFFF));
		
		// cardLayout takes a two-argument configure and then a 15-pixel elevation, so it draws a
		// shadow.
		cardLayout.setBackground(new RoundedDrawable(this).configure(
			20, 0xFFFFFFFF));
		cardLayout.setElevation(15f);
		
		// When sendMode matches, show a notice and hide the confirm button
		if (sendMode.equals(StringDecoder.decode(""))) {
			// Non-cancelable: back presses and outside touches do not close the dialog; only the
			// positive button does, and its handler is EmptyDialogListener.
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.setTitle(StringDecoder.decode(""));
			alertDialogBuilder.setMessage(StringDecoder.decode(""));
			alertDialogBuilder.setPositiveButton(StringDecoder.decode(""), new EmptyDialogListener(this));
			alertDialogBuilder.create().show();
			// show does not block, so confirmButton is hidden at once while the notice is still
			// open.
			confirmButton.setVisibility(View.GONE);
		}
		else {
			confirmButton.setVisibility(View.VISIBLE);
		}
		// When receiveMode matches, show a notice and hide the send button
		if (receiveMode.equals(StringDecoder.decode(""))) {
			// If both conditions hold, two dialogs open. The builder gets new text here, and the
			// first dialog keeps its own because it was already created.
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.setTitle(StringDecoder.decode(""));
			alertDialogBuilder.setMessage(StringDecoder.decode(""));
			alertDialogBuilder.setPositiveButton(StringDecoder.decode(""), new EmptyDialogListener2(this));
			alertDialogBuilder.create().show();
			// Mirrors the branch above, hiding sendButton instead.
			sendButton.setVisibility(View.GONE);
		}
		else {
			sendButton.setVisibility(View.VISIBLE);
		}
	}
	
	
}
