/*
 * A Runnable that acts on a shared ConnectionReceiver, chosen by kind. Kind 0 unregisters its
 * broadcast receiver, kind 1 registers it for car connection updates, and any other kind only
 * refreshes the connection state.
 */
package app.car.session;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import app.compat.ReceiverHelper;

import app.util.ConnectionBroadcastReceiver;

public final class ConnectionReceiverTask implements Runnable {
  public final int kind;
  public final ConnectionReceiver owner;

  public ConnectionReceiverTask(ConnectionReceiver connectionReceiver, int i) {
    this.kind = i;
    this.owner = connectionReceiver;
  }

  @Override
  public final void run() {
    int i = this.kind;
    ConnectionReceiver connectionReceiver = this.owner;
    switch (i) {
      case 0:
        connectionReceiver.context.unregisterReceiver(connectionReceiver.receiver);
        return;
      case 1:
        ConnectionBroadcastReceiver broadcastReceiver = connectionReceiver.receiver;
        IntentFilter intentFilter = new IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED");
        int i2 = Build.VERSION.SDK_INT;
        Context context = connectionReceiver.context;
        // On API level 33 and up, the platform call takes the flags argument directly. Older
        // levels go through ReceiverHelper with the same flag value.
        if (i2 >= 33) {
          context.registerReceiver(broadcastReceiver, intentFilter, 2);
        } else {
          ReceiverHelper.registerReceiver(context, broadcastReceiver, intentFilter, 2);
        }
        // Refreshes right after registering, so the current connection state is known without
        // waiting for the first broadcast.
        connectionReceiver.update();
        return;
      default:
        // Reads the static URI before refreshing the state.
        Uri uri = ConnectionReceiver.uri;
        connectionReceiver.update();
        return;
    }
  }
}
