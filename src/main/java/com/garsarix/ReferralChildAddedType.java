/*
 * Firebase type token for reading an added child as a HashMap<String, Object> in
 * ReferralChildListener.onChildAdded.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ReferralChildAddedType extends GenericTypeIndicator<HashMap<String, Object>>
{
	final ReferralChildListener parent;

	ReferralChildAddedType(ReferralChildListener instance)
	{
		parent = instance;
	}
}
