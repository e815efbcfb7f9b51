package oa

/** An SQLite driver: opens connections to database files by name. */
abstract class u_2 {
    /** Opens a connection to the database [fileName] (":memory:" for one in memory). */
    abstract fun v(fileName: String): h4.a_2
}
