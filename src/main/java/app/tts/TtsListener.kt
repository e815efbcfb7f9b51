package app.tts

import app.media2.ReaderRegistry
import app.reader2.TtsNavigator

/** What the read-aloud player tells [navigator]: kind 2 clears its decorations once the publication's end is read. */
class TtsListener(@JvmField val kind: Int, @JvmField val navigator: TtsNavigator) {
    suspend fun onEnded() {
        if (kind == 2) ReaderRegistry.setDecorations(emptyList(), navigator.tag)
    }
}
