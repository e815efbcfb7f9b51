package deserialization

import names.ClassKey

/** Finds the serialized data of a class. */
interface ClassDataLookup {
    fun findClassData(key: ClassKey): ClassRecord?
}
