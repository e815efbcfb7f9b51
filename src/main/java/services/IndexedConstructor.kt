package services

import constructors.InstanceFactory
import java.lang.reflect.Constructor

/** Kind 9 calls a no-argument constructor; kind 10 allocates an instance of a class without one. */
class IndexedConstructor(private val kind: Int, private val target: Any) : InstanceFactory {
    override fun fail(): Any? {
        if (kind == 9) return (target as Constructor<*>).newInstance()
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val field = unsafeClass.getDeclaredField("theUnsafe")
        field.isAccessible = true
        return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(field.get(null), target as Class<*>)
    }
}
