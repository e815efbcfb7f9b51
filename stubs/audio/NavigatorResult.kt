// Stand-in for Readium's audio navigator (kotlin-toolkit, not served): a navigator made.
package audio

import navigation.NavigatorHandle
import publication.Book

/** A navigator over a publication, with its playlist. */
class NavigatorResult(@JvmField val book: Book, @JvmField val navigator: NavigatorHandle, @JvmField val playlist: Playlist)
