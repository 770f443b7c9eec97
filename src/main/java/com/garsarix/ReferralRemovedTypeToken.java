package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ReferralRemovedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ReferralChildListener2 owner;

    ReferralRemovedTypeToken(ReferralChildListener2 owner) {
        this.owner = owner;
    }
}
