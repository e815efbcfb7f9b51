/*
 * Passes every broadcast it receives to owner's update and ignores the context and intent. Which
 * broadcasts cause a refresh therefore depends only on how the receiver is registered.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.car.session.ConnectionReceiver;

/** Refreshes the car connection state on each car connection broadcast. */
public final class ConnectionBroadcastReceiver extends BroadcastReceiver {
    public final ConnectionReceiver owner;

    public ConnectionBroadcastReceiver(ConnectionReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.update();
    }
}
