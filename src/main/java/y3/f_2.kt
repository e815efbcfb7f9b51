package y3

/**
 * The invalidation tracker of the database [a]: [a] () tells the observers that its tables may
 * have changed, unless the database is closed or within a transaction that has not ended.
 */
class f_2(@JvmField val a: q_2) {
    @JvmField
    val observers: MutableList<() -> Unit> = java.util.concurrent.CopyOnWriteArrayList()

    fun a() {
        if (!a.j() || a.m()) return
        for (observer in observers) observer()
    }
}
