package descriptors

/** The module that classes are looked up in. */
interface ModuleInfo
