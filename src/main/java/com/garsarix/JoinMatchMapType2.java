/*
 * A GenericTypeIndicator subclass; its type argument makes getValue produce a HashMap<String,
 * Object> for change events.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class JoinMatchMapType2 extends GenericTypeIndicator<HashMap<String, Object>> {
    final JoinMatchChildListener listener;
    JoinMatchMapType2(JoinMatchChildListener listener) { this.listener = listener; }
}
