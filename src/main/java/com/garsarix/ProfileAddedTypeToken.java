/*
 * GenericTypeIndicator subclass that fixes the type argument, letting ProfileChildListener read
 * added snapshots as HashMap<String, Object>.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ProfileAddedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
	final ProfileChildListener parent;
	
	ProfileAddedTypeToken(ProfileChildListener parent) {
		this.parent = parent;
	}
}
