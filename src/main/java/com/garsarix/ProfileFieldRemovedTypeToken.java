/*
 * GenericTypeIndicator subclass that fixes the type argument, letting ProfileFieldListener read
 * removed snapshots as HashMap<String, Object>.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ProfileFieldRemovedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
	final ProfileFieldListener parent;
	
	ProfileFieldRemovedTypeToken(ProfileFieldListener parent) {
		this.parent = parent;
	}
}
