// Stand-in for Readium's ExoPlayer audio engine provider (kotlin-toolkit, not served): its settings and playlist; the engine is app.media's MediaLoader.
package render

import android.app.Application
import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import app.media.AudioEngine
import app.media.MediaLoader
import app.media.Playlist
import app.messaging.ItemMetadata
import feeds.Feed
import kotlin.time.Duration.Companion.milliseconds
import timing.Span

/** The engine's default settings. */
interface RenderConfig

/** How far the engine seeks back and forward. */
typealias RenderMode = app.media.PlaybackSession

/** The preferences the engine starts with. */
typealias RenderListener = app.media.PlaybackPreferences

/** Resolves the engine's settings from its defaults. */
class RenderSession(@JvmField val config: RenderConfig) : app.media.PlayerContext

/** Ties the engine to a publication, whose items are read by their URLs (file, content, asset or http). */
class FeedBinding(@JvmField val feed: Feed) {
    fun dataSourceFactory(context: Context): j1.DataSourceFactory = j1.DataSourceFactory { DefaultDataSource(context, true) }
}

/** One playlist item: the media item, its metadata and its duration. */
class ItemState(@JvmField val payload: MediaItem, @JvmField val loaded: ItemMetadata?, @JvmField val duration: Span?)

/** The playlist: the publication's metadata, its total duration and its items. */
class FeedState(@JvmField val main: ItemMetadata, @JvmField val total: Span?, @JvmField val items: List<ItemState>)

/** Makes the engine: a player over [state] from item [index] at [offset] milliseconds, once it is ready. */
object RenderResult {
    @JvmStatic
    suspend fun create(
        application: Application, session: RenderSession, binding: FeedBinding, state: FeedState,
        mode: RenderMode, index: Int, offset: Long, listener: RenderListener,
    ): AudioEngine {
        val items = state.items.map {
            Playlist.Item(yg.Url(it.payload.localConfiguration!!.uri.toString()), it.loaded, it.duration?.raw?.milliseconds)
        }
        return MediaLoader().prepareMedia(
            application, session, binding.dataSourceFactory(application), Playlist(state.main, items),
            mode, index, offset.milliseconds, listener,
        )
    }
}
