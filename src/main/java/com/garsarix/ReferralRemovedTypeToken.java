package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ReferralRemovedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ReferralBalanceChildListener owner;

    ReferralRemovedTypeToken(ReferralBalanceChildListener owner) {
        this.owner = owner;
    }
}
