package app.car.session;

/** A library call's result: a the result code, 0 for success. */
public final class s_2 extends s3.s_2 {
    public s_2(int resultCode, Object value) {
        super(resultCode, value);
    }
}
