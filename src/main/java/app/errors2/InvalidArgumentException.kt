/*
 * An IllegalArgumentException built from a message, a message with a cause, or a cause alone.
 */
package app.errors2

public class InvalidArgumentException : IllegalArgumentException {
    public constructor(message: String?) : super(message)

    public constructor(text: String?, e: Throwable?) : super(text, e)

    public constructor(e: Throwable?) : super(e)
}
