/*
 * Firebase type token that lets a snapshot be read as a HashMap<String, Object>, built by
 * ReferralAddedLoadListener.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ReferralAddedEntryType extends GenericTypeIndicator<HashMap<String, Object>>
{
    final ReferralAddedLoadListener parent;

    ReferralAddedEntryType(ReferralAddedLoadListener instance) { parent = instance; }
}
