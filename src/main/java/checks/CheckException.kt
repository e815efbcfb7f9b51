package checks

/** Thrown when a [Checks] argument check fails. */
class CheckException(message: String) : IllegalArgumentException(message)
