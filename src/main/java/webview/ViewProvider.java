package webview;

/** Where the web view plugin finds the app's assets (webview_flutter's FlutterAssetManager). */
public interface ViewProvider {
}
