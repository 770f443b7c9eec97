/*
 * Shows a splash screen. onCreate binds the views, the preferences, FirebaseAuth and a set of
 * completion listeners, then attaches a child listener to a database node. initializeLogic
 * schedules a MainTimerTask to run once after 4000 ms and gives three texts typefaces loaded from
 * assets. onDestroy cancels the timer, so a splash closed early never runs the pending task, and
 * it also detaches the child listener.
 */
package com.garsarix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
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

import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecoder;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * java.util.Timer runs its tasks on its own background thread, not on the UI thread.
	 */
	private Timer timer = new Timer();
	TimerTask splashTask;
	/**
	 * A MainVersionCallback built in initialize with this activity.
	 */
	ResponseCallback navigator;
	
	private LinearLayout topCard;
	private LinearLayout bottomCard;
	private ImageView logoImage;
	private ShimmerTextView titleShimmer;
	private ShimmerTextView subtitleShimmer;
	private ImageView iconImage;
	private TextView footerText;
	
	Intent launchIntent = new Intent();
	private FirebaseDatabase database = FirebaseDatabase.getInstance();
	String userId = "";
	private DatabaseReference settingsReference = database.getReference(StringDecoder.decode(""));
	/**
	 * Kept so that onDestroy removes the same listener instance that initialize added.
	 */
	private ChildEventListener childListener;
	
	RequestParams requestParams;
	
	FirebaseAuth firebaseAuth;
	private OnCompleteListener<AuthResult> signInListener;
	private OnCompleteListener<AuthResult> registerListener;
	private OnCompleteListener<Void> resetListener;
	private OnCompleteListener<Void> verifyListener;
	private OnCompleteListener<Void> sendListener;
	private OnCompleteListener<Void> updateListener;
	private OnCompleteListener<Void> deleteListener;
	private OnCompleteListener<Void> saveListener;
	private OnCompleteListener<AuthResult> linkListener;
	private OnCompleteListener<AuthResult> unlinkListener;
	
	SharedPreferences preferences;
	AlertDialog.Builder alertBuilder;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// Must come before initialize, because the findViewById lookups there search this layout.
		setContentView(2131427381);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
		settingsReference.removeEventListener(childListener);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		topCard = findViewById(2131231073);
		bottomCard = findViewById(2131231083);
		logoImage = findViewById(2131231008);
		titleShimmer = findViewById(2131231370);
		subtitleShimmer = findViewById(2131231381);
		iconImage = findViewById(2131231017);
		footerText = findViewById(2131231391);
		alertBuilder = new AlertDialog.Builder(this);
		requestParams = new RequestParams(this);
		firebaseAuth = FirebaseAuth.getInstance();
		preferences = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		
		navigator = new MainVersionCallback(this);
		
		childListener = new MainSettingsListener(this);
		settingsReference.addChildEventListener(childListener);
		
		// These six Void listeners share the MainTaskListener type but are separate instances.
		verifyListener = new MainTaskListener(this);
		
		sendListener = new MainTaskListener(this);
		
		updateListener = new MainTaskListener(this);
		
		deleteListener = new MainTaskListener(this);
		
		linkListener = new MainLinkCompleteListener(this);
		
		saveListener = new MainTaskListener(this);
		
		unlinkListener = new MainUnlinkCompleteListener(this);
		
		signInListener = new MainSignInCompleteListener(this);
		
		registerListener = new MainRegisterCompleteListener(this);
		
		resetListener = new MainTaskListener(this);
	}
	
	/**
	 * Everything visible at start is set up by the single call below.
	 */
	private void initializeLogic() {
		// Splash screen: schedule the follow-up task and style the texts
		startSplashTimer();
	}
	
	/**
	 * Schedules the task before setting the typefaces, but the 4000 ms delay means it runs only
	 * after the typefaces are applied. createFromAsset throws a RuntimeException if the named font
	 * asset cannot be loaded, which would end onCreate before the texts are styled.
	 */
	private void startSplashTimer() {
		// Task run once the splash delay has passed
		splashTask = new MainTimerTask(this);
		// Schedule the task to run after 4000ms delay
		timer.schedule(splashTask, 4000);
		// Set custom typeface on title text
		titleShimmer.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		// Set custom typeface on subtitle text
		subtitleShimmer.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
		// Set custom typeface on footer text
		footerText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
	}
	
}
