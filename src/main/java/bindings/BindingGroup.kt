package bindings

import state.StateBinding

/** Bindings that are switched together. */
class BindingGroup(@JvmField val bindings: Set<StateBinding>)
