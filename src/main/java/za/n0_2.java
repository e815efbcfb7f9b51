package za;

import android.webkit.WebChromeClient;

/** The WebView's chrome client, which hands its callbacks to the Dart side through its proxy API. */
public class n0_2 extends WebChromeClient {
    public final Api b;

    public n0_2(Api api) {
        this.b = api;
    }

    /** The proxy API of the chrome client: its registrar. */
    public static final class Api {
        public final e1.z_2 a;

        public Api(e1.z_2 registrar) {
            this.a = registrar;
        }
    }
}
