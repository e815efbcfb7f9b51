package app.reader2

import app.media2.ReaderRegistry
import app.media2.TtsSettings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Sets up [navigator]'s reading aloud with [factory]: makes the read-aloud navigator at its locator
 * with [settings], the media session player that presents it, hands the navigator's changes on to
 * TtsStateCollector and the utterance decorations, then plays. [holder] is the navigator the setup is for.
 */
class ReaderSetupCoroutine(
    private val navigator: TtsNavigator,
    private val factory: vf.r_2,
    private val holder: TtsHolder,
    private val settings: TtsSettings,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tts = holder.navigator
        val reader = factory.createNavigator(navigator.context as og.Locator?, settings)
        tts.ttsNavigator = reader
        tts.ttsPlayer = d5.a0_2(ReaderRegistry.getApplication()).also { it.source = reader }
        tts.isStarted = true
        ReaderRegistry.ttsNavigator = tts
        collect(tts, reader.playback, TtsStateCollector(tts, null, 0))
        collect(tts, reader.currentLocator, TtsStateCollector(tts, null, 1))
        collect(tts, reader.playback, TtsStateCollector(tts, null, 2))
        val follow = TtsStateCollector(tts, null, 3) as suspend (Any?) -> Any?
        @Suppress("UNCHECKED_CAST")
        (tts.lock as ArrayList<Job>).add((tts.currentValue as CoroutineScope).launch {
            // In order, so that the end's clearing comes after the last utterance's decorations.
            reader.location.collect { spoken ->
                if (spoken == null) {
                    ReaderRegistry.setDecorations(emptyList(), tts.tag)
                } else {
                    TtsNavigator.collectUtterances(tts, spoken.first, spoken.second)
                    follow(spoken.first)
                }
            }
        })
        tts.openSession(reader.player)
        reader.play()
    }

    @Suppress("UNCHECKED_CAST")
    private fun collect(tts: TtsNavigator, flow: Flow<Any?>, body: TtsStateCollector) {
        val action = body as suspend (Any?) -> Any?
        (tts.lock as ArrayList<Job>).add((tts.currentValue as CoroutineScope).launch { flow.collect { action(it) } })
    }
}
