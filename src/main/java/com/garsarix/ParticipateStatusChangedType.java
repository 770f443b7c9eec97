/*
 * Type token for Firebase getValue: subclassing GenericTypeIndicator keeps the HashMap<String,
 * Object> type that erasure would otherwise lose.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ParticipateStatusChangedType extends GenericTypeIndicator<HashMap<String, Object>>
{
	final ParticipateStatusListener owner;

	ParticipateStatusChangedType(ParticipateStatusListener instance)
	{
		owner = instance;
	}
}
