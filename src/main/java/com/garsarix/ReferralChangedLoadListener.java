/*
 * One-shot value listener that rebuilds the referral activity's referralList from every child of
 * the snapshot it receives; ReferralChildListener registers it on usersReference after a child
 * changes.
 */
package com.garsarix;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

class ReferralChangedLoadListener implements ValueEventListener
{
	final ReferralChildListener parent;

	ReferralChangedLoadListener(ReferralChildListener instance)
	{
		parent = instance;
	}

	@Override
	public void onDataChange(DataSnapshot dataSnapshot)
	{
		// The list is replaced before parsing, so entries from an earlier load never linger.
		parent.activity.referralList = new ArrayList<>();

		// A deserialization failure is printed and swallowed, leaving only the entries added
		// before it.
		try
		{
			GenericTypeIndicator<HashMap<String, Object>> t = new ReferralChangedEntryType(this);

			for (DataSnapshot snapshot : dataSnapshot.getChildren())
			{
				HashMap<String, Object> map = snapshot.getValue(t);

				parent.activity.referralList.add(map);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onCancelled(DatabaseError databaseError)
	{

	}
}
