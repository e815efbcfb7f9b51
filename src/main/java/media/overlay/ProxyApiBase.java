package media.overlay;

import android.net.http.SslCertificate;

import java.security.cert.X509Certificate;

/** The native side of the web view plugin's SslCertificate API; proxy is the plugin's link to the Dart side. */
public abstract class ProxyApiBase {
    public Object proxy;

    public abstract X509Certificate toX509Certificate(SslCertificate certificate);
}
