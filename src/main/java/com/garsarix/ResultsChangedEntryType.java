/*
 * Firebase type token that lets a snapshot be read as a HashMap<String, Object>, built by
 * ResultsChangedLoadListener.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ResultsChangedEntryType extends GenericTypeIndicator<HashMap<String, Object>>
{
    final ResultsChangedLoadListener owner;

    ResultsChangedEntryType(ResultsChangedLoadListener instance) { owner = instance; }
}
