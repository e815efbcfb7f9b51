package readerview

import app.media2.ReaderRegistry
import app.media2.ReaderView

/** The reader view, as the EPUB fragment's page-change callback names it. */
typealias ReadiumReaderView = ReaderView

/** The reader view on top, as the EPUB fragment's page-change callback looks it up. */
object ReaderViewRegistry {
    fun current(): ReaderView? = ReaderRegistry.currentView()
}
