package assets;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.util.List;

import androidx.webkit.WebViewAssetLoader;

/** Answers the reader's web view's requests under https://readium/ from its routes. */
public final class AssetLoader {
    public final WebViewAssetLoader loader;

    public AssetLoader(List<PathRoute> routes) {
        WebViewAssetLoader.Builder builder = new WebViewAssetLoader.Builder().setDomain("readium");
        for (PathRoute route : routes) {
            builder.addPathHandler(route.path, route.handler.handler);
        }
        this.loader = builder.build();
    }

    /** The response for a request, or null when no route serves it. */
    public WebResourceResponse shouldInterceptRequest(Uri url) {
        return loader.shouldInterceptRequest(url);
    }
}
