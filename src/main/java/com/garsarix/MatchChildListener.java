/*
 * Keeps the join screen of JoinMatchActivity in step with one child of a Firebase Realtime
 * Database list, chosen by a key passed in the activity's starting Intent. Each callback reads the
 * child as a HashMap<String, Object> through a GenericTypeIndicator subclass, skips children with
 * other keys, and writes straight into the activity's views and fields on the thread Firebase
 * calls it on. Adds and changes fill the screen from the map, then set the text, enabled state and
 * background of two buttons. A removal blanks the texts, resets the stored values and disables the
 * buttons. Moves are ignored, and a cancelled listener shows its error as a toast.
 */
package com.garsarix;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

import unnamed.StringDecoder;

class MatchChildListener implements ChildEventListener {

	/**
	 * The activity whose views, fields and Intent every callback reads and writes; the listener
	 * holds no other state, so all results live there.
	 */
	final JoinMatchActivity activity;

	MatchChildListener(JoinMatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
		// Type erasure keeps Firebase from recovering HashMap<String, Object> from a raw class, so
		// a GenericTypeIndicator subclass carries the full generic type to getValue.
		GenericTypeIndicator<HashMap<String, Object>> typeIndicator = new AddedValueType(this);
		String key = snapshot.getKey();
		// getValue yields null when the child holds no data, and the map values arrive as whatever
		// objects Firebase decoded, so every read below goes through toString first.
		HashMap<String, Object> value = snapshot.getValue(typeIndicator);
		// Only the child whose key equals the Intent extra updates the screen; if the extra is
		// absent, getStringExtra returns null, equals is false, and every child is ignored.
		if (key.equals(activity.getIntent().getStringExtra(StringDecoder.decode("")))) {
			// Glide loads the image from the URI string in the map asynchronously and binds it to
			// logoImage, tied to the application context rather than to the activity.
			Glide.with(activity.getApplicationContext()).load(Uri.parse(value.get(StringDecoder.decode("")).toString())).into(activity.logoImage);
			// Each field is read with get(...).toString(); a missing key returns null, toString
			// throws NullPointerException, and the views after that point stay unchanged.
			activity.headerText.setText(value.get(StringDecoder.decode("")).toString());
			activity.titleText.setText(value.get(StringDecoder.decode("")).toString());
			activity.subtitleText.setText(value.get(StringDecoder.decode("")).toString());
			activity.infoText.setText(value.get(StringDecoder.decode("")).toString());
			activity.priceText.setText(StringDecoder.decode("").concat(value.get(StringDecoder.decode("")).toString()));
			activity.detailText.setText(value.get(StringDecoder.decode("")).toString());
			activity.extraText.setText(value.get(StringDecoder.decode("")).toString());
			activity.totalText.setText(StringDecoder.decode("").concat(value.get(StringDecoder.decode("")).toString()));
			activity.statusText.setText(value.get(StringDecoder.decode("")).toString());
			activity.countText.setText(value.get(StringDecoder.decode("")).toString());
			// The difference of two numeric fields is computed as a double and cast to long, which
			// truncates toward zero: 10 and 3.5 give 6.5, shown as 6, while 2 and 4.7 give -2.7,
			// shown as -2. A non-numeric field throws NumberFormatException.
			activity.spotsLeftText.setText(String.valueOf((long) (Double.parseDouble(value.get(StringDecoder.decode("")).toString()) - Double.parseDouble(value.get(StringDecoder.decode("")).toString()))).concat(StringDecoder.decode("")));
			activity.percentText.setText(value.get(StringDecoder.decode("")).toString().concat(StringDecoder.decode("")));
			// One field decides how many of the three indicators are visible (one, two or all
			// three) and sets the matching stateText; if it matches none of the three strings,
			// stateText and the indicators keep their previous state.
			if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
				activity.stateText.setText(StringDecoder.decode(""));
				activity.indicatorOne.setVisibility(View.VISIBLE);
				activity.indicatorTwo.setVisibility(View.GONE);
				activity.indicatorThree.setVisibility(View.GONE);
			} else if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
				activity.stateText.setText(StringDecoder.decode(""));
				activity.indicatorOne.setVisibility(View.VISIBLE);
				activity.indicatorTwo.setVisibility(View.VISIBLE);
				activity.indicatorThree.setVisibility(View.GONE);
			} else if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
				activity.stateText.setText(StringDecoder.decode(""));
				activity.indicatorOne.setVisibility(View.VISIBLE);
				activity.indicatorTwo.setVisibility(View.VISIBLE);
				activity.indicatorThree.setVisibility(View.VISIBLE);
			}
			// The parsed and raw values are kept on the activity: each matching add or change
			// overwrites them, and onChildRemoved resets them to 0.0 and empty strings.
			activity.entryFee = Double.parseDouble(value.get(StringDecoder.decode("")).toString());
			activity.roomCode = value.get(StringDecoder.decode("")).toString();
			activity.playerNames = value.get(StringDecoder.decode("")).toString();
			activity.playerCount = Double.parseDouble(value.get(StringDecoder.decode("")).toString());
			// This test runs first and wins: if the map has a key equal to the stored preference
			// string, both buttons are disabled with 0xFFFFFFFF text and the 0xFF9E9E9E fill,
			// whatever the other fields hold. When the preference is unset, getString returns the
			// literal default, and that default is looked up as a key instead.
			if (value.containsKey(activity.matchPrefs.getString(StringDecoder.decode(""), ""))) {
				activity.submitButton.setText(StringDecoder.decode(""));
				activity.submitButton.setTextColor(0xFFFFFFFF);
				activity.submitButton.setEnabled(false);
				// applyStyle receives the same four arguments that withStyle gets at the matching
				// point of onChildChanged.
				activity.submitButton.setBackground(new MatchButtonBackground7(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
				activity.secondaryButton.setText(StringDecoder.decode(""));
				activity.secondaryButton.setTextColor(0xFFFFFFFF);
				activity.secondaryButton.setEnabled(false);
				activity.secondaryButton.setBackground(new MatchButtonBackground8(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
			} else {
				// Both buttons are disabled if two fields are equal as strings or one parses lower
				// than another. String equality is exact, so "8" and "8.0" fail the first test
				// even though a numeric comparison would treat them alike.
				if (value.get(StringDecoder.decode("")).toString().equals(value.get(StringDecoder.decode("")).toString()) || Double.parseDouble(value.get(StringDecoder.decode("")).toString()) < Double.parseDouble(value.get(StringDecoder.decode("")).toString())) {
					activity.submitButton.setText(StringDecoder.decode(""));
					activity.submitButton.setTextColor(0xFFE91E63);
					activity.submitButton.setEnabled(false);
					activity.submitButton.setBackground(new MatchButtonBackground9(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
					activity.secondaryButton.setText(StringDecoder.decode(""));
					activity.secondaryButton.setTextColor(0xFFE91E63);
					activity.secondaryButton.setEnabled(false);
					activity.secondaryButton.setBackground(new MatchButtonBackground10(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
				} else if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
					activity.submitButton.setText(StringDecoder.decode(""));
					activity.submitButton.setTextColor(0xFFE91E63);
					activity.submitButton.setEnabled(false);
					activity.submitButton.setBackground(new MatchButtonBackground11(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
					activity.secondaryButton.setText(StringDecoder.decode(""));
					activity.secondaryButton.setTextColor(0xFFE91E63);
					activity.secondaryButton.setEnabled(false);
					activity.secondaryButton.setBackground(new MatchButtonBackground12(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
				} else if (Double.parseDouble(value.get(StringDecoder.decode("")).toString()) == activity.rateThree || Double.parseDouble(value.get(StringDecoder.decode("")).toString()) < activity.rateThree) {
					activity.secondaryButton.setText(StringDecoder.decode(""));
					activity.secondaryButton.setTextColor(0xFFFFFFFF);
					activity.secondaryButton.setEnabled(true);
					activity.secondaryButton.setBackground(new MatchButtonBackground13(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF2196F3));
				} else {
					activity.secondaryButton.setText(StringDecoder.decode(""));
					activity.secondaryButton.setTextColor(0xFFE91E63);
					activity.secondaryButton.setEnabled(false);
					activity.secondaryButton.setBackground(new MatchButtonBackground14(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
				}
			}
		}
	}

	@Override
	public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
		// Decodes the snapshot the same way through its own type indicator; the branching below
		// mirrors onChildAdded, so a change shows the screen an add of the same data would show.
		GenericTypeIndicator<HashMap<String, Object>> typeIndicator = new ChangedValueType(this);
		String key = snapshot.getKey();
		HashMap<String, Object> value = snapshot.getValue(typeIndicator);
		// Here too, children other than the one named in the Intent are skipped.
		if (key.equals(activity.getIntent().getStringExtra(StringDecoder.decode("")))) {
			Glide.with(activity.getApplicationContext()).load(Uri.parse(value.get(StringDecoder.decode("")).toString())).into(activity.logoImage);
			activity.headerText.setText(value.get(StringDecoder.decode("")).toString());
			activity.titleText.setText(value.get(StringDecoder.decode("")).toString());
			activity.subtitleText.setText(value.get(StringDecoder.decode("")).toString());
			activity.infoText.setText(value.get(StringDecoder.decode("")).toString());
			activity.priceText.setText(StringDecoder.decode("").concat(value.get(StringDecoder.decode("")).toString()));
			activity.detailText.setText(value.get(StringDecoder.decode("")).toString());
			activity.extraText.setText(value.get(StringDecoder.decode("")).toString());
			activity.totalText.setText(StringDecoder.decode("").concat(value.get(StringDecoder.decode("")).toString()));
			activity.statusText.setText(value.get(StringDecoder.decode("")).toString());
			activity.countText.setText(value.get(StringDecoder.decode("")).toString());
			// This is the same truncating long subtraction as in onChildAdded: 7.9 minus 2 gives
			// 5.9, shown as 5.
			activity.spotsLeftText.setText(String.valueOf((long) (Double.parseDouble(value.get(StringDecoder.decode("")).toString()) - Double.parseDouble(value.get(StringDecoder.decode("")).toString()))).concat(StringDecoder.decode("")));
			activity.percentText.setText(value.get(StringDecoder.decode("")).toString().concat(StringDecoder.decode("")));
			if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
				activity.stateText.setText(StringDecoder.decode(""));
				activity.indicatorOne.setVisibility(View.VISIBLE);
				activity.indicatorTwo.setVisibility(View.GONE);
				activity.indicatorThree.setVisibility(View.GONE);
			} else if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
				activity.stateText.setText(StringDecoder.decode(""));
				activity.indicatorOne.setVisibility(View.VISIBLE);
				activity.indicatorTwo.setVisibility(View.VISIBLE);
				activity.indicatorThree.setVisibility(View.GONE);
			} else if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
				activity.stateText.setText(StringDecoder.decode(""));
				activity.indicatorOne.setVisibility(View.VISIBLE);
				activity.indicatorTwo.setVisibility(View.VISIBLE);
				activity.indicatorThree.setVisibility(View.VISIBLE);
			}
			activity.entryFee = Double.parseDouble(value.get(StringDecoder.decode("")).toString());
			activity.roomCode = value.get(StringDecoder.decode("")).toString();
			activity.playerNames = value.get(StringDecoder.decode("")).toString();
			activity.playerCount = Double.parseDouble(value.get(StringDecoder.decode("")).toString());
			// This test comes before the field tests, so a map holding the preference key always
			// leaves both buttons disabled.
			if (value.containsKey(activity.matchPrefs.getString(StringDecoder.decode(""), ""))) {
				activity.submitButton.setText(StringDecoder.decode(""));
				activity.submitButton.setTextColor(0xFFFFFFFF);
				activity.submitButton.setEnabled(false);
				// withStyle sets corner radius 10 and a 2 pixel 0xFF9C27B0 stroke on a new
				// drawable and returns it, so each button gets its own background object.
				activity.submitButton.setBackground(new MatchButtonBackground1(this).withStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
				activity.secondaryButton.setText(StringDecoder.decode(""));
				activity.secondaryButton.setTextColor(0xFFFFFFFF);
				activity.secondaryButton.setEnabled(false);
				activity.secondaryButton.setBackground(new MatchButtonBackground2(this).withStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
			} else {
				// If the equality test fails, the numeric comparison can still disable both
				// buttons; parseDouble throws NumberFormatException on non-numeric text.
				if (value.get(StringDecoder.decode("")).toString().equals(value.get(StringDecoder.decode("")).toString()) || Double.parseDouble(value.get(StringDecoder.decode("")).toString()) < Double.parseDouble(value.get(StringDecoder.decode("")).toString())) {
					activity.submitButton.setText(StringDecoder.decode(""));
					activity.submitButton.setTextColor(0xFFE91E63);
					activity.submitButton.setEnabled(false);
					activity.submitButton.setBackground(new MatchButtonBackground3(this).withStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
					activity.secondaryButton.setText(StringDecoder.decode(""));
					activity.secondaryButton.setTextColor(0xFFE91E63);
					activity.secondaryButton.setEnabled(false);
					activity.secondaryButton.setBackground(new MatchButtonBackground4(this).withStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
				} else if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
					activity.submitButton.setText(StringDecoder.decode(""));
					activity.submitButton.setTextColor(0xFFE91E63);
					activity.submitButton.setEnabled(false);
					activity.submitButton.setBackground(new MatchButtonBackground5(this).withStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
					activity.secondaryButton.setText(StringDecoder.decode(""));
					activity.secondaryButton.setTextColor(0xFFE91E63);
					activity.secondaryButton.setEnabled(false);
					activity.secondaryButton.setBackground(new MatchButtonBackground6(this).withStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
				} else if (Double.parseDouble(value.get(StringDecoder.decode("")).toString()) == activity.rateThree || Double.parseDouble(value.get(StringDecoder.decode("")).toString()) < activity.rateThree) {
					activity.secondaryButton.setText(StringDecoder.decode(""));
					activity.secondaryButton.setTextColor(0xFFFFFFFF);
					activity.secondaryButton.setEnabled(true);
					activity.secondaryButton.setBackground(new MatchButtonBackground15(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF2196F3));
				} else {
					activity.secondaryButton.setText(StringDecoder.decode(""));
					activity.secondaryButton.setTextColor(0xFFE91E63);
					activity.secondaryButton.setEnabled(false);
					activity.secondaryButton.setBackground(new MatchButtonBackground16(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
				}
			}
		}
	}

	@Override
	public void onChildRemoved(DataSnapshot snapshot) {
		// The removed child's last data arrives in the snapshot and is decoded the same way, so
		// its fields can still be read below.
		GenericTypeIndicator<HashMap<String, Object>> typeIndicator = new ChildValueType(this);
		String key = snapshot.getKey();
		HashMap<String, Object> value = snapshot.getValue(typeIndicator);
		if (key.equals(activity.getIntent().getStringExtra(StringDecoder.decode("")))) {
			// Glide.clear cancels any pending load into logoImage and removes the image shown.
			Glide.with(activity.getApplicationContext()).clear(activity.logoImage);
			activity.headerText.setText("");
			activity.titleText.setText("");
			activity.subtitleText.setText("");
			activity.infoText.setText("");
			activity.priceText.setText("");
			activity.detailText.setText("");
			activity.extraText.setText("");
			activity.totalText.setText("");
			activity.statusText.setText("");
			activity.countText.setText("");
			activity.spotsLeftText.setText("");
			activity.percentText.setText("");
			// The indicators and stateText are still set from the removed child's data, using the
			// same three-way test as the other callbacks.
			if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
				activity.stateText.setText(StringDecoder.decode(""));
				activity.indicatorOne.setVisibility(View.VISIBLE);
				activity.indicatorTwo.setVisibility(View.GONE);
				activity.indicatorThree.setVisibility(View.GONE);
			} else if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
				activity.stateText.setText(StringDecoder.decode(""));
				activity.indicatorOne.setVisibility(View.VISIBLE);
				activity.indicatorTwo.setVisibility(View.VISIBLE);
				activity.indicatorThree.setVisibility(View.GONE);
			} else if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
				activity.stateText.setText(StringDecoder.decode(""));
				activity.indicatorOne.setVisibility(View.VISIBLE);
				activity.indicatorTwo.setVisibility(View.VISIBLE);
				activity.indicatorThree.setVisibility(View.VISIBLE);
			}
			// The stored values go back to zero and empty strings, so nothing from the removed
			// child remains on the activity.
			activity.entryFee = 0.0;
			activity.roomCode = "";
			activity.playerNames = "";
			activity.playerCount = 0.0;
			// submitButton is disabled first, so it stays off even in the two later branches that
			// leave it alone.
			activity.submitButton.setTextColor(0xFFE91E63);
			activity.submitButton.setEnabled(false);
			activity.submitButton.setBackground(new MatchButtonBackground17(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
			// The same preference-key and field tests as in onChildAdded choose the button texts,
			// but here every branch leaves the buttons disabled.
			if (value.containsKey(activity.matchPrefs.getString(StringDecoder.decode(""), ""))) {
				activity.submitButton.setText(StringDecoder.decode(""));
				activity.submitButton.setTextColor(0xFFFFFFFF);
				activity.submitButton.setEnabled(false);
				activity.submitButton.setBackground(new MatchButtonBackground18(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
				activity.secondaryButton.setText(StringDecoder.decode(""));
				activity.secondaryButton.setTextColor(0xFFFFFFFF);
				activity.secondaryButton.setEnabled(false);
				activity.secondaryButton.setBackground(new MatchButtonBackground19(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
			} else {
				if (value.get(StringDecoder.decode("")).toString().equals(value.get(StringDecoder.decode("")).toString()) || Double.parseDouble(value.get(StringDecoder.decode("")).toString()) < Double.parseDouble(value.get(StringDecoder.decode("")).toString())) {
					activity.submitButton.setText(StringDecoder.decode(""));
					activity.submitButton.setTextColor(0xFFE91E63);
					activity.submitButton.setEnabled(false);
					activity.submitButton.setBackground(new MatchButtonBackground20(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
					activity.secondaryButton.setText(StringDecoder.decode(""));
					activity.secondaryButton.setTextColor(0xFFE91E63);
					activity.secondaryButton.setEnabled(false);
					activity.secondaryButton.setBackground(new MatchButtonBackground21(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
				} else if (value.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
					activity.submitButton.setText(StringDecoder.decode(""));
					activity.submitButton.setTextColor(0xFFE91E63);
					activity.submitButton.setEnabled(false);
					activity.submitButton.setBackground(new MatchButtonBackground17(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
					activity.secondaryButton.setText(StringDecoder.decode(""));
					activity.secondaryButton.setTextColor(0xFFE91E63);
					activity.secondaryButton.setEnabled(false);
					activity.secondaryButton.setBackground(new MatchButtonBackground22(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
				} else if (Double.parseDouble(value.get(StringDecoder.decode("")).toString()) == activity.rateThree || Double.parseDouble(value.get(StringDecoder.decode("")).toString()) < activity.rateThree) {
					activity.secondaryButton.setText(StringDecoder.decode(""));
					activity.secondaryButton.setTextColor(0xFFE91E63);
					activity.secondaryButton.setEnabled(false);
					activity.secondaryButton.setBackground(new MatchButtonBackground23(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
				} else {
					activity.secondaryButton.setText(StringDecoder.decode(""));
					activity.secondaryButton.setTextColor(0xFFE91E63);
					activity.secondaryButton.setEnabled(false);
					activity.secondaryButton.setBackground(new MatchButtonBackground24(this).applyStyle(10, 2, 0xFF9C27B0, 0xFF9E9E9E));
				}
			}
		}
	}

	@Override
	public void onCancelled(DatabaseError databaseError) {
		// Runs when the listener is cancelled, for example when the database denies read access;
		// the error message is shown through ToastHelper with the application context.
		String message = databaseError.getMessage();
		ToastHelper.show(activity.getApplicationContext(), message);
	}

	/**
	 * Position changes are ignored, because the screen depends only on the child's key and
	 * contents.
	 */
	@Override
	public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
		
	}

}
