package comparators

import app.download.ChunkInfo

/** Comparators by kind: 10 orders a download's chunks by their first byte. */
class ComparatorHolder(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as ChunkInfo).fromByte.compareTo((b as ChunkInfo).fromByte)
}
