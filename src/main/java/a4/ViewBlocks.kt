package a4

import app.reader.EpubReaderFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The block run for [fragment] while its view is started: kind 1 hands the EPUB navigator's view-model events to it. */
fun y_2(fragment: Any?, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = when (kind) {
    1 -> { { (fragment as EpubReaderFragment).collectEvents() } }
    else -> throw IllegalArgumentException("a4.y_2 kind $kind")
}
