package app.webview;

/** Knows the native instances that the Dart side has a handle for. */
public interface InstanceRegistry {
    boolean containsInstance(Object instance);
}
