/*
 * Prepares a playlist for playback and returns it as an AudioEngine. prepareMedia fills a builder,
 * builds an l1.b0 from it and hands it the playlist items converted to MediaItemSpec values. It
 * then passes the playlist metadata and start position and suspends in awaitPlayerReady.
 * Afterwards a PlayerWrapper takes the player, the per-item durations and the session's seek
 * increments, and the AudioEngine receives that wrapper with the context, session and preferences.
 */
package app.media

import android.app.Application
import app.messaging.ClippingConfigurationBuilder
import app.messaging.PlayerApiListener
import app.messaging.ClippingConfiguration
import app.messaging.DrmConfigurationBuilder
import app.messaging.DrmConfiguration
import app.messaging.LiveConfigurationBuilder
import app.messaging.LiveConfiguration
import app.messaging.LocalConfiguration
import app.messaging.RequestMetadata
import app.messaging.InstanceSupplier
import app.messaging.MediaItemSpec
import app.messaging.ItemMetadata
import java.util.Collections
import kotlin.time.Duration
import kotlinx.coroutines.suspendCancellableCoroutine
import s7.RegularImmutableList

class MediaLoader {
    suspend fun prepareMedia(
        application: Application,
        context: PlayerContext,
        dataSourceFactory: j1.DataSourceFactory,
        playlist: Playlist,
        session: PlaybackSession,
        initialIndex: Int,
        initialPosition: Duration,
        preferences: PlaybackPreferences
    ): AudioEngine {
        val builder = l1.k_2(
            application, f1.e_2(application, 5), f1.e_2(application, 1)
        )

        val mediaSourceFactory = z1.p_2(dataSourceFactory)

        // Each builder write below is preceded by f1.i.s(!builder.C), and builder.C is set to true
        // only after the last write, just before the player is built.
        f1.i.s(!builder.C)
        builder.d = InstanceSupplier(4, mediaSourceFactory)

        val audioAttributes = e1.AudioAttributes(2, 0, 1, 1, 0, false, true)
        f1.i.s(!builder.C)
        builder.k = audioAttributes
        builder.l = true

        f1.i.s(!builder.C)
        builder.m = true

        val seekBackMs: Long = session.seekBackIncrement.inWholeMilliseconds
        // inWholeMilliseconds truncates, so an increment of 0.5 ms becomes 0 and f1.i.h receives
        // false.
        f1.i.h(seekBackMs > 0L)
        f1.i.s(!builder.C)
        builder.r = seekBackMs

        val seekForwardMs: Long = session.seekForwardIncrement.inWholeMilliseconds
        f1.i.h(seekForwardMs > 0L)
        f1.i.s(!builder.C)
        builder.s = seekForwardMs

        f1.i.s(!builder.C)
        builder.C = true

        val player = l1.b0(builder)

        val mediaItems = playlist.items.map { item ->
            val clipping = ClippingConfigurationBuilder()
            val drm = DrmConfigurationBuilder()
            val live = LiveConfigurationBuilder()
            val uri = item.url.c()
            // Requires drm.scheme to be set whenever drm.licenseUri is set.
            f1.i.s(drm.licenseUri == null || drm.scheme != null)
            // An item whose url gives null from c() gets no LocalConfiguration.
            val localConfiguration = if (uri != null) {
                LocalConfiguration(
                    uri,
                    null,
                    if (drm.scheme != null) DrmConfiguration(drm) else null,
                    null,
                    Collections.emptyList(),
                    null,
                    RegularImmutableList.EMPTY,
                    -9223372036854775807L
                )
            } else {
                null
            }
            // Items without metadata fall back to ItemMetadata.EMPTY.
            MediaItemSpec(
                "",
                ClippingConfiguration(clipping),
                localConfiguration,
                LiveConfiguration(live),
                item.metadata ?: ItemMetadata.EMPTY,
                RequestMetadata.EMPTY,
            )
        }

        player.v1(mediaItems)

        // Durations are only kept when every item has one.
        val offsets = playlist.items.mapNotNull { item -> item.duration }.let {
            // With three items where one has no duration, mapNotNull returns two, the sizes differ
            // and offsets becomes null.
            it.takeIf { it.size == playlist.items.size }
        }

        player.P0(playlist.metadata)
        // The start position is truncated to whole milliseconds before it is passed along with
        // initialIndex.
        player.f2(initialPosition.inWholeMilliseconds, initialIndex)

        awaitPlayerReady(player)

        val wrapper = PlayerWrapper(player, offsets, session.seekForwardIncrement, session.seekBackIncrement)
        return AudioEngine(wrapper, context, session, preferences)
    }

    /**
     * Suspends until the continuation given to PlayerReadyListener is resumed or cancelled. The
     * listener is attached through player.D.a before player.g() is called, and the same listener
     * is passed to player.K both on cancellation and after resuming.
     */
    suspend fun awaitPlayerReady(player: l1.b0) {
        // This is declared outside the lambda because it is assigned inside it and used again
        // after the suspension ends.
        lateinit var playerListener: PlayerApiListener
        suspendCancellableCoroutine<Unit> { cont ->
            playerListener = PlayerReadyListener(cont, player)
            cont.invokeOnCancellation { player.K(playerListener) }

            player.D.a(playerListener)
            player.g()
        }
        player.K(playerListener)
    }
}
