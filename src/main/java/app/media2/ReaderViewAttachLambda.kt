/*
 * Attaches an EPUB navigator or a PDF session to an activity and view group, reusing the instance
 * cached in ReaderRegistry when one exists. On first use it builds and initialises the reader,
 * stores it in the registry, applies any stored layout settings to the reader and its edge-tap
 * view, and then binds it into the container.
 */
package app.media2

import android.view.ViewGroup
import app.reader2.EpubNavigator
import app.reader2.ReaderSession

internal suspend fun attachEpubNavigator(
    host: og.Publication,
    config: og.Locator,
    preferences: ag.m0_2,
    container: androidx.fragment.app.FragmentActivity,
    group: ViewGroup,
) {
    val existing = ReaderRegistry.epubNavigator
    // A cached navigator is only rebound, so its initialisation and layout steps are skipped.
    if (existing != null) {
        ReaderRegistry.bindEpub(container, group)
        return
    }

    val navigator = EpubNavigator(host, config, preferences)
    navigator.initNavigator()
    ReaderRegistry.epubNavigator = navigator
    ReaderRegistry.layoutSettings?.let { layout ->
        navigator.fragment?.apply {
            layoutConfig = layout
            edgeTapView?.apply { layoutConfig = layout; updateEdgeActions() }
        }
    }
    ReaderRegistry.bindEpub(container, group)
}

internal suspend fun attachPdfSession(
    host: og.Publication,
    config: og.Locator,
    preferences: PdfPreferences,
    container: androidx.fragment.app.FragmentActivity,
    group: ViewGroup,
) {
    val existing = ReaderRegistry.pdfSession
    if (existing != null) {
        ReaderRegistry.bindPdf(container, group)
        return
    }

    val session = ReaderSession(host, config, preferences)
    session.setUp()
    ReaderRegistry.pdfSession = session
    // Unlike the EPUB path, the layout is also stored as the session's pageState.
    ReaderRegistry.layoutSettings?.let { layout ->
        session.pageState = layout
        session.session?.apply {
            layoutConfig = layout
            edgeTapView?.apply { layoutConfig = layout; updateEdgeActions() }
        }
    }
    ReaderRegistry.bindPdf(container, group)
}
