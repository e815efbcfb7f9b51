package og

/** A publication opened for reading; its parts are added here as the files that read them come in. */
open class e0_2
