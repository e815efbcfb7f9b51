/*
 * An IllegalArgumentException that carries only a cause and no message.
 */
package app.errors2

public class ArgumentCauseException(e: Throwable?) : IllegalArgumentException(e)
