package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ProfileMapType extends GenericTypeIndicator<HashMap<String, Object>>
{
	final ParticipateStatusListener owner;

	ProfileMapType(ParticipateStatusListener instance)
	{
		owner = instance;
	}
}
