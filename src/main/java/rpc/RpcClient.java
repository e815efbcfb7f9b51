package rpc;

import android.os.Bundle;

import api.ApiClient;

/** Asks Play services for a messaging token (Firebase Messaging's GmsRpc) for the app, through its cloud messaging client. */
public final class RpcClient {
    public final Object app;
    public final ApiClient client;

    public RpcClient(app.FirebaseApp app, ApiClient client) {
        this.app = app;
        this.client = client;
    }

    /** Sends a token request for senderId with extras; the request says whether installation ids are on. */
    public tasks.Task startRpc(String senderId, Bundle extras, boolean installationIdEnabled) {
        extras.putString("scope", "*");
        extras.putString("sender", senderId);
        extras.putString("subtype", senderId);
        extras.putString("gmp_app_id", ((app.FirebaseApp) app).applicationId);
        extras.putString("cliv", installationIdEnabled ? "fiid-fid" : "fiid");
        return client.send(extras);
    }
}
