package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ReferralAddedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ReferralBalanceChildListener owner;

    ReferralAddedTypeToken(ReferralBalanceChildListener owner) {
        this.owner = owner;
    }
}
