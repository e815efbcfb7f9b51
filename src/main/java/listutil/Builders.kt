package listutil

import sets.SetBuilder

/** Ends building collections. */
object Builders {
    @JvmStatic
    fun build(set: SetBuilder): SetBuilder = set
}
