package assets;

import android.content.Context;

import androidx.webkit.WebViewAssetLoader;

/** Serves the files of the application's assets folder, by their path inside it. */
public final class AssetHandler {
    public final WebViewAssetLoader.AssetsPathHandler handler;

    public AssetHandler(Context context) {
        this.handler = new WebViewAssetLoader.AssetsPathHandler(context);
    }
}
