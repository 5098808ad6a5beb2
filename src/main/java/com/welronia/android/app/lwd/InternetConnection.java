package com.welronia.android.app.lwd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps isConnected current from the system's ConnectivityManager: it is read when the screen
 * starts and again on every connectivity change while the game runs.
 */
public class InternetConnection extends BroadcastReceiver {

    public static boolean isConnected;

    static void watch(Context context) {
        // Read at once, so isConnected holds a value before any change is broadcast.
        update(context);
        // Registered on the application context, so the receiver keeps working across recreates of
        // the screen.
        context.getApplicationContext().registerReceiver(new InternetConnection(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update(context);
    }

    private static void update(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network counts as offline, as does a network that is not yet connected.
        isConnected = network != null && network.isConnected();
    }
}
