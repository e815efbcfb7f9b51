/*
 * Abstract reader view model, configured by S, that exposes a session state flow, state
 * application and page scrolling.
 */
package app.viewer

import app.config.ReaderConfig
import app.reader.ViewModelBase
import coroutine.impl.ReadOnlyStateFlow

abstract class PageLoader<S : ReaderConfig> : ViewModelBase() {

    abstract fun getSession(): ReadOnlyStateFlow

    abstract fun applyState(state: S)

    abstract fun scrollToPage(targetPage: Int, smooth: Boolean): Boolean
}
