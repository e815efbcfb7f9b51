package y3

/** A database connection lent to a coroutine. */
interface l_2 {
    /** Prepares [sql], hands the statement to [block] and closes it once the block is done. */
    suspend fun b(sql: String, block: Function1<Any?, Any?>): Any?
}
