// Stand-in for Readium's ExoPlayer audio engine (kotlin-toolkit, not served): its settings, playlist and result.
package render

import android.app.Application
import feeds.Feed
import timing.Span

/** The engine's configuration. */
interface RenderConfig

/** How the engine renders. */
interface RenderMode

/** Told of the engine's events. */
interface RenderListener

/** The engine's session, with its configuration. */
class RenderSession(@JvmField val config: RenderConfig)

/** Ties the engine to a publication. */
class FeedBinding(@JvmField val feed: Feed)

/** One playlist item: the media item, its loaded data and its duration. */
class ItemState(@JvmField val payload: Any?, @JvmField val loaded: Any?, @JvmField val duration: Span?)

/** The playlist: the publication's data, its total duration and its items. */
class FeedState(@JvmField val main: Any?, @JvmField val total: Span?, @JvmField val items: List<ItemState>)

/** An engine ready to play [state] from item [index] at [offset] milliseconds; it plays nothing itself. */
class RenderResult private constructor(
    @JvmField val application: Application,
    @JvmField val session: RenderSession,
    @JvmField val binding: FeedBinding,
    @JvmField val state: FeedState,
    @JvmField val mode: RenderMode,
    @JvmField val index: Int,
    @JvmField val offset: Long,
    @JvmField val listener: RenderListener,
) {
    companion object {
        @JvmStatic
        fun create(
            application: Application, session: RenderSession, binding: FeedBinding, state: FeedState,
            mode: RenderMode, index: Int, offset: Long, listener: RenderListener,
        ) = RenderResult(application, session, binding, state, mode, index, offset, listener)
    }
}
