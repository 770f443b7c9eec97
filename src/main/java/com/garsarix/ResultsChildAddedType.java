/*
 * Firebase type token for reading an added child as a HashMap<String, Object> in
 * ResultsChildListener.onChildAdded.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ResultsChildAddedType extends GenericTypeIndicator<HashMap<String, Object>>
{
	final ResultsChildListener owner;

	ResultsChildAddedType(ResultsChildListener instance)
	{
		owner = instance;
	}
}
