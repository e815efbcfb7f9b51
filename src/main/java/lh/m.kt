package lh

/** A resource of a publication: [e] gives its length and [j] its bytes (all of them for a null range), as [yg.y_2] results. */
interface m : yg.d_2 {
    suspend fun e(): yg.y_2

    suspend fun j(range: LongRange?): yg.y_2
}
