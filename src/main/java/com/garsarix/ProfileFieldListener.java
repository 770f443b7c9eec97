/*
 * Mirrors one Firebase child, the one whose key equals a decoded constant, into the
 * EditProfileActivity. statusText, summaryText and valueText receive text, while pendingPhone and
 * pendingAddress are stored as strings. Added, changed and removed events all run the same copy
 * from the snapshot, so after a removal the views show the removed record's values rather than
 * being cleared. Events for other keys are ignored, moves do nothing, and a cancelled listen shows
 * the error message as a toast.
 */
package com.garsarix;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

import unnamed.StringDecoder;

class ProfileFieldListener implements ChildEventListener {
	final EditProfileActivity activity;
	
	ProfileFieldListener(EditProfileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
		// A fresh type token for each event lets getValue return the record as a map keyed by
		// field name.
		GenericTypeIndicator<HashMap<String, Object>> indicator = new ProfileFieldAddedTypeToken(this);
		String key = dataSnapshot.getKey();
		HashMap<String, Object> userData = dataSnapshot.getValue(indicator);
		if (key.equals(StringDecoder.decode(""))) {
			// All five fields must exist, since toString runs on each lookup. Writes go in this
			// order, so if a later field is missing, the earlier ones are already updated.
			activity.statusText.setText(userData.get(StringDecoder.decode("")).toString());
			activity.pendingPhone = userData.get(StringDecoder.decode("")).toString();
			activity.pendingAddress = userData.get(StringDecoder.decode("")).toString();
			activity.summaryText.setText(userData.get(StringDecoder.decode("")).toString());
			activity.valueText.setText(userData.get(StringDecoder.decode("")).toString());
		}
	}
	
	@Override
	public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
		GenericTypeIndicator<HashMap<String, Object>> indicator = new ProfileFieldChangedTypeToken(this);
		String key = dataSnapshot.getKey();
		HashMap<String, Object> userData = dataSnapshot.getValue(indicator);
		// This is the same copy as onChildAdded, so edits to the matching record refresh the views
		// live.
		if (key.equals(StringDecoder.decode(""))) {
			activity.statusText.setText(userData.get(StringDecoder.decode("")).toString());
			activity.pendingPhone = userData.get(StringDecoder.decode("")).toString();
			activity.pendingAddress = userData.get(StringDecoder.decode("")).toString();
			activity.summaryText.setText(userData.get(StringDecoder.decode("")).toString());
			activity.valueText.setText(userData.get(StringDecoder.decode("")).toString());
		}
	}
	
	@Override
	public void onChildRemoved(DataSnapshot dataSnapshot) {
		GenericTypeIndicator<HashMap<String, Object>> indicator = new ProfileFieldRemovedTypeToken(this);
		String key = dataSnapshot.getKey();
		HashMap<String, Object> userData = dataSnapshot.getValue(indicator);
		// For a removal, the snapshot holds the data as it stood before deletion, and that data is
		// copied in; ProfileChildListener instead blanks its targets on removal.
		if (key.equals(StringDecoder.decode(""))) {
			activity.statusText.setText(userData.get(StringDecoder.decode("")).toString());
			activity.pendingPhone = userData.get(StringDecoder.decode("")).toString();
			activity.pendingAddress = userData.get(StringDecoder.decode("")).toString();
			activity.summaryText.setText(userData.get(StringDecoder.decode("")).toString());
			activity.valueText.setText(userData.get(StringDecoder.decode("")).toString());
		}
	}
	
	@Override
	public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
	}
	
	@Override
	public void onCancelled(DatabaseError databaseError) {
		// Passes the error message and the application context to ToastHelper.show.
		ToastHelper.show(activity.getApplicationContext(), databaseError.getMessage());
	}
}
