package og

/** A publication opened for reading; its parts are added here as the files that read them come in. */
open class Publication() {
    /** The publication's manifest. */
    @JvmField
    var r: Manifest = Manifest(null, Metadata(null, null, null, null, null))

    constructor(manifest: Manifest) : this() {
        r = manifest
    }

    /** The services the publication's opener gave it, such as its content service (vg.o_2). */
    @JvmField
    val t = Services()

    /** Lets go of what the publication holds open; this one holds nothing. */
    open fun close() {}

    class Services {
        private val services = java.util.concurrent.CopyOnWriteArrayList<Any>()

        fun add(service: Any) {
            services.add(service)
        }

        /** The service of type [kind], or null when the publication has none. */
        fun n(kind: kotlin.reflect.KClass<*>): Any? = services.firstOrNull { kind.isInstance(it) }
    }
}
