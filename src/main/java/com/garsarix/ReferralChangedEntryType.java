/*
 * Firebase type token that lets a snapshot be read as a HashMap<String, Object>, built by
 * ReferralChangedLoadListener.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ReferralChangedEntryType extends GenericTypeIndicator<HashMap<String, Object>>
{
    final ReferralChangedLoadListener parent;

    ReferralChangedEntryType(ReferralChangedLoadListener instance) { parent = instance; }
}
