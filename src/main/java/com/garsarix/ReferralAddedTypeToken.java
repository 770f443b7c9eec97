package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ReferralAddedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ReferralChildListener2 owner;

    ReferralAddedTypeToken(ReferralChildListener2 owner) {
        this.owner = owner;
    }
}
