package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ConfigMapType extends GenericTypeIndicator<HashMap<String, Object>> {
    final MatchChildListener owner;
    ConfigMapType(MatchChildListener owner) { this.owner = owner; }
}
