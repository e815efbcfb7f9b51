/*
 * Saves one fixed locator through the writer, and can first store it in the registry with a false
 * flag.
 */
package app.reader2

import org.readium.r2.shared.publication.Locator
import app.media2.ReaderRegistry

class ReaderPreferences(
    private val writer: PreferenceWriter,
    private val locator: Locator
) {
    suspend fun save() { writer.save(locator) }
    suspend fun saveAfterRegistry() {
        ReaderRegistry.storeLocator(locator, false)
        writer.save(locator)
    }
}
