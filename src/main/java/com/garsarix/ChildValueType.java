/*
 * Gives Firebase the generic map type HashMap<String, Object> so snapshots can be read as
 * string-keyed maps.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildValueType extends GenericTypeIndicator<HashMap<String, Object>> {
    final MatchChildListener owner;
    ChildValueType(MatchChildListener owner) { this.owner = owner; }
}
