package me

/** A cold flow: each collection runs it again into the given collector. */
interface g_2 {
    suspend fun b(x: h_2)
}
