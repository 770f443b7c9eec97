/*
 * One-shot value listener that rebuilds the results activity's resultItems from every child of the
 * snapshot it receives, then binds a new ResultsListAdapter to resultsList. ResultsChildListener
 * registers it on resultsReference after a child is added.
 */
package com.garsarix;

import android.widget.BaseAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

class ResultsAddedLoadListener implements ValueEventListener
{
	final ResultsChildListener owner;

	ResultsAddedLoadListener(ResultsChildListener instance)
	{
		owner = instance;
	}

	@Override
	public void onDataChange(DataSnapshot dataSnapshot)
	{
		// Replacing the list drops stale rows; the new list is the one the adapter below both
		// counts and renders.
		owner.activity.resultItems = new ArrayList<>();

		try
		{
			GenericTypeIndicator<HashMap<String, Object>> t = new ResultsAddedEntryType(this);

			for (DataSnapshot snapshot : dataSnapshot.getChildren())
			{
				HashMap<String, Object> map = snapshot.getValue(t);

				owner.activity.resultItems.add(map);
			}
		}
		catch (Exception e)
		{
			// A deserialization failure is printed and swallowed; the adapter is still rebuilt
			// with the entries read before it.
			e.printStackTrace();
		}

		// A new adapter is needed because the old one still holds the replaced list for getCount.
		owner.activity.resultsList.setAdapter(new ResultsListAdapter(owner.activity, owner.activity.resultItems));
		BaseAdapter adapter = (BaseAdapter) owner.activity.resultsList.getAdapter();
		// The adapter is read back from the list and notified so the rows redraw at once.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCancelled(DatabaseError databaseError)
	{

	}
}
