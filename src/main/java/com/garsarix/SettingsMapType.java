package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class SettingsMapType extends GenericTypeIndicator<HashMap<String, Object>>
{
	final ParticipateStatusListener owner;

	SettingsMapType(ParticipateStatusListener instance)
	{
		owner = instance;
	}
}
