package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/** Makes fragments of [fragmentClass] through [factory], so that they get their arguments; other classes as usual. */
class SingleClassFragmentFactory<T : Fragment>(private val fragmentClass: Class<T>, private val factory: () -> T) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        if (className == fragmentClass.name) factory() else super.instantiate(classLoader, className)
}
