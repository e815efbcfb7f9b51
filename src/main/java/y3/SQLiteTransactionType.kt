package y3

/** How an SQLite transaction begins: the lock it takes at once. */
enum class SQLiteTransactionType {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE,
}
