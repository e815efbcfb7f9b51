package assets;

/** A route of an asset loader: the path prefix it serves, and the handler serving it. */
public final class PathRoute {
    public final String path;
    public final AssetHandler handler;

    public PathRoute(String path, AssetHandler handler) {
        this.path = path;
        this.handler = handler;
    }
}
