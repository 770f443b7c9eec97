/*
 * Watches two database nodes with separate child listeners, each built with this activity, and
 * shows a styled card. initialize binds the header, card, scroll and text views and a private
 * preference file, then attaches ParticipateChildListener and ParticipateStatusListener. onDestroy
 * detaches each listener from the reference it was added to. initializeLogic only styles the card.
 */
package com.garsarix;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class ParticipateActivity extends AppCompatActivity {
	
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	
	private LinearLayout headerCard;
	private LinearLayout cardView;
	private TextView titleText;
	TextView nameText;
	private ScrollView scrollView;
	private LinearLayout footerCard;
	TextView statusText;
	
	private SharedPreferences preferences;
	private ArrayList<HashMap<String, Object>> participantItems = new ArrayList<>();
	
	
	private DatabaseReference participantReference = database.getReference(StringDecoder.decode(""));
	private ChildEventListener firstListener;
	/**
	 * A second reference with its own listener; each listener has to be removed from the same
	 * reference it was registered on.
	 */
	private DatabaseReference entryReference = database.getReference(StringDecoder.decode(""));
	private ChildEventListener secondListener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(2131427436);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both listeners are removed, so events from neither node arrive after the activity is
		// destroyed.
		participantReference.removeEventListener(firstListener);
		entryReference.removeEventListener(secondListener);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		headerCard = findViewById(2131231062);
		cardView = findViewById(2131231073);
		scrollView = findViewById(2131231455);
		titleText = findViewById(2131231381);
		nameText = findViewById(2131231391);
		footerCard = findViewById(2131231083);
		statusText = findViewById(2131231370);
		preferences = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		
		firstListener = new ParticipateChildListener(this);
		participantReference.addChildEventListener(firstListener);
		
		secondListener = new ParticipateStatusListener(this);
		entryReference.addChildEventListener(secondListener);
	}
	
	private void initializeLogic() {
		styleCard();
	}
	
	/**
	 * Uses the same applyStyle(20, 2, blue border, white fill) pattern as the login cards, with
	 * elevation 10 for a lighter shadow.
	 */
	public void styleCard() {
		// Rounded card background with blue border, plus elevation
		cardView.setBackground(new ParticipateCardBackground(this).applyStyle(20, 2, 0xFF2196F3, 0xFFFFFFFF));
		cardView.setElevation(10);
	}
	
}
