package util

import shared.Resource

/** Something opened for a caller, who closes it when done. */
interface ClosableResource : Resource
