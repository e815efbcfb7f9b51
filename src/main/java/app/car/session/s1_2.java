package app.car.session;

/** A controller connected to the session; b is its interface version (0 for a legacy controller). */
public final class s1_2 extends QueryKey {
    public final int b;

    public s1_2(int interfaceVersion) {
        this.b = interfaceVersion;
    }
}
