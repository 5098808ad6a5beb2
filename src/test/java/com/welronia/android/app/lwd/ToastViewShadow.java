// Host's part: Robolectric's Toast has no view; this gives makeText the view (android.R.id.message) that apps targeting SDK 29 get.
package com.welronia.android.app.lwd;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@Implements(Toast.class)
public class ToastViewShadow extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // The base shadow creates and records the toast that getTextOfLatestToast reads.
        Toast toast = ShadowToast.makeText(context, text, duration);
        // Attach the framework's text view so code that reads getView() finds
        // android.R.id.message.
        toast.setView(ToastPresenter.getTextToastView(context, text));
        return toast;
    }

    @Implementation
    protected static Toast makeText(Context context, int resId, int duration) {
        // The resource text goes through the overload above so this toast also gets its view.
        return makeText(context, context.getResources().getText(resId), duration);
    }
}
