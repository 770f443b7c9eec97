/*
 * Firebase type token for reading a removed child as a HashMap<String, Object> in
 * ResultsChildListener.onChildRemoved.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ResultsRemovedType extends GenericTypeIndicator<HashMap<String, Object>>
{
	final ResultsChildListener owner;

	ResultsRemovedType(ResultsChildListener instance)
	{
		owner = instance;
	}
}
