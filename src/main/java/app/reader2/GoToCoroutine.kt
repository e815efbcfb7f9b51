/*
 * Carries out one suspended action picked by caseIndex, with navigator and locator cast to
 * whatever that case needs. Cases 0 to 2 move a reader to a Locator. EPUB goes through decideMode,
 * which picks a full navigation, a scroll or nothing. Image and PDF use their session's navigator
 * when it is present. Case 3 runs a function under a database connection, and any other index
 * stores animated as a boolean preference.
 */
package app.reader2

import android.util.Log
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.anchors.rangeOf
import app.anchors.selectorOf
import app.coroutines.runInScope
import app.database.Database
import app.locator.Locator
import app.settings.SettingsStore
import app.settings.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs

class GoToCoroutine(
    private val navigator: Any,
    private val locator: Any,
    private val animated: Boolean,
    private val caseIndex: Int,
) {

    /**
     * Function goes in the locator slot and the database in the navigator slot, with caseIndex 3.
     */
    constructor(function: suspend () -> Any?, database: Database, animated: Boolean) :
        this(database, function, animated, 3)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? = when (caseIndex) {
        0 -> goToEpub(navigator as EpubNavigator, locator as Locator)

        1 -> {
            val session = navigator as ImageReaderSession
            val target = locator as Locator
            val imageNavigator = session.imageNavigator
            // A missing image navigator is logged and false is returned without navigating.
            if (imageNavigator == null) {
                Log.d("ImageNavigator", "::go - imageNavigator is null!")
                false
            } else {
                // go runs on the main dispatcher, without a redispatch when already there, and its
                // result is returned.
                withContext(Dispatchers.Main.immediate) {
                    imageNavigator.go(target, animated)
                }
            }
        }

        2 -> {
            val session = navigator as ReaderSession
            val target = locator as Locator
            val pdfNavigator = session.pdfNavigator
            if (pdfNavigator == null) {
                Log.d("PdfNavigator", "::go - pdfNavigator is null!")
                false
            } else {
                // Runs NavigatorGoCoroutine's PDF branch, which waits for readiness, in the
                // session's scope.
                runInScope(session.scope) {
                    NavigatorGoCoroutine(session, pdfNavigator, target, animated, 1)()
                }
            }
        }

        3 -> {
            val database = navigator as Database
            val function = locator as suspend () -> Any?
            database.withConnection(animated) { function() }
        }

        else -> {
            // Any index other than 0 to 3, negatives included, writes animated under a key named
            // by the navigator string, in one DataStore edit.
            val key = booleanPreferencesKey(navigator as String)
            (locator as SettingsStore).context.dataStore.edit { preferences ->
                preferences[key] = animated
            }
            Unit
        }
    }

    private suspend fun goToEpub(navigator: EpubNavigator, target: Locator) {
        val sync = navigator.sync
        val currentReading = sync.currentLocator()
        val locations = target.locations
        val mode = decideMode(target, currentReading)
        Log.d(
            "EpubScrollRestore",
            "::goTo - $mode ${currentReading?.readingLocation} -> ${target.readingLocation} prog=${currentReading?.locations?.progress} -> ${locations.progress}",
        )
        when (mode) {
            PageTurnMode.Go -> {
                // Pending is set before navigating so the scroll-restore clear step can later
                // scroll there and reset it to null.
                sync.pending = locations
                sync.navigation.goTo(target, animated)
            }

            PageTurnMode.Stay -> {
            }

            PageTurnMode.Scroll -> {
                sync.scroller.scrollToLocations(locations)
            }
        }
    }

    // Another resource needs a full navigation; within the same resource a scroll is only
    // needed when the target has a finer position that differs from the current one.
    private fun decideMode(target: Locator, currentReading: Locator?): PageTurnMode {
        val targetReading = target.readingLocation
        val currentReadingPos = currentReading?.readingLocation
        // With no current position, only the fine position decides.
        if (currentReadingPos != null) {
            if (!currentReadingPos.matches(targetReading)) {
                return PageTurnMode.Go
            }
        }
        val locations = target.locations
        val targetProgress = locations.progress
        if (rangeOf(locations) == null && selectorOf(locations) == null && targetProgress == null) {
            return PageTurnMode.Stay
        }
        val currentProgress = currentReading?.locations?.progress
        // Progress within 0.01 counts as the same spot: 0.42 and 0.425 stay, while 0.42 and 0.45
        // scroll. Missing progress on either side scrolls.
        return if (currentProgress != null && targetProgress != null && abs(currentProgress - targetProgress) < 0.01) {
            PageTurnMode.Stay
        } else {
            PageTurnMode.Scroll
        }
    }
}
