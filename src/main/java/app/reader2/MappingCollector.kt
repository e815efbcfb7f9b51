/*
 * Adapts each upstream value before passing it to the downstream collector, with the adaptation
 * chosen by caseIndex. ReaderState values become a current/pending pair, or the pending locator
 * falling back to the current one. DataStore State values are unwrapped to their data, and
 * Preferences become their key set. The file-level suppression silences visibility errors for the
 * DataStore State classes referenced here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reader2

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import app.state.ReaderState
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(private val downstream: FlowCollector<Any?>, private val caseIndex: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val state = value as ReaderState
                downstream.emit(Pair(state.currentLocator, state.pendingLocator))
            }

            1 -> {
                val state = value as ReaderState
                downstream.emit(state.pendingLocator ?: state.currentLocator)
            }

            2 -> {
                // A read failure is rethrown to the collector; Final or UnInitialized states raise
                // IllegalStateException.
                val data = when (val state = value as androidx.datastore.core.State<*>) {
                    is ReadException<*> -> throw state.readException
                    is Data<*> -> state.value
                    is Final<*>, is UnInitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                downstream.emit(data)
            }

            else -> {
                val map = (value as Preferences).asMap()
                downstream.emit(map.keys)
            }
        }
    }
}
