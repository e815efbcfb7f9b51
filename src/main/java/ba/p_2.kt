package ba

import kotlinx.coroutines.runBlocking

/** Deferred work on [target] by [kind]: 5 gives the positions of the image fragment [target]'s publication. */
class p_2(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> runBlocking { ug.m.a((target as gg.ImageNavigatorFragment).o0) }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
