package app.car.session;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.util.ConnectionBroadcastReceiver;

/**
 * How the device is connected to a car: 0 not connected, otherwise the type the car host reports
 * through its connection provider.
 */
public final class ConnectionReceiver {
    public static final Uri uri = new Uri.Builder().scheme("content").authority("androidx.car.app.connection").build();

    public final Context context;
    public final ConnectionBroadcastReceiver receiver;
    public int connectionType;

    public ConnectionReceiver(Context context) {
        this.context = context;
        this.receiver = new ConnectionBroadcastReceiver(this);
    }

    /** Asks the car host for the connection type; no host means not connected. */
    public void update() {
        int type = 0;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {"CarConnectionState"}, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                type = cursor.getInt(cursor.getColumnIndex("CarConnectionState"));
            }
        }
        connectionType = type;
    }
}
