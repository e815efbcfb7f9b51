package binary

import metadata.MetadataVersion
import names.ClassId

/** Finds compiled classes by id. */
interface BinaryClassFinder {
    fun findKotlinClass(classId: ClassId, version: MetadataVersion): Result?

    /** A compiled class. */
    interface BinaryClass {
        val classId: ClassId
    }

    /** A class found, with the data read from it. */
    class Result(@JvmField val binaryClass: BinaryClass, @JvmField val data: Any?)
}
