package deserialization

import names.ClassId

/** Finds the serialized data of a class by id. */
interface ClassDataFinder {
    fun findClassData(classId: ClassId): ClassData?
}
