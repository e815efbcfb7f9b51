package og

/** A publication opened for reading; its parts are added here as the files that read them come in. */
open class e0_2() {
    /** The publication's manifest. */
    @JvmField
    var r: x_2 = x_2(null, y_2(null, null, null, null, null))

    constructor(manifest: x_2) : this() {
        r = manifest
    }

    /** Lets go of what the publication holds open; this one holds nothing. */
    open fun close() {}
}
