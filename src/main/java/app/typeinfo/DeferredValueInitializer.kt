package app.typeinfo

import kotlin.jvm.internal.Ref

/** Gives the value that [owner] keeps in [ref] for [type], once it is there. */
class DeferredValueInitializer(
    @JvmField val owner: tc.y_2,
    @JvmField val type: mc.s_2,
    @JvmField val ref: Ref.ObjectRef<*>,
) : () -> Any? {
    override fun invoke(): Any? = ref.element
}
