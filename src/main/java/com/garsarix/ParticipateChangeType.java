/*
 * Firebase type token so getValue yields a HashMap<String, Object>. It stores only the listener
 * that creates it.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ParticipateChangeType extends GenericTypeIndicator<HashMap<String, Object>> {

    final ParticipateChildListener owner;

    ParticipateChangeType(ParticipateChildListener participateChildListener) {
        this.owner = participateChildListener;
    }
}
