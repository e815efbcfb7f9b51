/*
 * Converts an SslCertificate to an X509Certificate where the platform supports it, and returns
 * null on older Android versions.
 */
package app.webview;

import android.net.http.SslCertificate;
import android.os.Build;
import android.util.Log;

import app.messaging.TopicQueue;

import java.security.cert.X509Certificate;

import media.overlay.ProxyApiBase;

public final class SslCertificateProxyApi extends ProxyApiBase {
  @Override
  public final X509Certificate toX509Certificate(SslCertificate sslCertificate) {
    ((TopicQueue) this.proxy).getClass();
    // SslCertificate.getX509Certificate exists only from API 29 (Android Q), so on lower versions
    // the call logs a debug message and returns null, which callers must handle.
    if (Build.VERSION.SDK_INT >= 29) {
      return sslCertificate.getX509Certificate();
    } else {
      Log.d("SslCertificateProxyApi", "SslCertificate.getX509Certificate requires Build.VERSION_CODES.Q.");
      return null;
    }
  }
}
