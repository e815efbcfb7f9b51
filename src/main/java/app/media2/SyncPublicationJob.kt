/*
 * A suspend function object that moves a reader to a locator. Variant 0 navigates the given view
 * directly. Other variants use the registry's primary, secondary or default target, chosen from
 * the view's flags, and always pass true.
 */
package app.media2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.readium.r2.shared.publication.Locator

internal class SyncPublicationJob(
    private val variant: Int,
    private val source: ReaderView,
    private val publication: Locator,
) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches in a view's scope: [variant] 0 moves [source], others go through the registry. */
    constructor(source: ReaderView, publication: publication.Locator, completion: Continuation<*>?, variant: Int) : this(variant, source, publication as Locator)

    /**
     * Ignores the scope and runs the same navigation as the no-argument call.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (variant) {
            0 -> source.goToLocator(publication)
            else -> when {
                // Primary is checked first, so a view with both flags set goes to the primary
                // target.
                source.primaryActive -> ReaderRegistry.goToPrimary(publication, true)
                source.secondaryActive -> ReaderRegistry.goToSecondary(publication, true)
                else -> ReaderRegistry.goToDefault(publication, true)
            }
        }
    }
}
