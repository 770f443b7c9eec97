/*
 * Child listener for the results data. Each add, change or remove event reads the child as a map,
 * then schedules a one-shot read of resultsReference through a load listener for that event kind.
 * That read rebuilds resultItems and the list adapter. A cancellation is shown as a toast.
 */
package com.garsarix;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ResultsChildListener implements ChildEventListener
{
	final RasultsActivity activity;

	ResultsChildListener(RasultsActivity instance)
	{
		activity = instance;
	}

	@Override
	public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName)
	{
		GenericTypeIndicator<HashMap<String, Object>> t = new ResultsChildAddedType(this);

		HashMap<String, Object> map = dataSnapshot.getValue(t);

		// Reloading the whole node rather than patching one row keeps the ranks correct, since
		// ResultsListAdapter derives them from list positions.
		activity.resultsReference.addListenerForSingleValueEvent(new ResultsAddedLoadListener(this));
	}

	@Override
	public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName)
	{
		GenericTypeIndicator<HashMap<String, Object>> t = new ResultsChangedType(this);

		HashMap<String, Object> map = dataSnapshot.getValue(t);

		// A changed child can move others' positions, so the full list is read again here too.
		activity.resultsReference.addListenerForSingleValueEvent(new ResultsChangedLoadListener(this));
	}

	@Override
	public void onChildRemoved(DataSnapshot dataSnapshot)
	{
		GenericTypeIndicator<HashMap<String, Object>> t = new ResultsRemovedType(this);

		HashMap<String, Object> map = dataSnapshot.getValue(t);

		// After a removal the reload shrinks the list, and the rows below the removed one
		// renumber.
		activity.resultsReference.addListenerForSingleValueEvent(new ResultsRemovedLoadListener(this));
	}

	@Override
	public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName)
	{

	}

	@Override
	public void onCancelled(DatabaseError databaseError)
	{
		// The database's own message, such as a permission denial, is shown to the user.
		String message = databaseError.getMessage();
		ToastHelper.show(activity.getApplicationContext(), message);
	}
}
