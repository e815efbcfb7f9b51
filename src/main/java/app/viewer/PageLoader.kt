package app.viewer

import app.config.ReaderConfig
import app.reader.ViewModelBase
import coroutine.impl.c0_2

/**
 * Subclasses supply the session, state application and page navigation for config type S.
 */
abstract class PageLoader<S : ReaderConfig> : ViewModelBase() {

    abstract fun getSession(): c0_2

    abstract fun applyState(state: S)

    abstract fun scrollToPage(targetPage: Int, smooth: Boolean): Boolean
}
