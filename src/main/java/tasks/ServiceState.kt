package tasks

/** The state a service host publishes: the item it is on, or null. */
data class ServiceState(val item: Any?) {
  companion object {
    @JvmStatic
    fun copyWith(state: ServiceState, item: Any?): ServiceState = state.copy(item = item)
  }
}
