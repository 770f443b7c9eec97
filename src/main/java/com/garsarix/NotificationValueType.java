/*
 * Firebase type token that lets getValue return a HashMap<String, Object>. It only stores the
 * listener that created it.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class NotificationValueType extends GenericTypeIndicator<HashMap<String, Object>> {

    final NotificationsChildListener owner;

    NotificationValueType(NotificationsChildListener notificationsChildListener) {
        this.owner = notificationsChildListener;
    }
}
