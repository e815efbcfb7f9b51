package session

import androidx.media.MediaBrowserServiceCompat.BrowserRoot

/** The root a legacy browser gets when the library gives none. */
object DefaultRoot {
    @JvmField
    val value = BrowserRoot("androidx.media3.session.MediaLibraryService", null)
}
