package app.reader2

import android.util.Log
import androidx.media3.common.PlaybackException
import app.messaging.PlaybackSpeed
import app.messaging.ItemMetadata
import app.media2.ReaderRegistry
import app.media2.TtsPreferences
import app.reader.ReaderOptions
import app.tts.TtsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * TTS (text-to-speech) playback navigator. Reads the publication aloud and
 * shows utterance + range decorations under its own tag.
 */
class TtsNavigator(
    host: og.Publication,
    locator: og.Locator?,
    ttsPreferences: TtsPreferences
) : TimebasedNavigator(host, locator), ProgressRegistry {

    @JvmField internal var ttsNavigator: vf.m? = null
    @JvmField internal var ttsPreferences: TtsPreferences = ttsPreferences
    @JvmField var ttsPlayer: d5.a0_2? = null
    val tag = "tts"

    @JvmField var isStarted: Boolean = false
    @JvmField var isPaused: Boolean = false

    suspend fun prepareNavigator() {
        val ctx = ReaderRegistry.getApplication()
        val publication = host as og.Publication
        val options = ReaderOptions(4)
        val listener = TtsListener(2, this)
        val engineBuilder = wf.b0(ctx, wf.a_2(), vf.q_2(vf.n_2.r))

        // The TTS navigator can only be built when the publication offers a content service.
        val contentService = publication.t.n(vg.o_2::class) as vg.o_2?
        val contentIterator = if (contentService != null) vg.j_2() else null
        val impl = if (contentIterator != null) {
            vf.r_2(ctx, publication, engineBuilder, options, listener)
        } else {
            null
        }
        // Without a content service there is no content iterator and no implementation, so nothing
        // is set up before this throw.
        if (impl == null) {
            throw Exception("This publication cannot be played with the TTS navigator")
        }

        // The setup runs on the navigator's scope and is awaited, so this returns only after it
        // finishes, and any failure is rethrown here.
        val companion = TtsHolder(this)
        (currentValue as CoroutineScope).async(
            block = ReaderSetupCoroutine(this, impl, companion, ttsPreferences.settings(), null)
        ).await()
    }

    suspend fun pause() {
        // With no navigator, for example after stop(), pause does nothing and only logs.
        ttsNavigator ?: run {
            Log.e("TTSNavigator", "Cannot pause TTS playback: navigator is null")
            return
        }
        (currentValue as CoroutineScope).async(block = TtsPlaybackControl(this, null, 0) as suspend CoroutineScope.() -> Any?).await()
    }

    /** Goes on reading from where it was paused; without a navigator it does nothing. */
    override suspend fun resume() {
        ttsNavigator ?: return
        (currentValue as CoroutineScope).async(block = TtsPlaybackControl(this, null, 2) as suspend CoroutineScope.() -> Any?).await()
    }

    /** Reads on with [preferences]: their language, voices, pitch and speed. */
    fun updatePreferences(preferences: TtsPreferences) {
        ttsPreferences = preferences
        ttsNavigator?.player?.update(preferences.settings())
    }

    /** The media service's session, which plays the reading aloud while it reads. */
    @JvmField
    val mediaSession = app.reader.SessionHolder(kotlinx.coroutines.MainScope())

    /**
     * Has the media service's session play [player] through PlayerImpl, as AudioSession does the
     * audiobook: one item per resource of the reading order, titled by the controlPanelInfoType.
     */
    suspend fun openSession(player: tasks.TtsPlayer) {
        val application = ReaderRegistry.getApplication()
        val publication = host as org.readium.r2.shared.publication.Publication
        val kind = app.media2.EntryKind.valueOf((ttsPreferences.controlPanelInfoType ?: app.media2.ControlPanelInfoType.STANDARD).name)
        val entries = ContentEntryProvider(publication, publication.readingOrder.size, kind)
        val items = publication.readingOrder.mapIndexed { index, link -> e1.MediaItem(link.href.toString(), ItemMetadata(entries.loadEntry(index))) }
        val metadata = ItemMetadata(entries.loadChapterEntry())
        val preferences = ttsPreferences.settings()
        val speed = MutableStateFlow(PlaybackSpeed((preferences.speed ?: 1.0).toFloat(), (preferences.pitch ?: 1.0).toFloat()))
        // A controller's speed and pitch go to the reading, as Dart's preferences do, and to the player's parameters.
        val task = engine.SpeechTask(settings.PlaybackSettings(null, speed.value.speed.toDouble(), speed.value.pitch.toDouble(), emptyMap<Any, Any>())) {
            speed.value = PlaybackSpeed(it.speed.toFloat(), it.pitch.toFloat())
            updatePreferences(ttsPreferences.copy(speed = it.speed, pitch = it.pitch))
        }
        withContext(Dispatchers.Main) {
            val session = app.player.SessionPlayer(app.player.PlayerImpl(application, player, metadata, items, { player.pause() },
                coroutine.impl.ReadOnlyStateFlow(speed), app.navigator.tasks.SwitchFunction(19, task),
                { error -> app.messaging.PlaybackError((error as app.media.TtsError).message, error.cause(), PlaybackException.ERROR_CODE_UNSPECIFIED) }))
            mediaSession.openSession(application, app.media2.PublicationSession({ session.release() }, publication), session)
        }
    }

    suspend fun stop() {
        // Order: cancel work, stop the player, clear this tag's decorations, run the main-thread
        // stop step, then drop the navigator.
        cancelAll()
        // The media service's session goes back to its BrowsePlayer.
        withContext(Dispatchers.Main) { app.reader.MultiStepTaskCoroutine().cleanupSession(mediaSession) }
        ttsPlayer?.m()
        ReaderRegistry.setDecorations(emptyList(), tag)
        withContext(Dispatchers.Main.immediate, TtsPlaybackControl(this, null, 1) as suspend CoroutineScope.() -> Any?)
        // The navigator is cleared only after the main-thread step that receives this navigator
        // has finished.
        ttsNavigator = null
    }

    /** The values kept for the saved state, such as "currentTimebasedLocator". */
    @JvmField
    val savedState = state

    @JvmField
    val registry: ReaderRegistry = ReaderRegistry

    /** The utterance read moved to [locator]: the registry's time-based position follows. */
    fun onLocatorChanged(locator: publication.Locator) = updateLocator(locator as og.Locator)

    /** The player's state for Flutter: playing or paused while it reads, ended at the publication's end. */
    fun onPlaybackEvent(event: tasks.TtsPlaybackEvent) {
        ReaderRegistry.setPlaybackState(
            when {
                event.state is tasks.TtsIdle -> ReaderPlaybackState.Ended
                event.playWhenReady -> ReaderPlaybackState.Playing
                else -> ReaderPlaybackState.Paused
            }
        )
    }

    companion object {
        /**
         * Publishes the utterance decoration and, when both a range locator
         * and a range style are available, the range decoration under the
         * navigator's tag.
         */
        suspend fun collectUtterances(
            navigator: TtsNavigator,
            utteranceLocator: og.Locator,
            rangeLocator: og.Locator?
        ) {
            val list = mutableListOf<yf.f_2>()
            val utteranceStyle = ReaderRegistry.styles().utteranceStyle
            val rangeStyle = ReaderRegistry.styles().rangeStyle
            // With no utterance style, no utterance decoration is added.
            if (utteranceStyle != null) {
                list.add(yf.f_2("tts-utterance", utteranceLocator, utteranceStyle, emptyMap()))
            }
            val range = rangeLocator?.let { locator ->
                if (rangeStyle != null) locator to rangeStyle else null
            }
            range?.let {
                val (locator, style) = it
                list.add(yf.f_2("tts-range", locator, style, emptyMap()))
            }
            // The list may be empty, for example when neither style is set, and it is still
            // published under the tag.
            ReaderRegistry.setDecorations(list, navigator.tag)
        }
    }
}
