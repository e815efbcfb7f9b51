package deserialization

import names.ClassKey

/** Gives the source element of a class. */
fun interface SourceLookup {
    fun invoke(key: ClassKey): Any?
}
