/*
 * A GenericTypeIndicator subclass; its type argument makes getValue produce a HashMap<String,
 * Object> for removal events.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class JoinMatchMapType3 extends GenericTypeIndicator<HashMap<String, Object>> {
    final JoinMatchChildListener listener;
    JoinMatchMapType3(JoinMatchChildListener listener) { this.listener = listener; }
}
