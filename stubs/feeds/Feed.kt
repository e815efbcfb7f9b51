// Stand-in for Readium's ExoPlayer audio engine (kotlin-toolkit, not served): the publication an engine plays.
package feeds

/** A publication to play: its reading order ([Content.items]) and its total duration. */
class Feed(@JvmField val content: Content) {
    class Content(@JvmField val items: List<FeedItem>, @JvmField val settings: Settings)

    class Settings(@JvmField val duration: Double?)
}
