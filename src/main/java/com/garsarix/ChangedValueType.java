/*
 * Gives onChildChanged the generic HashMap<String, Object> type for reading a changed snapshot.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChangedValueType extends GenericTypeIndicator<HashMap<String, Object>> {

	final MatchChildListener owner;

	ChangedValueType(MatchChildListener owner) {
		this.owner = owner;
	}

}
