/*
 * Child listener that keeps the referral screen in step with the database. When the event's key
 * equals activity.userId, add and change events load the balance, put a decoded field into
 * selectableText, and toggle rewardLayout by comparing another field with a decoded constant.
 * After every add, change or remove event it schedules a one-shot read of usersReference. For add
 * and change, that read rebuilds the referralList that ReferralApplyClickListener searches.
 */
package com.garsarix;

import android.view.View;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

import unnamed.StringDecoder;

class ReferralChildListener implements ChildEventListener
{
	final ReferralActivity activity;

	ReferralChildListener(ReferralActivity instance)
	{
		activity = instance;
	}

	@Override
	public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName)
	{
		GenericTypeIndicator<HashMap<String, Object>> t = new ReferralChildAddedType(this);

		String key = dataSnapshot.getKey();
		HashMap<String, Object> map = dataSnapshot.getValue(t);

		// Only the current user's child updates the balance and the labels; events for other
		// children still trigger the reload below.
		if (key.equals(activity.userId))
		{
			// The value is passed through toString before parsing, so a stored number and a
			// numeric string both work; for example, 250 and "250" both give 250.0.
			activity.userBalance = Double.parseDouble(map.get(StringDecoder.decode("")).toString());
			activity.selectableText.setText(map.get(StringDecoder.decode("")).toString());

			// rewardLayout is shown only when the field equals the decoded constant; any other
			// value hides it.
			if (map.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode("")))
				activity.rewardLayout.setVisibility(View.VISIBLE);
			else
				activity.rewardLayout.setVisibility(View.GONE);
		}

		// Reloading on every child event keeps the code lookup in ReferralApplyClickListener
		// current.
		activity.usersReference.addListenerForSingleValueEvent(new ReferralAddedLoadListener(this));
	}

	@Override
	public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName)
	{
		GenericTypeIndicator<HashMap<String, Object>> t = new ReferralChangedType(this);

		String key = dataSnapshot.getKey();
		HashMap<String, Object> map = dataSnapshot.getValue(t);

		// The same update as onChildAdded, applied when the current user's child changes.
		if (key.equals(activity.userId))
		{
			activity.userBalance = Double.parseDouble(map.get(StringDecoder.decode("")).toString());
			activity.selectableText.setText(map.get(StringDecoder.decode("")).toString());

			if (map.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode("")))
				activity.rewardLayout.setVisibility(View.VISIBLE);
			else
				activity.rewardLayout.setVisibility(View.GONE);
		}

		activity.usersReference.addListenerForSingleValueEvent(new ReferralChangedLoadListener(this));
	}

	@Override
	public void onChildRemoved(DataSnapshot dataSnapshot)
	{
		GenericTypeIndicator<HashMap<String, Object>> t = new ConfigMapTypeToken(this);

		String key = dataSnapshot.getKey();
		HashMap<String, Object> map = dataSnapshot.getValue(t);

		if (key.equals(activity.userId))
		{
			// On removal of the user's own child the balance drops to zero and the shown text is
			// cleared.
			activity.userBalance = 0;
			activity.selectableText.setText("");

			// This test compares two fixed values, so every removal gives the same visibility.
			if ("".equals(StringDecoder.decode("")))
				activity.rewardLayout.setVisibility(View.VISIBLE);
			else
				activity.rewardLayout.setVisibility(View.GONE);
		}

		activity.usersReference.addListenerForSingleValueEvent(new SnapshotListListener(this));
	}

	@Override
	public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName)
	{

	}

	@Override
	public void onCancelled(DatabaseError databaseError)
	{
		// A cancellation, such as a permission denial, shows the database's message as a toast.
		ToastHelper.show(activity.getApplicationContext(), databaseError.getMessage());
	}
}
