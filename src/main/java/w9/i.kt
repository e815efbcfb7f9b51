package w9

/** The volume ([b]) and speed ([c]) the audiobook plays at. */
interface i {
    val b: Double
    val c: Double
}
