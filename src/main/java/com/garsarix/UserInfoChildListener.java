/*
 * Child listener over user records that fills HomeActivity's profile views from the one record
 * whose key equals activity.userId. Records with other keys are read but otherwise ignored. Add
 * and change events copy five stored values into five text views and a sixth into referralLink.
 * Removal of the matching record blanks the five views and referralLink. Moves do nothing, and a
 * cancellation error is shown as a toast.
 */
package com.garsarix;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

import unnamed.StringDecoder;

class UserInfoChildListener implements ChildEventListener {
    final HomeActivity activity;

    UserInfoChildListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        ToastHelper.show(activity.getApplicationContext(), error.getMessage());
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> t = new UserInfoAddedTypeToken(this);

        // The child's key decides whether this record belongs to the user. Since equals is called
        // on the key, a null activity.userId simply never matches and nothing is updated.
        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);

        if (key.equals(activity.userId)) {
            // Each value is fetched by a decoded key and converted with toString. If the record
            // lacks that key, get returns null and toString throws, so the views after that point
            // keep their old text.
            activity.titleText.setText(value.get(StringDecoder.decode("")).toString());
            activity.balanceText.setText(value.get(StringDecoder.decode("")).toString());
            activity.nameText.setText(value.get(StringDecoder.decode("")).toString());
            activity.emailText.setText(value.get(StringDecoder.decode("")).toString());
            // The phone view shows a decoded prefix joined in front of the stored value, rather
            // than the value alone.
            activity.phoneText.setText(StringDecoder.decode("").concat(value.get(StringDecoder.decode("")).toString()));
            // This value goes into the activity's referralLink field instead of a view, so it is
            // kept for later use by HomeActivity.
            activity.referralLink = value.get(StringDecoder.decode("")).toString();
        }
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> t = new UserInfoChangedTypeToken(this);

        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);

        // A change to the matching record rewrites all six targets, not only the fields that
        // changed. If a record lacks a key, this path throws in the same way as onChildAdded.
        if (key.equals(activity.userId)) {
            activity.titleText.setText(value.get(StringDecoder.decode("")).toString());
            activity.balanceText.setText(value.get(StringDecoder.decode("")).toString());
            activity.nameText.setText(value.get(StringDecoder.decode("")).toString());
            activity.emailText.setText(value.get(StringDecoder.decode("")).toString());
            activity.phoneText.setText(StringDecoder.decode("").concat(value.get(StringDecoder.decode("")).toString()));
            activity.referralLink = value.get(StringDecoder.decode("")).toString();
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        GenericTypeIndicator<HashMap<String, Object>> t = new UserInfoRemovedTypeToken(this);

        String key = snapshot.getKey();
        // The removed record is read but not used. Clearing below needs only the key match, so a
        // record missing fields still clears cleanly.
        HashMap<String, Object> value = snapshot.getValue(t);

        if (key.equals(activity.userId)) {
            // Empty strings replace every value, leaving all five views blank and referralLink
            // empty until the record is added again.
            activity.titleText.setText("");
            activity.balanceText.setText("");
            activity.nameText.setText("");
            activity.emailText.setText("");
            activity.phoneText.setText("");
            activity.referralLink = "";
        }
    }

    /**
     * Moves are ignored because they don't change the matched record's contents.
     */
    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }
}
