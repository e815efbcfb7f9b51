package p

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/** The future a [j_2] completer sets: it reads through to its settable delegate [s]. */
class n_2 : Future<Any?> {
    @JvmField
    val s = CompletableFuture<Any?>()

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = s.cancel(mayInterruptIfRunning)

    override fun isCancelled(): Boolean = s.isCancelled

    override fun isDone(): Boolean = s.isDone

    override fun get(): Any? = s.get()

    override fun get(timeout: Long, unit: TimeUnit): Any? = s.get(timeout, unit)
}
