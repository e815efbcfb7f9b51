/*
 * Throws a message-less IllegalStateException whenever the given condition is false.
 */
package app.check;

/** State checks. */
public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
