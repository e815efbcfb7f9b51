package app.car.session;

/** A session of the library; a is its implementation. */
public class u1_2 {
    public final Object a;

    public u1_2(Object impl) {
        this.a = impl;
    }
}
