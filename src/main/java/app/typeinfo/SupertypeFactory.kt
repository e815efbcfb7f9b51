/*
 * Lazily produces one of several values, chosen by variant from three untyped slots that each
 * branch casts to its own types. Variant 0 finds the Java reflection Type matching a class's
 * supertype. For a class supertype it returns the generic superclass, or the generic interface at
 * the same index. Variants 1, 2 and the rest construct values from the slots, the last one as a
 * LockBasedLazyValue.
 */
package app.typeinfo

import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

/**
 * Deferred value selected by [variant]: variant 0 resolves the Java reflection supertype
 * of a class, the other variants create lazily computed values.
 */
class SupertypeFactory(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int
) : () -> Any? {

    /**
     * Stores its arguments as first = classFactory, second = variableRegistry, third = context
     * with variant 1; branch 1 casts them back in that order.
     */
    constructor(
        context: jc.h_2,
        classFactory: td.LockBasedStorageManager,
        variableRegistry: gc.m0_2
    ) : this(classFactory, variableRegistry, context, 1)

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val supertype = first as ud.w_2
                val descriptor = second as ReflectedClass
                val owner = third as ReflectedClassImpl
                val ct = supertype.s().a()
                val result: Type? = when (ct) {
                    is jc.z_2 -> {
                        val javaSuperclass = ClassMapping.toJavaClass(ct)
                            ?: throw ReflectionError("Unsupported superclass of $descriptor: $ct")
                        // If the Java superclass matches, its generic form keeps type arguments,
                        // e.g. Base<String> rather than Base.
                        with(owner.jClass) {
                            if (superclass == javaSuperclass) genericSuperclass
                            else {
                                // interfaces and genericInterfaces list the same types in the same
                                // order, so one index serves both. For a class implementing A and
                                // B, a match on B gives i = 1 and genericInterfaces[1].
                                val i = interfaces.indexOf(javaSuperclass)
                                if (i < 0) {
                                    throw ReflectionError("No superclass of $descriptor in Java reflection for $ct")
                                }
                                genericInterfaces[i]
                            }
                        }
                    }
                    else -> {
                        // The non-class supertype and message go to za.f0.a, and if that call
                        // returns, the result is null.
                        za.f0.a("Supertype not a class: ", ct)
                        null
                    }
                }

                return result
            }
            1 -> return jc.g_2(third as jc.h_2, first as td.LockBasedStorageManager, second as gc.m0_2)
            2 -> return (first as fd.c_2).a(
                second as ByteArrayInputStream,
                ((third as sd.p_2).b.a as qd.i).p
            )
            else -> {
                val owner = first as tc.y_2
                val type = second as mc.s_2
                val ref = third as Ref.ObjectRef<*>
                val storage = (owner.b.s as sc.a_2).a
                val initializer = DeferredValueInitializer(owner, type, ref)
                // Nothing is computed here; the initializer runs when the lazy value is first
                // read, under owner.b.s's storage.
                return td.LockBasedLazyValue(storage, initializer)
            }
        }
    }
}
