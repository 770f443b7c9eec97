/*
 * Firebase type token for reading a snapshot as HashMap<String, Object>. It keeps a reference to
 * the ReferralBonusChildListener that created it.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ReferralChangedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ReferralBonusChildListener owner;

    ReferralChangedTypeToken(ReferralBonusChildListener owner) {
        this.owner = owner;
    }
}
