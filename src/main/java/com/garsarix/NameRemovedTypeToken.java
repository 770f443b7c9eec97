package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class NameRemovedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final NameChildListener owner;

    NameRemovedTypeToken(NameChildListener owner) {
        this.owner = owner;
    }
}
