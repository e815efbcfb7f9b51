/*
 * Waits until an EPUB or PDF navigator is ready, then asks the destination holder to go to the
 * locator and reports the outcome as a Boolean, logging a warning on failure. caseIndex 0 takes
 * the EPUB path and any other index the PDF path. Being a suspend (CoroutineScope) -> Boolean, it
 * can be passed as a scoped block; the scope is ignored.
 */
package app.reader2

import android.util.Log
import app.epub.EpubNavigatorHolder
import app.navigator.PdfNavigatorHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.readium.r2.shared.publication.Locator

class NavigatorGoCoroutine(
    private val navigator: NavigatorHolder,
    private val destination: Any,
    private val locator: Locator,
    private val animated: Boolean,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Boolean {

    /** With the continuation that callers hand in; it is not used. */
    constructor(navigator: NavigatorHolder, destination: Any, locator: Locator, animated: Boolean, completion: Continuation<*>?, caseIndex: Int) :
        this(navigator, destination, locator, animated, caseIndex)

    override suspend fun invoke(scope: CoroutineScope): Boolean = invoke()

    suspend operator fun invoke(): Boolean = when (caseIndex) {
        0 -> {
            (navigator as EpubNavigator).awaitReady()
            // A false result from go is logged and returned rather than thrown.
            if (!(destination as EpubNavigatorHolder).go(locator, animated)) {
                Log.w("EpubNavigator", "::go -  FAILED!")
                false
            } else {
                true
            }
        }

        else -> {
            // pdfNavigator must be non-null here or the !! throws NullPointerException;
            // GoToCoroutine checks it before starting this branch.
            val session = navigator as ReaderSession
            // Wait until the PDF navigator reports that it is ready.
            if (!session.pdfNavigator!!.isReady.value) {
                session.pdfNavigator!!.isReady.first { it }
            }
            if (!(destination as PdfNavigatorHolder).go(locator, animated)) {
                Log.w("PdfNavigator", "::go -  FAILED!")
                false
            } else {
                Log.d("PdfNavigator", "::go - returned true")
                true
            }
        }
    }
}
