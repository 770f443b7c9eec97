/*
 * Firebase type token that lets getValue return a HashMap<String, Object>. It only stores the
 * listener that created it.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class NotificationRemoveType extends GenericTypeIndicator<HashMap<String, Object>>{

    final NotificationsChildListener owner;

    NotificationRemoveType(NotificationsChildListener notificationsChildListener) {
        this.owner = notificationsChildListener;
    }
}
