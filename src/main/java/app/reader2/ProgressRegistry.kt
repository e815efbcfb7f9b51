package app.reader2

/** A player that goes on from where it was paused. */
interface ProgressRegistry {
    suspend fun resume()
}
