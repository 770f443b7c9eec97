/*
 * Carries the HashMap<String, Object> type that onChildAdded needs to read a snapshot through
 * getValue.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class AddedValueType extends GenericTypeIndicator<HashMap<String, Object>> {

	final MatchChildListener owner;

	AddedValueType(MatchChildListener owner) {
		this.owner = owner;
	}

}
