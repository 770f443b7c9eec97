/*
 * GenericTypeIndicator subclass that fixes the type argument, letting ProfileChildListener read
 * changed snapshots as HashMap<String, Object>.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ProfileChangedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
	final ProfileChildListener parent;
	
	ProfileChangedTypeToken(ProfileChildListener parent) {
		this.parent = parent;
	}
}
