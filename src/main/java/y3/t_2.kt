package y3

/** How an SQLite transaction begins: the lock it takes at once. */
enum class t_2 {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE,
}
