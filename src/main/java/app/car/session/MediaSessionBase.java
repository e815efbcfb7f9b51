package app.car.session;

/** A session of the library; a is its implementation. */
public class MediaSessionBase {
    public final Object a;

    public MediaSessionBase(Object impl) {
        this.a = impl;
    }
}
