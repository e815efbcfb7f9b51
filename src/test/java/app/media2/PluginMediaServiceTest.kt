/*
 * Checks PluginMediaService's media session from connection to close. A connecting controller must
 * be offered every custom command. A media id naming a chapter of the open publication sets the
 * start index, and an id outside it leaves the request unchanged. Closing the session closes the
 * asset, clears the session and gives the library session back its browse player. The service is
 * built with Robolectric, and the test reaches the callback and binder through the service's lazy
 * properties.
 */
package app.media2

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import dev.mulev.flureadium.PluginMediaService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.shared.publication.Href
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.asset.Asset
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PluginMediaServiceTest {
    @Test
    fun connectsWithCustomCommandsStartsAtAChapterAndCloses() {
        // Destroyed at the end: media3 keeps each session under its id until released.
        val started = Robolectric.buildService(PluginMediaService::class.java).create()
        val service = started.get()
        val session = service.librarySession!!
        val callback = service.callback.value as MediaSessionCallback
        // A controller made only for tests, with package name "car" and no connection hints.
        val controller = MediaSession.ControllerInfo.createTestOnlyControllerInfo("car", 1, 1, 0, 0, false, Bundle.EMPTY)

        val connection = callback.onConnect(session, controller)
        assertTrue(connection.isAccepted)
        for (command in CustomCommand.values()) {
            // Each CustomCommand action must be offered with an empty extras bundle.
            assertTrue(connection.availableSessionCommands.contains(SessionCommand(command.action, Bundle.EMPTY)))
        }

        var closed = false
        val binder = service.binder.value as MediaSessionBinder
        // The asset only records that it was closed; the publication has three chapters, ch0.mp3
        // to ch2.mp3.
        binder.sessionState.value = PublicationSession(object : Asset { override fun close() { closed = true } }, Publication(Manifest(readingOrder = List(3) { Link(Href(Url("ch$it.mp3"))) })))
        val items = listOf(MediaItem.Builder().setMediaId("ch_2").build())
        // The media id "ch_2" selects reading-order index 2, whatever start index the request
        // passed in.
        assertEquals(2, callback.onSetMediaItems(session, controller, items, 0, 500L).get().startIndex)
        // A chapter outside the reading order leaves the request as it was.
        val outside = listOf(MediaItem.Builder().setMediaId("ch_3").build())
        // Index 3 is past the three-chapter reading order.
        assertEquals(outside, callback.onSetMediaItems(session, controller, outside, 0, 500L).get().mediaItems)

        binder.closeSession()
        assertTrue(closed)
        assertNull(binder.session.value)
        // After the close, the library session plays through the service's browse player again.
        assertSame(service.browsePlayer, session.player)
        started.destroy()
    }
}
