package policy

import names.ClassInfo
import names.FqName

/** Looks up JVM classes. */
object HiddenApiUtils {
    /** The id of the class with the binary name a.b.C$D, or null for a name with no class part. */
    @JvmStatic
    fun findClassInfo(binaryName: String): ClassInfo? {
        if (binaryName.isEmpty()) return null
        val dot = binaryName.lastIndexOf('.')
        val packageName = if (dot < 0) "" else binaryName.substring(0, dot)
        val relative = binaryName.substring(dot + 1).replace('$', '.')
        return ClassInfo(FqName(packageName), FqName(relative))
    }
}
