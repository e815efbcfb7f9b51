package policy

/** The JDK member names ("a/b/C.m(...)") that each policy applies to; a name in none is not considered. */
object ApiLists {
    @JvmField
    val hidden: MutableSet<String> = HashSet()

    @JvmField
    val visible: MutableSet<String> = HashSet()

    @JvmField
    val deprecated: MutableSet<String> = HashSet()

    @JvmField
    val drop: MutableSet<String> = HashSet()
}
