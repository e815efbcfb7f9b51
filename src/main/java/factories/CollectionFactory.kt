package factories

import constructors.InstanceFactory
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/** Makes the default empty collection or map for a declared collection type, by kind. */
class CollectionFactory(private val kind: Int) : InstanceFactory {
    override fun fail(): Any? = when (kind) {
        21 -> TreeSet<Any?>()
        22 -> LinkedHashSet<Any?>()
        23 -> ArrayDeque<Any?>()
        24 -> ArrayList<Any?>()
        25 -> ConcurrentSkipListMap<Any?, Any?>()
        26 -> ConcurrentHashMap<Any?, Any?>()
        27 -> TreeMap<Any?, Any?>()
        else -> LinkedHashMap<Any?, Any?>()
    }
}
