/*
 * GenericTypeIndicator subclass that fixes the type argument, letting ProfileFieldListener read
 * changed snapshots as HashMap<String, Object>.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ProfileFieldChangedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
	final ProfileFieldListener parent;
	
	ProfileFieldChangedTypeToken(ProfileFieldListener parent) {
		this.parent = parent;
	}
}
