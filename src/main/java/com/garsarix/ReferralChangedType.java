/*
 * Firebase type token for reading a changed child as a HashMap<String, Object> in
 * ReferralChildListener.onChildChanged.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ReferralChangedType extends GenericTypeIndicator<HashMap<String, Object>>
{
	final ReferralChildListener parent;

	ReferralChangedType(ReferralChildListener instance)
	{
		parent = instance;
	}
}
