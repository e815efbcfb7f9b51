package classdefs

/** A class declaration, known by its fully qualified name. */
interface ClassDef {
    val fqName: String
}
