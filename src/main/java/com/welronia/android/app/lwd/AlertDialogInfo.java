package com.welronia.android.app.lwd;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with a section's description or a message, closed by its one button.
 */
class AlertDialogInfo {

    private MainProfile activity;

    AlertDialogInfo(MainProfile activity) {
        this.activity = activity;
    }

    /**
     * The null listener means the OK button only closes the dialog.
     */
    void showDialog(String text) {
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
