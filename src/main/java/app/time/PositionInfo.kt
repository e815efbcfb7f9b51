package app.time

/** Where playback is: the item's index and the offset in it, in milliseconds. */
data class PositionInfo(
    @JvmField val index: Int,
    @JvmField val offset: Long,
)
