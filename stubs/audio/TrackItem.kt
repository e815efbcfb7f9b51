// Stand-in for Readium's audio navigator (kotlin-toolkit, not served): one track of a playlist.
package audio

import timing.Span

/** A track: its href and its duration when known. */
class TrackItem(@JvmField val href: String, @JvmField val duration: Span?)
