package extras

/** A copy of [CreationData] that more values may be put into. */
class MutableCreationData(initial: CreationData) : CreationData() {
    init {
        map.putAll(initial.map)
    }
}
