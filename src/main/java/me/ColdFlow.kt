package me

/** A cold flow: each collection runs it again into the given collector. */
interface ColdFlow {
    suspend fun b(x: Collector)
}
