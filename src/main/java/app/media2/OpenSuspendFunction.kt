/*
 * Runs one of two suspend calls on the held source: variant 0 loads it, and any other variant
 * executes its delegate.
 */
package app.media2

import sources.ManagedSource
import sources.SourceHolder

internal class OpenSuspendFunction(
    private val variant: Int,
    private val source: SourceHolder,
) {
    suspend operator fun invoke(): Any? = when (variant) {
        0 -> (source.value as ManagedSource).load()
        else -> (source.value as ManagedSource).delegate.execute()
    }
}
