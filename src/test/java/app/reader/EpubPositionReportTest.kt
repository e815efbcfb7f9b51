package app.reader

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.media2.ReaderRegistry
import app.media2.ReaderView
import app.reader2.EpubNavigator
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.shared.publication.Href
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Publication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EpubPositionReportTest {
    @Test
    fun loadedPageIsReportedAsTheReadingPosition() {
        val chapter = Href(yg.b0("ch1.xhtml"))
        val publication = Publication(Manifest(readingOrder = listOf(Link(chapter, jh.a_2.p0)), tableOfContents = listOf(Link(chapter, title = "Chapter One"))))
        ReaderRegistry.publication = publication
        ReaderView(RuntimeEnvironment.getApplication())
        val navigator = EpubNavigator(publication, null, EpubPreferences())
        runBlocking { navigator.initNavigator() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navigator.fragment!!).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The web view finishes loading the chapter: its position goes to Flutter's reader view and into the navigator's state.
        val webView = navigator.fragment!!.navigator!!.webView!!
        webView.webViewClient.onPageFinished(webView, "https://readium/publication/ch1.xhtml")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val reported = ReaderRegistry.currentLocator.value!!
        assertEquals(yg.b0("ch1.xhtml"), reported.r)
        assertEquals("Chapter One", reported.t)
        assertEquals(1, reported.u.t)
        assertSame(reported, (navigator.state as Map<*, *>)["currentVisualCurrentLocator"])
    }
}
