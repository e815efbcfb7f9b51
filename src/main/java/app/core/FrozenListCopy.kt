/*
 * Gives Java callers a static way to take a FrozenList snapshot of a collection.
 */
package app.core

import immutable.FrozenList

/** Snapshots of collections. */
object FrozenListCopy {
    @JvmStatic
    fun copy(items: Collection<*>): List<Any?> = FrozenList.copyOf(items)
}
