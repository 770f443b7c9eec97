/*
 * Subclass of GenericTypeIndicator whose generic superclass lets Firebase return a snapshot as
 * HashMap<String, Object>.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class JoinMatchMapType1 extends GenericTypeIndicator<HashMap<String, Object>> {
    final JoinMatchChildListener listener;
    JoinMatchMapType1(JoinMatchChildListener listener) { this.listener = listener; }
}
