// Stand-in for Readium's audio navigator (kotlin-toolkit, not served): the tracks to play.
package audio

import timing.Span

/** The tracks, with the total duration when every track's is known. */
class Playlist(@JvmField val total: Span?, @JvmField val items: List<TrackItem>)
