package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ReferralChangedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ReferralBalanceChildListener owner;

    ReferralChangedTypeToken(ReferralBalanceChildListener owner) {
        this.owner = owner;
    }
}
