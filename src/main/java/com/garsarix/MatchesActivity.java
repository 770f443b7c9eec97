/*
 * Shows match lists under three tabs. onCreate binds three ListViews, a TabLayout, two preference
 * files and the dialog builders, then attaches a tab listener and a database child listener.
 * initializeLogic reads the user id from sessionPreferences and shows a modal loading dialog. It
 * hides listOne, titles the screen from an intent extra, and schedules two one-shot tasks at 1000
 * ms and 2000 ms. When an intent extra equals a fixed value, it also shows a dialog titled from
 * the intent.
 */
package com.garsarix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecoder;

public class MatchesActivity extends AppCompatActivity {
	
	private Timer timer = new Timer();
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	private String selectedTab = "";
	private double scoreOne = 0;
	private double scoreTwo = 0;
	private LinearLayout headerCard;
	private TabLayout tabLayout;
	
	private SharedPreferences preferences;
	RequestParams requestParams;
	AlertDialog.Builder alertBuilder;
	double matchIndex = 0;
	String currentUserId = "";
	ListView listOne;
	ListView listTwo;
	ListView listThree;
	ArrayList<HashMap<String, Object>> matchItems = new ArrayList<>();
	
	TimerTask showListTask;
	TimerTask delayTask;
	private SharedPreferences sessionPreferences;
	AlertDialog.Builder infoDialogBuilder;
	ProgressDialog loadingDialog;
	private AlertDialog.Builder errorDialogBuilder;
	
	Intent launchIntent = new Intent();
	private DatabaseReference matchReference = database.getReference(StringDecoder.decode(""));
	/**
	 * Stored so that onDestroy can detach this exact instance from matchReference.
	 */
	private ChildEventListener childListener;
	
	ResponseCallback requestCallback;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(2131427382);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the child listener is detached here; database events stop reaching this activity
		// after this point.
		matchReference.removeEventListener(childListener);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		headerCard = findViewById(2131231062);
		tabLayout = findViewById(2131231335);
		listOne = findViewById(2131231110);
		listTwo = findViewById(2131230739);
		listThree = findViewById(2131231111);
		preferences = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		requestParams = new RequestParams(this);
		alertBuilder = new AlertDialog.Builder(this);
		sessionPreferences = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		infoDialogBuilder = new AlertDialog.Builder(this);
		errorDialogBuilder = new AlertDialog.Builder(this);
		
		tabLayout.addOnTabSelectedListener(new MatchesTabListener(this));
		
		childListener = new MatchesChildListener(this);
		matchReference.addChildEventListener(childListener);
		
		requestCallback = new MatchesErrorCallback(this);
	}
	
	private void initializeLogic() {
		// Falls back to "" when the key has never been stored.
		currentUserId = sessionPreferences.getString(StringDecoder.decode(""), "");
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage(StringDecoder.decode(""));
		loadingDialog.setCancelable(false);
		// Not cancelable, so this dialog stays on screen until code dismisses it.
		loadingDialog.show();
		listOne.setVisibility(View.GONE);
		setTitle(getIntent().getStringExtra(StringDecoder.decode("")));
		
		showListTask = new MatchesTimerTask(this);
		// Both delays are counted from this moment, so the two tasks run about 1 s and 2 s after
		// start, each once, on the timer's thread.
		timer.schedule(showListTask, 1000);
		
		delayTask = new MatchesTimeoutTask(this);
		timer.schedule(delayTask, 2000);
		// Add three tabs
		tabLayout.addTab(tabLayout.newTab().setText(StringDecoder.decode("")));
		tabLayout.addTab(tabLayout.newTab().setText(StringDecoder.decode("")));
		tabLayout.addTab(tabLayout.newTab().setText(StringDecoder.decode("")));
		// Set tab text colors (unselected vs selected)
		tabLayout.setTabTextColors(0xFFFFFFFF, 0xFFFFFFFF);
		// Set selected tab indicator color
		tabLayout.setSelectedTabIndicatorColor(0xFFFFFFFF);
		// Apply solid colored background
		tabLayout.setBackground(new MatchesTabBackground(this).applyStyle(0, 0xFFF9A825));
		
		// Calling equals on getStringExtra requires the launching intent to carry this extra,
		// because getStringExtra returns null when it is absent.
		if (getIntent().getStringExtra(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
			errorDialogBuilder.setTitle(getIntent().getStringExtra(StringDecoder.decode("")));
			errorDialogBuilder.setMessage(StringDecoder.decode(""));
			// The positive button's handler is a DismissListener built with this activity.
			errorDialogBuilder.setPositiveButton(StringDecoder.decode(""), new DismissListener(this));
			errorDialogBuilder.create().show();
		}
	}
	
}
