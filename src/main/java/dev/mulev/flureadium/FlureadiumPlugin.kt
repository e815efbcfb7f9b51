package dev.mulev.flureadium

import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.View
import app.common.SourceRequest
import app.fetch.errors.ResolverStep
import app.fetch.errors.UriResolver
import app.bridge.SuspendStepLambda
import app.holder.ComponentHolder
import app.media2.ReaderPluginState
import app.media2.PublicationHandler
import app.media2.ReaderRegistry
import app.media2.MediaPreferences
import app.media2.PlaybackSettings
import app.media2.ReaderView
import app.media2.TtsPreferences
import app.media2.handlePublicationMethod
import app.media2.DecorationStyles
import app.media2.decorationFromMap
import app.media2.decorationStyleFromMap
import app.media2.epubPreferencesFromMap
import app.media2.buildMediaOverlayPublication
import app.reader.BackgroundWork
import app.reader2.AudioPlaybackAction
import app.reader2.AudioSession
import app.reader2.SeekLambda
import app.reader2.TtsNavigator
import app.stream.StreamProvider
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import java.io.File
import java.net.URL
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.readium.r2.shared.publication.Publication

/**
 * The reader plugin: its publication channel runs Flutter's calls through this [PublicationHandler].
 * "openPublication" opens the publication at a path or URL (EPUB, PDF, comic) and makes it the one
 * the reader shows; "closePublication" tears its readers down and lets it go; "ttsEnable" (with the read-aloud preferences),
 * "ttsPause", "ttsResume", "ttsSetPreferences" and "ttsStop" read it aloud,
 * "setDecorationStyle" (the utteranceStyle and currentRangeStyle maps) styles what is read; "audioEnable" (with the volume and speed),
 * "audioPause", "audioResume", "audioSeekBy" (seconds, back when negative), "audioSetPreferences" and "audioStop" play an audiobook or an EPUB's media overlays. Its platform
 * view [VIEW_TYPE] is the reader's view, showing the open publication.
 * "goToLocator" (a locator's JSON) moves the reader view to it, "evaluateJavascript" runs a script in the EPUB,
 * "setEPUBPreferences" (a map) sets its reading preferences and "applyDecorations" (a group id and a list
 * of decoration maps) draws the group's decorations in it.
 * While Dart listens, its event channels send the reading position and the audiobook's
 * ([LOCATOR_CHANNEL]), the taps on the reader ([TAP_CHANNEL]), the links outside the publication
 * tapped in it ([EXTERNAL_LINK_CHANNEL]), the audiobook or read-aloud player's state
 * ([PLAYBACK_CHANNEL]) and status ([STATUS_CHANNEL]), its failures ([READER_ERROR_CHANNEL]) and
 * the reader's uncaught failures ([ERROR_CHANNEL]), which its scope's CoroutineErrorHandler reports.
 */
class FlureadiumPlugin : FlutterPlugin, PublicationHandler {
    private var channel: MethodChannel? = null
    private var events: List<EventChannelWrapper<*>> = emptyList()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + app.media2.CoroutineErrorHandler("FlureadiumPlugin") { true })
    private lateinit var context: Context

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        ReaderRegistry.attachedApplication = context as? Application
        val streams = object : StreamProvider {
            override fun openStream(request: SourceRequest) = URL(request.uri.toString()).openStream()
        }
        ComponentHolder(io.sentry.internal.debugmeta.b_2(UriResolver(context.contentResolver, streams), ResolverStep(0)), context, 0).let {
            ReaderPluginState.assetRetriever = it
            ReaderPluginState.publicationOpener = it
        }
        channel = MethodChannel(binding.binaryMessenger, CHANNEL).also {
            it.setMethodCallHandler { call, result -> scope.launch { result.handlePublicationMethod(call, this@FlureadiumPlugin) } }
        }
        binding.platformViewRegistry?.registerViewFactory(VIEW_TYPE, ReaderViewFactory())
        events = listOf(
            EventChannelWrapper(binding.binaryMessenger, LOCATOR_CHANNEL, merge(ReaderRegistry.currentLocator, ReaderRegistry.locatorFlow.filterNotNull())) { it.toJSON().toString() },
            EventChannelWrapper(binding.binaryMessenger, TAP_CHANNEL, ReaderRegistry.taps) { mapOf("x" to it.first, "y" to it.second) },
            EventChannelWrapper(binding.binaryMessenger, PLAYBACK_CHANNEL, ReaderRegistry.playbackState) { it.name },
            EventChannelWrapper(binding.binaryMessenger, EXTERNAL_LINK_CHANNEL, app.media2.BaseReaderView.externalLinks) { it },
            EventChannelWrapper(binding.binaryMessenger, STATUS_CHANNEL, ReaderRegistry.status) { it },
            EventChannelWrapper(binding.binaryMessenger, ERROR_CHANNEL, ReaderRegistry.error.filterNotNull()) { (message, code, details) -> EventError(code, message, details) },
            EventChannelWrapper(binding.binaryMessenger, READER_ERROR_CHANNEL, ReaderRegistry.readerError.filterNotNull()) {
                EventError("ReaderError", (it.error as? app.media.TtsError)?.message ?: (it.error as? app.media.MediaFailure)?.message ?: it.error.toString(), ReaderRegistry.errorReason)
            })
    }

    /** A failure sent to Dart as an event channel's error. */
    private class EventError(val code: String, val message: String?, val details: Any?)

    /**
     * An event channel that sends each value of [flow] to Dart, as [encode] makes it, while Dart
     * listens: the holder's sink is set then; a null value goes as null (BackgroundWork 22), an
     * [EventError] as an error. A failure is only logged (EventChannelErrorHandler).
     */
    private inner class EventChannelWrapper<T : Any>(messenger: BinaryMessenger, name: String, private val flow: Flow<T?>,
        private val encode: (T) -> Any?) : events.EventHolder(), EventChannel.StreamHandler {
        private val channel = EventChannel(messenger, name).also { it.setStreamHandler(this) }
        private var job: Job? = null

        override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
            sink = channels.EventSink { if (it is EventError) events.error(it.code, it.message, it.details) else events.success(it) }
            job = scope.launch(app.media2.EventChannelErrorHandler(CoroutineExceptionHandler)) {
                flow.collect { value ->
                    if (value == null) suspendCoroutineUninterceptedOrReturn<Any?> { BackgroundWork(this@EventChannelWrapper, null, 22).invoke(null, it) }
                    else (sink as channels.EventSink?)?.emit(encode(value))
                }
            }
        }

        override fun onCancel(arguments: Any?) {
            job?.cancel()
            sink = null
        }

        fun dispose() {
            channel.setStreamHandler(null)
            onCancel(null)
        }
    }

    /** Makes the reader's view that Dart shows: it shows the open publication from its start. */
    private class ReaderViewFactory : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
        override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
            val view = ReaderView(context)
            view.scope.launch { ReaderView.load(view, null) }
            return object : PlatformView {
                override fun getView(): View = view.container

                override fun dispose() {
                    ReaderRegistry.views.remove(view)
                    view.scope.cancel()
                }
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
        events.forEach { it.dispose() }
        events = emptyList()
        scope.cancel()
    }

    override suspend fun handle(method: String, arguments: Any?): Any? = when (method) {
        "openPublication" -> open(arguments)
        "closePublication" -> {
            // The readers are torn down and the publication closed and let go (ResourceResetCoroutine 3).
            suspendCoroutineUninterceptedOrReturn<Any?> { app.download.ResourceResetCoroutine(2, null, 3).invoke(null, it) }
            ReaderRegistry.properties.remove("currentPublicationUrl")
            yg.Success(Unit)
        }
        "ttsEnable" -> enableTts(arguments as Map<*, *>?)
        "ttsPause" -> withTts { it.pause() }
        "ttsResume" -> withTts { it.resume() }
        "ttsStop" -> withTts {
            it.stop()
            ReaderRegistry.ttsNavigator = null
        }
        "ttsSetPreferences" -> withTts { it.updatePreferences(TtsPreferences.fromMap(arguments as Map<*, *>?)) }
        "setDecorationStyle" -> {
            // The read-aloud decorations' styles, each a style map or none: the utterance's and its spoken range's.
            val styles = arguments as Map<*, *>
            ReaderRegistry.ttsStyles = DecorationStyles(
                decorationStyleFromMap(styles["utteranceStyle"] as Map<String, Any?>?),
                decorationStyleFromMap(styles["currentRangeStyle"] as Map<String, Any?>?))
            yg.Success(Unit)
        }
        "audioEnable" -> enableAudio(arguments as Map<*, *>?)
        "audioPause" -> withAudio { withContext(Dispatchers.Main, AudioPlaybackAction(it, null, 0) as suspend CoroutineScope.() -> Any?) }
        "audioResume" -> withAudio { audio -> suspendCoroutineUninterceptedOrReturn<Any?> { AudioSession.resume(audio, it) } }
        "audioSeekBy" -> withAudio { withContext(Dispatchers.Main, SeekLambda(it, (arguments as Number).toDouble(), null) as suspend CoroutineScope.() -> Any?) }
        "audioSetPreferences" -> {
            // BackgroundWork 21 fails when no audiobook plays.
            suspendCoroutineUninterceptedOrReturn<Any?> { BackgroundWork(mediaPreferences(arguments as Map<*, *>?), null, 21).invoke(null, it) }
            yg.Success(Unit)
        }
        "audioStop" -> {
            suspendCoroutineUninterceptedOrReturn<Any?> { ReaderRegistry.releaseAudio(it) }
            suspendCoroutineUninterceptedOrReturn<Any?> { ReaderRegistry.resetSession(it) }
            yg.Success(Unit)
        }
        "goToLocator" -> {
            val json = if (arguments is Map<*, *>) org.json.JSONObject(arguments) else org.json.JSONObject(arguments as String)
            val locator = og.Locator.fromJSON(json) ?: throw IllegalArgumentException("Not a locator: $arguments")
            // False when no reader view is shown or its navigator cannot go there.
            yg.Success(ReaderRegistry.currentView()?.goToLocator(locator) ?: false)
        }
        "evaluateJavascript" -> yg.Success(ReaderRegistry.epubNavigator?.evaluateJavascript(arguments as String))
        "setEPUBPreferences" -> {
            val preferences = epubPreferencesFromMap(arguments as Map<String, Any?>)
            // Kept for the EPUB navigator made next; the one shown keeps them in its store and takes them at once.
            ReaderRegistry.properties["epubPreferences"] = preferences
            ReaderRegistry.epubNavigator?.settingsStore?.let { it.state = it.createState(preferences) }
            ReaderRegistry.epubNavigator?.fragment?.navigator?.takeIf { it.isAdded }?.viewModel?.submitPreferences(preferences)
            yg.Success(Unit)
        }
        "applyDecorations" -> {
            // A group id and its decorations' maps; unreadable decorations are left out.
            val (group, decorations) = arguments as List<*>
            ReaderRegistry.setDecorations((decorations as List<*>).mapNotNull { decorationFromMap(it as Map<String, Any>) }, group as String)
            yg.Success(Unit)
        }
        else -> throw NotImplementedError(method)
    }

    private fun mediaPreferences(arguments: Map<*, *>?) =
        MediaPreferences((arguments?.get("volume") as Number?)?.toDouble(), (arguments?.get("speed") as Number?)?.toDouble())

    /** Plays the open publication as an audiobook (an EPUB, its media overlays) from where the reader is, at the volume and speed in [arguments]. */
    private suspend fun enableAudio(arguments: Map<*, *>?): yg.Try {
        val publication = ReaderRegistry.publication as Publication? ?: throw IllegalStateException("No publication is open")
        suspendCoroutineUninterceptedOrReturn<Any?> { ReaderRegistry.releaseAudio(it) }
        suspendCoroutineUninterceptedOrReturn<Any?> { ReaderRegistry.resetSession(it) }
        val preferences = mediaPreferences(arguments)
        // An EPUB with media overlays plays their audio, from the item of the text the reader is at.
        val (audiobook, overlays) = publication.buildMediaOverlayPublication()
        val start = ReaderRegistry.currentLocator.value
        val audio = AudioSession(context.applicationContext as Application, audiobook,
            if (overlays == null) start else start?.let { s -> overlays.firstNotNullOfOrNull { it.findItemByLocator(s) }?.audioLocator?.value as og.Locator? },
            PlaybackSettings(preferences.volume ?: 1.0, preferences.speed ?: 1.0))
        audio.overlays = overlays
        if (overlays == null) ReaderRegistry.audio = audio else ReaderRegistry.fallbackAudio = audio
        suspendCoroutineUninterceptedOrReturn<Any?> { AudioSession.resume(audio, it) }
        return yg.Success(Unit)
    }

    /** Runs [action] on the audiobook's player, else on the media overlays' player, when one plays. */
    private suspend fun withAudio(action: suspend (AudioSession) -> Any?): yg.Try {
        (ReaderRegistry.audio ?: ReaderRegistry.fallbackAudio)?.let { action(it) }
        return yg.Success(Unit)
    }

    /** Reads the open publication aloud from where the reader is, with the preferences in [arguments]. */
    private suspend fun enableTts(arguments: Map<*, *>?): yg.Try {
        val publication = ReaderRegistry.publication ?: throw IllegalStateException("No publication is open")
        ReaderRegistry.ttsNavigator?.stop()
        TtsNavigator(publication, ReaderRegistry.currentLocator.value, TtsPreferences.fromMap(arguments)).prepareNavigator()
        return yg.Success(Unit)
    }

    /** Runs [action] on the read-aloud navigator, when reading aloud is on. */
    private suspend fun withTts(action: suspend (TtsNavigator) -> Unit): yg.Try {
        ReaderRegistry.ttsNavigator?.let { action(it) }
        return yg.Success(Unit)
    }

    companion object {
        const val CHANNEL = "dev.mulev.flureadium/publication"

        /** The event channel of the reading position: each locator's JSON, null while there is none. */
        const val LOCATOR_CHANNEL = "dev.mulev.flureadium/locator"

        /** The event channel of the taps on the reader: a map of x and y in density-independent pixels. */
        const val TAP_CHANNEL = "dev.mulev.flureadium/tap"

        /** The event channel of the player's state: its name (Playing, Paused, Loading, Ended, Failure), null before any playback. */
        const val PLAYBACK_CHANNEL = "dev.mulev.flureadium/playback_state"

        /** The event channel of the player's status: a map of its state, the reason of its last failure and a message. */
        const val STATUS_CHANNEL = "dev.mulev.flureadium/status"

        /** The event channel of the reader's uncaught and opening failures, each an error (code, message, details). */
        const val ERROR_CHANNEL = "dev.mulev.flureadium/error"

        /** The event channel of the read-aloud and audio players' failures: errors with code ReaderError, the failure's message and its reason. */
        const val READER_ERROR_CHANNEL = "dev.mulev.flureadium/reader_error"

        /** The event channel of the links outside the publication tapped in the reader: each link's URL. */
        const val EXTERNAL_LINK_CHANNEL = "dev.mulev.flureadium/external_link"

        /** The view type of the reader's view. */
        const val VIEW_TYPE = "dev.mulev.flureadium/reader_view"

        /**
         * Opens the publication at [path] (a file path, or a file, content or http(s) URL) through
         * ReaderPluginState's retriever and opener (SuspendStepLambda 24, which maps each failure to its error) and
         * makes it the open publication; a [path] that is no string fails as an unexpected error.
         */
        suspend fun open(path: Any?): yg.Try {
            val url = try {
                yg.AbsoluteUrl(Uri.parse(path as String).let { if (it.scheme == null) Uri.fromFile(File(path)) else it }.toString())
            } catch (e: Exception) {
                return yg.Failure(app.media2.PublicationOpenError(yg.ThrowableError(e), 3))
            }
            val opened = withContext(Dispatchers.IO) { SuspendStepLambda(url, 24).invoke(this) } as yg.Try
            if (opened !is yg.Success) return opened
            ReaderRegistry.publication = opened.value as og.Publication
            ReaderRegistry.properties["currentPublicationUrl"] = path
            return yg.Success(Unit)
        }
    }
}
