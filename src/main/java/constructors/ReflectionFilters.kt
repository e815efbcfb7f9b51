package constructors

/** Reflection access filters. */
object ReflectionFilters {
    /** Runs each filter that is a check, so one may refuse reflective access by throwing. */
    @JvmStatic
    fun applyFilters(filters: List<*>) {
        for (filter in filters) (filter as? Runnable)?.run()
    }
}
