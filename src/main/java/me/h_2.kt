package me

/** Receives the values a flow emits, one at a time. */
interface h_2 {
    suspend fun i(value: Any?)
}
