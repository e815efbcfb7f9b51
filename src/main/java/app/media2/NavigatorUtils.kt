package app.media2

import kotlinx.coroutines.CoroutineName

/** Coroutine helpers the reader's navigators share. */
object NavigatorUtils {
    /** Names the coroutines of a navigator's scope, for logs and debugging. */
    @JvmStatic
    fun coroutineName(name: String): CoroutineName = CoroutineName(name)
}
