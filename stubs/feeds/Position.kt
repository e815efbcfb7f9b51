// Stand-in for Readium's ExoPlayer audio engine (kotlin-toolkit, not served): where playback starts.
package feeds

/** The item playback starts at and the offset into it, in seconds. */
class Position(@JvmField val current: FeedItem?, @JvmField val offset: String?)
