/*
 * GenericTypeIndicator subclass that captures HashMap<String, Object> so Firebase can read a
 * snapshot into a map. It keeps a reference to its owning InviteUrlChildListener.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class NameAddedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final InviteUrlChildListener owner;

    NameAddedTypeToken(InviteUrlChildListener owner) {
        this.owner = owner;
    }
}
