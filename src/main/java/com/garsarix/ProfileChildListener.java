/*
 * Keeps the EditProfileActivity's header in step with one Firebase child, the one whose key equals
 * the activity's cachedUserId. Added and changed events read the snapshot as a field-name map and
 * copy four values into headerText, subtitleText, storedPassword and the hint of nameInput.
 * Removing that child resets the same four targets to empty strings. Events for other keys are
 * ignored, moves do nothing, and a cancelled listen shows the database error message as a toast.
 */
package com.garsarix;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

import unnamed.StringDecoder;

class ProfileChildListener implements ChildEventListener {
	final EditProfileActivity activity;
	
	ProfileChildListener(EditProfileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
		// A fresh type token for each event lets getValue return the record as a map keyed by
		// field name.
		GenericTypeIndicator<HashMap<String, Object>> indicator = new ProfileAddedTypeToken(this);
		String key = dataSnapshot.getKey();
		HashMap<String, Object> userData = dataSnapshot.getValue(indicator);
		// key is the receiver of equals, so a null cachedUserId never matches and does not throw.
		if (key.equals(activity.cachedUserId)) {
			// All four fields must be present, because toString runs on each lookup. Writes happen
			// in this order, so if a later field is missing, the earlier views are already
			// updated.
			activity.headerText.setText(userData.get(StringDecoder.decode("")).toString());
			activity.subtitleText.setText(userData.get(StringDecoder.decode("")).toString());
			activity.storedPassword = userData.get(StringDecoder.decode("")).toString();
			activity.nameInput.setHint(userData.get(StringDecoder.decode("")).toString());
		}
	}
	
	@Override
	public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
		GenericTypeIndicator<HashMap<String, Object>> indicator = new ProfileChangedTypeToken(this);
		String key = dataSnapshot.getKey();
		HashMap<String, Object> userData = dataSnapshot.getValue(indicator);
		if (key.equals(activity.cachedUserId)) {
			activity.headerText.setText(userData.get(StringDecoder.decode("")).toString());
			activity.subtitleText.setText(userData.get(StringDecoder.decode("")).toString());
			activity.storedPassword = userData.get(StringDecoder.decode("")).toString();
			activity.nameInput.setHint(userData.get(StringDecoder.decode("")).toString());
		}
	}
	
	@Override
	public void onChildRemoved(DataSnapshot dataSnapshot) {
		GenericTypeIndicator<HashMap<String, Object>> indicator = new ProfileRemovedTypeToken(this);
		String key = dataSnapshot.getKey();
		HashMap<String, Object> userData = dataSnapshot.getValue(indicator);
		if (key.equals(activity.cachedUserId)) {
			// On removal, the four targets are emptied rather than filled from the removed values.
			activity.headerText.setText("");
			activity.subtitleText.setText("");
			activity.storedPassword = "";
			activity.nameInput.setHint("");
		}
	}
	
	@Override
	public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
	}
	
	@Override
	public void onCancelled(DatabaseError databaseError) {
		ToastHelper.show(activity.getApplicationContext(), databaseError.getMessage());
	}
}
