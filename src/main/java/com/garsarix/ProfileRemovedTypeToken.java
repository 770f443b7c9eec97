/*
 * GenericTypeIndicator subclass that fixes the type argument, letting ProfileChildListener read
 * removed snapshots as HashMap<String, Object>.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ProfileRemovedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
	final ProfileChildListener parent;
	
	ProfileRemovedTypeToken(ProfileChildListener parent) {
		this.parent = parent;
	}
}
