package vf

import android.content.Context
import app.media2.TtsSettings
import app.reader.ReaderOptions
import app.tts.TtsListener
import tasks.TtsPlayer

/**
 * Makes the read-aloud navigators of [publication], which has a content service (vg.o_2): their
 * engines come from [engines], their utterances from [tokenizer], and [listener] hears of the end.
 */
class r_2(
    private val context: Context,
    private val publication: og.Publication,
    private val engines: wf.b0,
    private val tokenizer: ReaderOptions,
    private val listener: TtsListener,
) {
    /** A navigator reading from [start] (the beginning without it) with [settings]. */
    fun createNavigator(start: og.Locator?, settings: TtsSettings): m {
        val content = publication.t.n(vg.o_2::class) as vg.o_2
        val language = (publication as? org.readium.r2.shared.publication.Publication)?.manifest?.metadata?.language?.tag
            ?: publication.r.metadata.languages.firstOrNull()
        val readingOrder = (publication as? org.readium.r2.shared.publication.Publication)?.readingOrder.orEmpty().map { it.href.toString() }
        return m(TtsPlayer(content.content(start), start, engines, tokenizer, listener, language, settings, readingOrder))
    }
}
