package aa

/** The reading state: the position, the item, its progression, position in time and total progression, and the plugin's value. */
data class g_2(
    @JvmField val r: og.Locator?,
    @JvmField val s: app.reader2.PlaybackItem,
    @JvmField val t: Double?,
    @JvmField val u: Long?,
    @JvmField val v: Double?,
    @JvmField val w: Any?,
)
