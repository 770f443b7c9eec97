/*
 * GenericTypeIndicator subclass so Firebase getValue can build a HashMap<String, Object>; the
 * subclass preserves the generic type despite erasure.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ParticipateStatusRemovedType extends GenericTypeIndicator<HashMap<String, Object>>
{
	final ParticipateStatusListener owner;

	ParticipateStatusRemovedType(ParticipateStatusListener instance)
	{
		owner = instance;
	}
}
