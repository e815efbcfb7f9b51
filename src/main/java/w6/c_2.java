package w6;

/**
 * State of the messaging RPC client: h counts the requests made so far.
 */
public final class c_2 {
    public static int h;

    private c_2() {
    }
}
