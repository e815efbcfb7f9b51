package hiddenapi

/**
 * Handles the nodes of a depth-first walk: [test] is asked before a node's children and says
 * whether to go into them, [accept] sees the node after its children, [getResult] gives what
 * the walk found.
 */
abstract class FilterBase {
    abstract fun test(t: Any?): Boolean

    open fun accept(t: Any?) {
    }

    abstract fun getResult(): Any?
}
