/*
 * A RuntimeException built from a cause, with or without its own message.
 */
package app.errors2

public class WrappedRuntimeException : RuntimeException {
    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    public constructor(cause: Throwable?) : super(cause)
}
