package app.errors

/**
 * Extends Error, not Exception, so catch (e: Exception) blocks do not intercept it.
 */
class NotImplementedError : Error {
    // The argument is ignored; the default message is always used.
    constructor(flags: Int) : super("An operation is not implemented.")

    constructor(message: String?) : super(message)
}
