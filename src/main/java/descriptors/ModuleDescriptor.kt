package descriptors

/** A module whose declarations are read. */
interface ModuleDescriptor
