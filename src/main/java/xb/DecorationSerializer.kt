package xb

import kotlinx.serialization.builtins.nullable
import ze.Adapter

/** Serializer and URL checks. */
object DecorationSerializer {
    /** The serializer of [adapter] that also takes null. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun wrap(adapter: Adapter): Adapter = Adapter((adapter.serializer as kotlinx.serialization.KSerializer<Any>).nullable)

    /** Whether [location] points outside the publication: an absolute URL, with a scheme of its own. */
    @JvmStatic
    fun isExcluded(location: yg.ReadingLocation): Boolean = location is yg.AbsoluteUrl
}
