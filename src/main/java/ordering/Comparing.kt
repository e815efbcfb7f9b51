package ordering

import dash.Endpoint

/** Comparators by kind; 16 orders endpoints by priority, best (lowest) first. */
class Comparing(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        16 -> Integer.compare((a as Endpoint).priority, (b as Endpoint).priority)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
