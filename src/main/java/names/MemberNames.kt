package names

import classdefs.ClassDef
import format.DefaultFormat

/** Names of declarations as the JVM writes them. */
object MemberNames {
    @JvmStatic
    fun describe(classDef: ClassDef, format: DefaultFormat): String = classDef.fqName.replace('.', '/')
}
