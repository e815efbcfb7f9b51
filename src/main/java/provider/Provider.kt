package provider

/** Supplies a value when asked. */
interface Provider {
    fun get(): Any
}
