package app.fragment

import androidx.fragment.app.FragmentManager

/** The fragment manager ([manager]) that a reader's navigator fragments are added through. */
open class FragmentHost(@JvmField val manager: FragmentManager)

/** One transaction of [host]'s manager, as the navigator setups write it. */
class FragmentTransaction(host: FragmentHost) {
    private val transaction = host.manager.beginTransaction()

    /**
     * Adds [fragment] under [tag] ([op] 1, the only operation the setups use): into the container
     * it was given ([BaseFragment.container]) when that one was made at run time, else into the view [containerId].
     */
    fun add(containerId: Int, fragment: BaseFragment, tag: String?, op: Int): FragmentTransaction {
        require(op == 1) { "Unknown fragment operation $op" }
        val container = fragment.container
        if (fragment.containerMadeAtRunTime && container != null) transaction.add(container, fragment, tag) else transaction.add(containerId, fragment, tag)
        return this
    }

    fun commit(): Int = transaction.commit()
}
