package app.reader2

class ScrollRestoreClearCoroutine(private val navigator: EpubNavigator, private val caseIndex: Int) {
    suspend operator fun invoke(): Any = when (caseIndex) {
        // Yields false when there is no holder, otherwise closeNavigator's result.
        0 -> navigator.holder?.closeNavigator() ?: false
        else -> clear()
    }

    // Applies a scroll position that was kept back while navigating.
    private suspend fun clear() {
        val sync = navigator.sync
        val cleared = sync.pending
        if (cleared != null) {
            // Cleared before scrolling, so a pending position is applied at most once.
            sync.pending = null
            sync.scroller.scrollToLocations(cleared)
        }
    }
}

/** The EPUB navigator that the registry holds now; null once it has been let go of. */
internal val EpubNavigator.holder: EpubNavigator? get() = registry.epubNavigator
