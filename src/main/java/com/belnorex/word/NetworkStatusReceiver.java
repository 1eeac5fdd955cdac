/*
 * Turns each connectivity broadcast into a status string, hands it to
 * PuzzleApplication.unityBridge.OnConnectionChanged, and logs the change.
 */
package com.belnorex.word;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Stays "none" when the connectivity service is missing, an exception occurs, or a
        // connected network reports a state other than CONNECTED.
        String net_status = "none";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        net_status = "net_connected";
                    }
                } else {
                    // No active network, or one that is not connected, counts as disconnected.
                    net_status = "net_disconnected";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // network change callback
        if (PuzzleApplication.unityBridge != null) {
            // Nothing is sent or logged while the bridge is null, so changes that arrive before it
            // is set are dropped.
            PuzzleApplication.unityBridge.OnConnectionChanged(net_status);

            Log.e("PuzzleApplication", "network change, status: "+ net_status);
        }
    }
}
