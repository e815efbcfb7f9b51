package app.bridge

import app.epub.EpubNavigatorHolder
import app.reader2.EpubNavigator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block on [target] (and [argument]) chosen by [kind]: 6 runs the script [argument] in
 * the EPUB reader's fragment [target] and gives its result; 7 is [evaluate].
 */
class CoroutineTask(
    private val target: Any?,
    private val argument: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    /** With the continuation that callers hand in; it is not used. */
    constructor(target: Any?, argument: Any?, completion: Continuation<*>?, kind: Int) : this(target, argument, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        6 -> (target as EpubNavigatorHolder).evaluateJavascript(argument as String)
        else -> throw IllegalArgumentException("CoroutineTask kind $kind")
    }

    /** Kind 7: runs [script] through the EPUB navigator [target] (once its fragment is ready) and gives its result. */
    suspend fun evaluate(script: String): Any? = (target as EpubNavigator).evaluateJavascript(script)
}
