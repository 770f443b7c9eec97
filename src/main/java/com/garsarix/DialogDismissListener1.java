/*
 * Positive-button handler for the alert shown after a successful reset request. Its body is empty,
 * so pressing the button only closes the dialog.
 */
package com.garsarix;

class DialogDismissListener1 implements android.content.DialogInterface.OnClickListener {
    final PasswordResetResultListener owner;
    DialogDismissListener1(PasswordResetResultListener owner) { this.owner = owner; }
    @Override public void onClick(android.content.DialogInterface dialogInterface, int i) {}
}
