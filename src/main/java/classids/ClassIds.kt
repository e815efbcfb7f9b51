package classids

import binary.BinaryClassFinder
import names.ClassId

/** Class ids of compiled classes. */
object ClassIds {
    @JvmStatic
    fun classIdOf(binaryClass: BinaryClassFinder.BinaryClass): ClassId = binaryClass.classId
}
