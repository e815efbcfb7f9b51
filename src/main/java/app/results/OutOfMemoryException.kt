package app.results

import shared.WrappedThrowable

/** The memory ran out while reading a resource. */
class OutOfMemoryException(error: OutOfMemoryError) : WrappedThrowable(error)
