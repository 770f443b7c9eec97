/*
 * Firebase type token so getValue yields a HashMap<String, Object>. It stores only its creating
 * listener.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ParticipateAddType extends GenericTypeIndicator<HashMap<String, Object>> {

    final ParticipateChildListener owner;

    ParticipateAddType(ParticipateChildListener participateChildListener) {
        this.owner = participateChildListener;
    }
}
