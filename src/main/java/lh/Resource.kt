package lh

/** A resource of a publication: [e] gives its length and [j] its bytes (all of them for a null range), as [yg.Try] results. */
interface Resource : yg.SuspendingCloseable {
    suspend fun e(): yg.Try

    suspend fun j(range: LongRange?): yg.Try
}
