package p3

import android.app.Application
import androidx.media3.common.C
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.DefaultDataSource
import app.media.MediaLoader
import app.media.PlaybackSession
import app.media.Playlist
import app.media2.MediaPreferences
import app.messaging.ItemMetadata
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import me.runWith
import org.readium.r2.shared.publication.Publication

/**
 * Builds the audiobook's player over [publication]'s reading order, through app.media's engine: the
 * player reads each item from the publication's container, or by its URL when the container has
 * none, and seeks by media3's default increments.
 */
class AudioNavigatorFactory(private val application: Application, private val publication: Publication) : app.media.PlayerContext {
    /**
     * A yg.Success with the ready player, at [start]'s item and its "t=" offset (else the first item,
     * from its start), playing with [preferences]; a yg.Failure with a tf.AudioNavigatorError when it cannot be built.
     */
    fun createNavigator(start: og.Locator?, preferences: qf.AudioPreferences, items: List<*>, continuation: Continuation<*>): Any? =
        runWith(continuation) { build(start, preferences, items as List<org.readium.r2.shared.publication.Link>) }

    private suspend fun build(start: og.Locator?, preferences: qf.AudioPreferences, readingOrder: List<org.readium.r2.shared.publication.Link>): yg.Try {
        if (readingOrder.isEmpty()) return yg.Failure(tf.AudioNavigatorError(IllegalArgumentException("The reading order holds no audio")))
        val index = start?.let { l -> readingOrder.indexOfFirst { it.href.toString() == l.r.toString() } }
            ?.takeIf { it >= 0 } ?: 0
        val offset = start?.u?.r?.firstOrNull { (it as String).startsWith("t=") }
            ?.let { ((it as String).substring(2).toDoubleOrNull() ?: 0.0) * 1000 }?.toLong() ?: 0L
        val playlist = Playlist(ItemMetadata.EMPTY, readingOrder.map {
            Playlist.Item(it.href.url, ItemMetadata(MediaMetadata.Builder().setTitle(it.title).build()), it.duration?.seconds)
        })
        val session = PlaybackSession(C.DEFAULT_SEEK_BACK_INCREMENT_MS.milliseconds, C.DEFAULT_SEEK_FORWARD_INCREMENT_MS.milliseconds)
        val engine = try {
            withContext(Dispatchers.Main) {
                MediaLoader().prepareMedia(application, this@AudioNavigatorFactory, dataSources(readingOrder), playlist, session, index,
                    offset.milliseconds, MediaPreferences(preferences.volume, preferences.speed))
            }
        } catch (e: PlaybackException) {
            return yg.Failure(tf.AudioNavigatorError(e))
        }
        val player = withContext(Dispatchers.Main) { tf.AudioNavigator(engine, readingOrder).also { it.engine.submitPreferences(preferences) } }
        return yg.Success(player)
    }

    /** Reads an item's bytes from the publication's container, or from its URL when the container has none. */
    private fun dataSources(readingOrder: List<org.readium.r2.shared.publication.Link>) = j1.DataSourceFactory {
        val byUrl = DefaultDataSource(application, true)
        val fromContainer = ByteArrayDataSource { uri ->
            val link = readingOrder.first { it.href.url.c() == uri }
            val resource = publication.get(link) ?: throw FileNotFoundException(uri.toString())
            runBlocking { resource.read().getOrThrow() }
        }
        object : androidx.media3.datasource.DataSource by byUrl {
            private var current: androidx.media3.datasource.DataSource = byUrl

            override fun open(dataSpec: androidx.media3.datasource.DataSpec): Long {
                val inContainer = readingOrder.firstOrNull { it.href.url.c() == dataSpec.uri }?.let { publication.get(it) } != null
                current = if (inContainer) fromContainer else byUrl
                return current.open(dataSpec)
            }

            override fun read(buffer: ByteArray, offset: Int, length: Int): Int = current.read(buffer, offset, length)

            override fun getUri() = current.uri

            override fun close() = current.close()
        }
    }
}
