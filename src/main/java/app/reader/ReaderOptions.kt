package app.reader

import java.text.BreakIterator
import java.util.Locale

/** Splits a text into the utterances read aloud one by one: [unit] 4 reads sentence by sentence, any other the whole text. */
class ReaderOptions(@JvmField val unit: Int) {
    /** The ranges of [text]'s utterances, blank ones left out. */
    fun split(text: String, language: String?): List<IntRange> {
        if (unit != 4) return if (text.isBlank()) emptyList() else listOf(text.indices)
        val sentences = BreakIterator.getSentenceInstance(language?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault())
        sentences.setText(text)
        val ranges = ArrayList<IntRange>()
        var start = sentences.first()
        var end = sentences.next()
        while (end != BreakIterator.DONE) {
            if (text.substring(start, end).isNotBlank()) ranges.add(start until end)
            start = end
            end = sentences.next()
        }
        return ranges
    }
}
