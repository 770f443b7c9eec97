/*
 * Positive-button handler for the alert shown after a failed reset request. Its empty body leaves
 * closing the dialog to the alert itself.
 */
package com.garsarix;

class DialogDismissListener2 implements android.content.DialogInterface.OnClickListener {
    final PasswordResetResultListener owner;
    DialogDismissListener2(PasswordResetResultListener owner) { this.owner = owner; }
    @Override public void onClick(android.content.DialogInterface dialogInterface, int i) {}
}
