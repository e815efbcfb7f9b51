package state

/** Binds a switch to [target]'s states. */
class StateBinding(@JvmField val target: Target) {
    /** States by key, on or off. */
    class Target {
        @JvmField
        val states = HashMap<Any?, Boolean>()

        fun setState(key: Any?, value: Boolean) {
            states[key] = value
        }
    }
}
