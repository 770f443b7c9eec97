/*
 * Lists notifications from one database node. initialize installs the toolbar as the action bar,
 * with an up arrow whose clicks go to a BackClickListener, binds the ListView, and attaches a
 * NotificationsChildListener. onDestroy removes that listener again. initializeLogic makes row
 * selection invisible and sets the title.
 */
package com.garsarix;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class NotificationsActivity extends AppCompatActivity {
	
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	
	private AppBarLayout appBar;
	private CoordinatorLayout coordinatorLayout;
	private Toolbar toolbar;
	ListView notificationList;
	/**
	 * Both lists start empty and are package-private, so other classes in the package can fill
	 * them.
	 */
	ArrayList<String> notificationKeys = new ArrayList<>();
	ArrayList<HashMap<String, Object>> notificationItems = new ArrayList<>();
	
	
	private DatabaseReference notificationReference = database.getReference(StringDecoder.decode(""));
	/**
	 * Held so that onDestroy detaches the same instance that was added.
	 */
	private ChildEventListener childListener;
	
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(2131427435);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		notificationReference.removeEventListener(childListener);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		appBar = findViewById(2131230759);
		coordinatorLayout = findViewById(2131230760);
		
		toolbar = findViewById(2131230761);
		setSupportActionBar(toolbar);
		// getSupportActionBar returns the toolbar only because setSupportActionBar ran just
		// before; without that call it can be null here.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// Registered after setSupportActionBar, which is the order that keeps this navigation
		// handler on the toolbar.
		toolbar.setNavigationOnClickListener(new BackClickListener(this));
		
		notificationList = findViewById(2131231110);
		
		
		childListener = new NotificationsChildListener(this);
		notificationReference.addChildEventListener(childListener);
	}
	
	private void initializeLogic() {
		// A transparent selector removes the pressed and selected highlight from list rows.
		notificationList.setSelector(android.R.color.transparent);
		setTitle(StringDecoder.decode(""));
	}
	
}
