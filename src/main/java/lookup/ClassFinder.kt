package lookup

import classdefs.ClassDef

/** Finds where a class declaration lives on the JVM. */
object ClassFinder {
    /** A class found on the JVM, by its binary name (a.b.C$D). */
    class Location(val binaryName: String)

    @JvmStatic
    fun find(classDef: ClassDef): Location = Location(classDef.fqName)
}
