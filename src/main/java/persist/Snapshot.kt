package persist

/** The stored data as last read, with its version. */
class Snapshot(@JvmField val value: Any?, @JvmField val version: Int)
