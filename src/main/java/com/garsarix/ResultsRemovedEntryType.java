/*
 * Firebase type token that lets a snapshot be read as a HashMap<String, Object>, built by
 * ResultsRemovedLoadListener.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ResultsRemovedEntryType extends GenericTypeIndicator<HashMap<String, Object>>
{
    final ResultsRemovedLoadListener owner;

    ResultsRemovedEntryType(ResultsRemovedLoadListener instance) { owner = instance; }
}
