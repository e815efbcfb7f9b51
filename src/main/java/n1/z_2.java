/*
 * Throws a RuntimeException with the given message; the private constructor prevents instances.
 */
package n1;

/** Failure helpers. */
public final class z_2 {
    private z_2() {
    }

    public static void f(String message) {
        throw new RuntimeException(message);
    }
}
