package s3;

/** The result of a library call: a the result code (0 for success), c the value. */
public class s_2 {
    public final int a;
    public final Object c;

    public s_2(int resultCode, Object value) {
        this.a = resultCode;
        this.c = value;
    }

    /** A success with no value. */
    public static s_2 d() {
        return new s_2(0, null);
    }

    /** An error of the given code. */
    public static s_2 b(int errorCode) {
        return new s_2(errorCode, null);
    }
}
