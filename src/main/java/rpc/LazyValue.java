package rpc;

/** A value made on first use and kept (Dagger's Lazy). */
public interface LazyValue {
    Object get();
}
