package components

import binary.BinaryClassFinder
import deserialization.ClassData

/** Holds the components that read class data from compiled classes. */
abstract class DeserializationComponentsHolder {
    abstract fun getComponents(): Components

    /** The class data of a found class, or null when it holds none. */
    abstract fun readClassData(result: BinaryClassFinder.Result): ClassData?

    class Components(@JvmField val configuration: Any?)
}
