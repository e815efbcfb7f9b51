package xh;

/** Loads native libraries the system way. */
public final class k0_2 {
    public void loadLibrary(String name) {
        System.loadLibrary(name);
    }

    public void loadPath(String path) {
        System.load(path);
    }
}
