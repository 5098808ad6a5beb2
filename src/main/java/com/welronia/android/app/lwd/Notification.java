package com.welronia.android.app.lwd;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows the game's short messages as toasts styled like AllEvents.winFunc and loseFunc.
 */
class Notification {

    /**
     * Kind 0 is a success (done icon on the business background), any other kind a failure
     * (cancel icon on the attention background).
     */
    void toastNotification(String text, int kind, Context context) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Bottom centre, lifted 300 px from the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 300);
        View view = toast.getView();
        TextView message = view.findViewById(android.R.id.message);
        // The size is in sp.
        message.setTextSize(20);
        message.setTextColor(Color.WHITE);
        if (kind == 0) {
            // The icon goes to the left of the text, with the 20 px gap set below.
            message.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_done_white, 0, 0, 0);
            view.setBackgroundResource(R.drawable.toast_business);
        } else {
            message.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cancel, 0, 0, 0);
            view.setBackgroundResource(R.drawable.attention_gradient);
        }
        // The padding is in pixels, with 5 px more at the bottom than on the other sides.
        view.setPadding(20, 20, 20, 25);
        message.setCompoundDrawablePadding(20);
        toast.show();
    }
}
