package naming

import names.ClassInfo

/** JVM names of classes. */
object ClassNames {
    /** The internal name: the package with slashes, then the relative name with '$' between nested classes. */
    @JvmStatic
    fun nameOf(classInfo: ClassInfo): String {
        val packagePath = classInfo.packageName.name.replace('.', '/')
        val relative = classInfo.relativeName.name.replace('.', '$')
        return if (packagePath.isEmpty()) relative else "$packagePath/$relative"
    }
}
