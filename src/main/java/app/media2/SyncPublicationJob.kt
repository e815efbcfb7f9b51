package app.media2

import org.readium.r2.shared.publication.Locator

internal class SyncPublicationJob(
    private val variant: Int,
    private val source: ReaderView,
    private val publication: Locator,
) {
    suspend operator fun invoke() {
        when (variant) {
            // Variant 0 moves this view; any other value goes through the registry.
            0 -> source.goToLocator(publication)
            else -> when {
                source.primaryActive -> ReaderRegistry.goToPrimary(publication, true)
                source.secondaryActive -> ReaderRegistry.goToSecondary(publication, true)
                else -> ReaderRegistry.goToDefault(publication, true)
            }
        }
    }
}
