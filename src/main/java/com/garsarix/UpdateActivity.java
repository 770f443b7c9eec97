/*
 * Shows an update prompt. initialize binds the views, opens the preferences file and attaches a
 * click listener to the update button. styleUi sets the title and message from stored preference
 * values, gives the button a rounded gradient ripple and recolors the status bar. Back closes the
 * whole task instead of returning to earlier screens.
 */
package com.garsarix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;

import unnamed.StringDecoder;

public class UpdateActivity extends AppCompatActivity {
	
	
	private LinearLayout contentLayout;
	private ImageView iconView;
	private TextView titleText;
	private TextView versionText;
	private TextView messageText;
	private LinearLayout updateButtonLayout;
	private ImageView closeIcon;
	private TextView updateButtonText;
	
	
	private SharedPreferences preferences;
	
	String updateUrl = "";
	
	private HashMap<String, Object> dataMap = new HashMap<>();
	
	Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update);
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		
		styleUi();
	}
	
	private void initialize(Bundle savedInstanceState) {
		contentLayout = findViewById(R.id.linear1);
		iconView = findViewById(R.id.imageview3);
		titleText = findViewById(R.id.textview3);
		// Two views here are looked up by numeric id. The numbers must match ids in the update
		// layout, or findViewById returns null.
		versionText = findViewById(2131231381);
		messageText = findViewById(R.id.textview11);
		updateButtonLayout = findViewById(R.id.linear21);
		closeIcon = findViewById(R.id.imageview1);
		updateButtonText = findViewById(2131231370);
		// Must be opened before styleUi, which reads three values from it. Each value defaults to
		// an empty string when its key is absent.
		preferences = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		
		updateButtonLayout.setOnClickListener(new OpenLinkClickListener(this));
	}
	
	private void styleUi() {
		setTitle(StringDecoder.decode(""));
		// The ripple background and the density-based elevation set further down replace this
		// background and elevation.
		updateButtonLayout.setBackground(new UpdateFillDrawable(this).applyStyle(20, 4, 0xFF64B5F6, 0xFF3F51B5));
		updateButtonLayout.setElevation(20f);
		updateUrl = preferences.getString(StringDecoder.decode(""), "");
		messageText.setText(preferences.getString(StringDecoder.decode(""), ""));
		titleText.setText(StringDecoder.decode("").concat(preferences.getString(StringDecoder.decode(""), "")));
		new GradientDrawable();
		// density is kept as a float (not truncated) before scaling
		float density = getApplicationContext().getResources().getDisplayMetrics().density;
		GradientDrawable buttonGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xFFFFEB3B, 0xFFF9A825 });
		// Radius and elevation are in pixels, so scaling by density gives 360 dp and 2 dp. At
		// density 2.0 that is 720 px and 4 px, far more than half the button height, so the ends
		// come out fully round.
		buttonGradient.setCornerRadius(density * 360);
		updateButtonLayout.setElevation(density * 2);
		// The single empty state set matches every state, so the ripple always uses the same
		// yellow. No mask layer is passed.
		RippleDrawable buttonRipple = new RippleDrawable(new ColorStateList(
			new int[][] {new int[] {}},
			new int[] {0xFFFFEB3B}), buttonGradient, null);
		updateButtonLayout.setBackground(buttonRipple);
		updateButtonLayout.setClickable(true);
		
		Window window = this.getWindow();
		// The translucent flag is cleared and system bar backgrounds are enabled because
		// setStatusBarColor has no effect without both. parseColor throws IllegalArgumentException
		// on a string it cannot parse.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.parseColor(StringDecoder.decode("")));
	}
	
	@Override
	public void onBackPressed() {
		// finishAffinity closes this activity and the ones below it in the task with the same
		// affinity, so Back does not reveal the previous screen.
		finishAffinity();
	}
}
