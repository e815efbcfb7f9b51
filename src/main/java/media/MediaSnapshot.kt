package media

/** The players' state as the reader plugin last took it: playback, position and locator; all null in an empty one. */
class MediaSnapshot(
    @JvmField val playback: app.reader2.ReaderPlaybackState? = null,
    @JvmField val position: app.time.PositionInfo? = null,
    @JvmField val locator: og.Locator? = null,
)
