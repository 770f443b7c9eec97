/*
 * GenericTypeIndicator subclass that fixes the type argument, letting ProfileFieldListener read
 * added snapshots as HashMap<String, Object>.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ProfileFieldAddedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
	final ProfileFieldListener parent;
	
	ProfileFieldAddedTypeToken(ProfileFieldListener parent) {
		this.parent = parent;
	}
}
