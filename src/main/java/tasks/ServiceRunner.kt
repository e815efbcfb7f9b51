/*
 * Dispatches an integer case to one of four suspend calls on a ServiceHost, as a suspend block
 * over a CoroutineScope.
 */
package tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs one of the host's suspend operations, selected by [caseIndex]. */
internal class ServiceRunner(
  private val owner: ServiceHost,
  private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The continuation argument is ignored.
   */
  constructor(owner: ServiceHost, completion: Continuation<*>?, caseIndex: Int) : this(owner, caseIndex)

  override suspend fun invoke(scope: CoroutineScope) = run()

  public suspend fun run(): Unit {
    // Any case other than 0, 1 or 2, negatives included, calls stop.
    when (caseIndex) {
      0 -> owner.start()

      1 -> owner.reload()

      2 -> owner.refresh()

      else -> owner.stop()
    }
  }
}
