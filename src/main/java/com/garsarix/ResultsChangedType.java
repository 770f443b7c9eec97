/*
 * Firebase type token for reading a changed child as a HashMap<String, Object> in
 * ResultsChildListener.onChildChanged.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ResultsChangedType extends GenericTypeIndicator<HashMap<String, Object>>
{
	final ResultsChildListener owner;

	ResultsChangedType(ResultsChildListener instance)
	{
		owner = instance;
	}
}
