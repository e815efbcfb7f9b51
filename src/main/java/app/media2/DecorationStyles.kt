package app.media2

import org.readium.r2.navigator.Decoration

/** The styles of the read-aloud decorations: the utterance spoken and the word range in it; null draws none. */
data class DecorationStyles(
    @JvmField val utteranceStyle: Decoration.Style? = null,
    @JvmField val currentRangeStyle: Decoration.Style? = null,
) {
    val rangeStyle: Decoration.Style? get() = currentRangeStyle
}
