package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ReferralChangedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ReferralChildListener2 owner;

    ReferralChangedTypeToken(ReferralChildListener2 owner) {
        this.owner = owner;
    }
}
