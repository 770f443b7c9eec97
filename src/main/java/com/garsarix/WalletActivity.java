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
	TextView amountText;
	private TextView titleText;
	TextView subtitleText;
	private TextView headerText;
	ListView transactionList;
	LinearLayout emptyStateLayout;
	LinearLayout contentLayout;
	private LinearLayout cardLayout;
	private TextView totalText;
	Spinner currencySpinner;
	private LinearLayout sendLayout;
	private LinearLayout receiveLayout;
	private TextView feeText;
	Button sendButton;
	TextView addressText;
	private TextView balanceText;
	private ImageView qrImage;
	EditText amountInput;
	private TextView rateText;
	EditText noteInput;
	private Button copyButton;
	private LinearLayout headerLayout;
	Spinner accountSpinner;
	private LinearLayout accountLayout;
	EditText addressInput;
	Button confirmButton;
	private LinearLayout detailLayout;
	private TextView detailText;
	private ImageView detailImage;
	TextView addressValue;
	private ImageView shareImage;
	TextView hashValue;
	private ImageView copyImage;
	TextView statusValue;
	private TextView statusText;
	EditText memoInput;
	
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	
	String userId = "";
	HashMap<String, Object> walletData = new HashMap<>();
	String balanceValue = "";
	double rateValue = 0;
	String currencyCode = "";
	double feeValue = 0;
	String sendMode = "";
	String receiveMode = "";
	String addressValueText = "";
	private ArrayList<String> accountNames = new ArrayList<>();
	private ArrayList<String> currencyNames = new ArrayList<>();
	ArrayList<HashMap<String, Object>> transactions = new ArrayList<>();
	Intent intent = new Intent();
	SharedPreferences preferences;
	AlertDialog.Builder balanceDialogBuilder;
	AlertDialog.Builder sendDialogBuilder;
	AlertDialog.Builder alertDialogBuilder;
	private RequestParams tabHelper;
	AlertDialog.Builder errorDialogBuilder;
	DatabaseReference walletRef = database.getReference(StringDecoder.decode(""));
	DatabaseReference settingsRef = database.getReference(StringDecoder.decode(""));
	private ChildEventListener walletListener;
	private ChildEventListener transactionListener;
	Calendar calendar = Calendar.getInstance();
	private ChildEventListener settingsListener;
	private DatabaseReference transactionsRef = database.getReference(StringDecoder.decode(""));
	private ResponseCallback walletCallback;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_wallet);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	
	private void initialize(Bundle _savedInstanceState) {
		appBar = findViewById(R.id.appBar);
		coordinatorLayout = findViewById(R.id.coordinatorLayout);
		toolbar = findViewById(R.id.toolbar);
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
		amountText = findViewById(R.id.amountText);
		titleText = findViewById(R.id.titleText);
		subtitleText = findViewById(R.id.subtitleText);
		headerText = findViewById(R.id.headerText);
		transactionList = findViewById(R.id.transactionList);
		emptyStateLayout = findViewById(R.id.emptyStateLayout);
		contentLayout = findViewById(R.id.contentLayout);
		cardLayout = findViewById(R.id.cardLayout);
		totalText = findViewById(R.id.totalText);
		currencySpinner = findViewById(R.id.currencySpinner);
		sendLayout = findViewById(R.id.sendLayout);
		receiveLayout = findViewById(R.id.receiveLayout);
		feeText = findViewById(R.id.feeText);
		sendButton = findViewById(R.id.sendButton);
		addressText = findViewById(R.id.addressText);
		balanceText = findViewById(R.id.balanceText);
		qrImage = findViewById(R.id.qrImage);
		amountInput = findViewById(R.id.amountInput);
		rateText = findViewById(R.id.rateText);
		noteInput = findViewById(R.id.noteInput);
		copyButton = findViewById(R.id.copyButton);
		headerLayout = findViewById(R.id.headerLayout);
		accountSpinner = findViewById(R.id.accountSpinner);
		accountLayout = findViewById(R.id.accountLayout);
		addressInput = findViewById(R.id.addressInput);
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
		memoInput = findViewById(R.id.memoInput);
		preferences = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		balanceDialogBuilder = new AlertDialog.Builder(this);
		sendDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder = new AlertDialog.Builder(this);
		tabHelper = new RequestParams(this);
		errorDialogBuilder = new AlertDialog.Builder(this);
		
		tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
		
		currencySpinner.setOnItemSelectedListener(new CategorySpinnerListener(this));
		
		sendButton.setOnClickListener(new ConfirmSubmitListener(this));
		
		copyButton.setOnClickListener(new ViewLinkClickListener(this));
		
		accountSpinner.setOnItemSelectedListener(new PaymentTypeSpinnerListener(this));
		
		confirmButton.setOnClickListener(new SaveRecordClickListener(this));
		
		walletListener = new RecordChildListener(this);
		walletRef.addChildEventListener(walletListener);
		
		transactionListener = new HistoryChildListener(this);
		settingsRef.addChildEventListener(transactionListener);
		
		settingsListener = new WalletChildListener(this);
		transactionsRef.addChildEventListener(settingsListener);
		
		walletCallback = new WalletResponseCallback(this);
	}
	
	private void initializeLogic() {
		// The response is delivered to walletCallback
		tabHelper.send(StringDecoder.decode(""), StringDecoder.decode(""), "", walletCallback);
		
		setTitle(StringDecoder.decode(""));
		addressValue.setTextIsSelectable(true);
		hashValue.setTextIsSelectable(true);
		statusValue.setTextIsSelectable(true);
		
		// Style tabs
		tabLayout.setBackgroundColor(0xFFF9A825);
		tabLayout.addTab(tabLayout.newTab().setText(StringDecoder.decode("")));
		tabLayout.addTab(tabLayout.newTab().setText(StringDecoder.decode("")));
		tabLayout.addTab(tabLayout.newTab().setText(StringDecoder.decode("")));
		
		contentLayout.setVisibility(View.VISIBLE);
		emptyStateLayout.setVisibility(View.GONE);
		transactionList.setVisibility(View.GONE);
		
		accountNames.add(StringDecoder.decode(""));
		accountNames.add(StringDecoder.decode(""));
		accountNames.add(StringDecoder.decode(""));
		accountNames.add(StringDecoder.decode(""));
		accountSpinner.setAdapter(new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, accountNames));
		((ArrayAdapter<?>)accountSpinner.getAdapter()).notifyDataSetChanged();
		currencyNames.add(StringDecoder.decode(""));
		currencyNames.add(StringDecoder.decode(""));
		currencyNames.add(StringDecoder.decode(""));
		currencyNames.add(StringDecoder.decode(""));
		currencySpinner.setAdapter(new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, currencyNames));
		((ArrayAdapter<?>)currencySpinner.getAdapter()).notifyDataSetChanged();
		
		// Tab colors
		tabLayout.setTabTextColors(0xFFFFFFFF, 0xFF000000);
		tabLayout.setTabRippleColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}}, new int[]{0xFFF9A825}));
		tabLayout.setSelectedTabIndicatorColor(0xFF000000);
		
		// Apply custom drawables
		balanceLayout.setBackground(new WalletBorderDrawable(this).applyStyle(
			10, 5, 0xFFFFFFFF, 0xFFFFFFFF));
		
		rateLayout.setBackground(new WalletBadgeDrawable(this).applyStyle(
			10, 5, 0xFFFFFFFF, 0xFFFFFFFF));
		accountLayout.setBackground(new WalletCardDrawable(this).applyStyle(
			10, 4, 0xFF2196F3, 0xFFFFFFFF));
		
		addressInput.setBackground(new WalletPanelDrawable(this).applyStyle(
			10, 4, 0xFF2196F3, 0xFFFFFFFF));
		
		accountSpinner.setBackground(new WalletTagDrawable(this).applyStyle(
			10, 4, 0xFF2196F3, 0xFFFFFFFF));
		
		currencySpinner.setBackground(new WalletPillDrawable(this).applyStyle(
			10, 4, 0xFF2196F3, 0xFFFFFFFF));
		
		sendLayout.setBackground(new WalletRingDrawable(this).applyStyle(
			10, 4, 0xFF2196F3, 0xFFFFFFFF));
		
		receiveLayout.setBackground(new RoundedStrokeDrawable(this).configure(
			10, 4, 0xFF2196F3, 0xFFFFFFFF));
		
		cardLayout.setBackground(new RoundedDrawable(this).configure(
			20, 0xFFFFFFFF));
		cardLayout.setElevation(15f);
		
		// When sendMode matches, show a notice and hide the confirm button
		if (sendMode.equals(StringDecoder.decode(""))) {
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.setTitle(StringDecoder.decode(""));
			alertDialogBuilder.setMessage(StringDecoder.decode(""));
			alertDialogBuilder.setPositiveButton(StringDecoder.decode(""), new EmptyDialogListener(this));
			alertDialogBuilder.create().show();
			confirmButton.setVisibility(View.GONE);
		}
		else {
			confirmButton.setVisibility(View.VISIBLE);
		}
		// When receiveMode matches, show a notice and hide the send button
		if (receiveMode.equals(StringDecoder.decode(""))) {
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.setTitle(StringDecoder.decode(""));
			alertDialogBuilder.setMessage(StringDecoder.decode(""));
			alertDialogBuilder.setPositiveButton(StringDecoder.decode(""), new EmptyDialogListener2(this));
			alertDialogBuilder.create().show();
			sendButton.setVisibility(View.GONE);
		}
		else {
			sendButton.setVisibility(View.VISIBLE);
		}
	}
	
	
}
