package providers

import inject.ValueSource

/** A [ValueSource] of values that may be null. */
interface ValueProvider : ValueSource<Any?>
