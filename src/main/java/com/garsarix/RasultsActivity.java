/*
 * Shows a results screen. onCreate inflates the layout and calls initialize, which binds the
 * views, puts a click listener on the action text and registers a child listener on a database
 * reference. setupContent then styles three cards and fills five texts from intent extras.
 * onDestroy detaches the same listener from the same reference, so initialize must have run before
 * the activity is destroyed. Field initializers run in textual order before onCreate, so database
 * is set before resultsReference is built from it, even though the reference is declared at the
 * bottom.
 */
package com.garsarix;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class RasultsActivity extends AppCompatActivity {
	
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	
	private LinearLayout topLayout;
	private LinearLayout firstCard;
	private LinearLayout secondCard;
	private LinearLayout thirdCard;
	private TextView titleText;
	private TextView subtitleText;
	private LinearLayout detailLayout;
	private LinearLayout footerLayout;
	private TextView actionText;
	private TextView infoTextOne;
	private TextView fieldTextOne;
	private TextView detailTextOne;
	private TextView detailTextTwo;
	private TextView detailTextThree;
	private TextView statusText;
	private LinearLayout listContainer;
	private TextView optionTextOne;
	private TextView optionTextTwo;
	private TextView optionTextThree;
	private TextView optionTextFour;
	
	
	/**
	 * Left package-private, along with resultItems and dialogBuilder, so other classes in this
	 * package can reach them, such as the listener objects that are handed this activity.
	 */
	ListView resultsList;
	
	ArrayList<HashMap<String, Object>> resultItems = new ArrayList<>();
	
	AlertDialog.Builder dialogBuilder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rasults);
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		
		setupContent();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		resultsReference.removeEventListener(childListener);
	}
	
	private void initialize(Bundle savedInstanceState) {
		topLayout = findViewById(R.id.linear1);
		firstCard = findViewById(R.id.linear2);
		secondCard = findViewById(R.id.linear3);
		thirdCard = findViewById(R.id.linear4);
		titleText = findViewById(R.id.textview1);
		subtitleText = findViewById(R.id.textview2);
		detailLayout = findViewById(R.id.linear9);
		footerLayout = findViewById(R.id.linear6);
		actionText = findViewById(R.id.textview7);
		infoTextOne = findViewById(R.id.textview3);
		fieldTextOne = findViewById(R.id.textview4);
		detailTextOne = findViewById(R.id.textview9);
		detailTextTwo = findViewById(R.id.textview10);
		detailTextThree = findViewById(R.id.textview8);
		statusText = findViewById(R.id.textview5);
		listContainer = findViewById(R.id.linear5);
		resultsList = findViewById(R.id.listview1);
		optionTextOne = findViewById(R.id.textview17);
		optionTextTwo = findViewById(R.id.textview18);
		optionTextThree = findViewById(R.id.textview19);
		optionTextFour = findViewById(R.id.textview20);
		dialogBuilder = new AlertDialog.Builder(this);
		
		actionText.setOnClickListener(new ResultsInfoDialogClick(this));
		
		// The listener is stored in a field before it is added so that onDestroy can remove that
		// exact instance. Removing a different instance would leave callbacks arriving after the
		// activity is gone.
		childListener = new ResultsChildListener(this);
		resultsReference.addChildEventListener(childListener);
	}
	
	private void setupContent() {
		// Each card gets its own background helper built with 10 and opaque white. setElevation
		// takes pixels, so 10f gives the same physical shadow only at density 1.
		firstCard.setBackground(new ResultsTagBackground(this).withRadiusAndColor(10, 0xFFFFFFFF));
		secondCard.setBackground(new ResultsBadgeBackground(this).withRadiusAndColor(10, 0xFFFFFFFF));
		thirdCard.setBackground(new ResultsPillBackground(this).withRadiusAndColor(10, 0xFFFFFFFF));
		
		firstCard.setElevation(10f);
		secondCard.setElevation(10f);
		thirdCard.setElevation(10f);
		
		titleText.setText(getIntent().getStringExtra(StringDecoder.decode("")));
		
		// Each of these lines appends an intent extra to a decoded prefix. String.concat throws
		// NullPointerException on a null argument, so the launching intent must carry every one of
		// these extras.
		subtitleText.setText(StringDecoder.decode("").concat(getIntent().getStringExtra(StringDecoder.decode(""))));
		
		detailTextOne.setText(StringDecoder.decode("").concat(getIntent().getStringExtra(StringDecoder.decode(""))));
		detailTextTwo.setText(StringDecoder.decode("").concat(getIntent().getStringExtra(StringDecoder.decode(""))));
		detailTextThree.setText(StringDecoder.decode("").concat(getIntent().getStringExtra(StringDecoder.decode(""))));
	}
	
	
	private ChildEventListener childListener;
	
	/**
	 * Declared after database on purpose: initializers run top to bottom, so database is already
	 * non-null when getReference runs here.
	 */
	DatabaseReference resultsReference = database.getReference(StringDecoder.decode(""));
}
