package c5;

import android.net.NetworkRequest;

/** The constraints of a piece of work; a gives the network it needs, or null for none. */
public class e_2 {
    private final NetworkRequest requiredNetworkRequest;

    public e_2(NetworkRequest requiredNetworkRequest) {
        this.requiredNetworkRequest = requiredNetworkRequest;
    }

    public NetworkRequest a() {
        return requiredNetworkRequest;
    }
}
