package k5

/** A query run on a database each time the tables it reads change. */
fun interface r_2 {
    fun query(database: y3.q_2): Any?
}
