/*
 * Firebase type token that lets a snapshot be read as a HashMap<String, Object>, built by
 * ResultsAddedLoadListener.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ResultsAddedEntryType extends GenericTypeIndicator<HashMap<String, Object>>
{
    final ResultsAddedLoadListener owner;

    ResultsAddedEntryType(ResultsAddedLoadListener instance) { owner = instance; }
}
