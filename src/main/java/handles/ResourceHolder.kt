package handles

import shared.Resource

/** Holds a resource until it is closed. */
open class ResourceHolder(@JvmField val resource: Resource)
