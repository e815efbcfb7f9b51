package og

import app.locale.Language
import app.publication.PublicationSource
import org.readium.r2.navigator.preferences.ReadingProgression

/**
 * A publication's metadata: its identifier, type, title and subtitle, and its languages.
 */
class Metadata(
    @JvmField val identifier: String?,
    @JvmField val type: String?,
    @JvmField val localizedTitle: LocalizedString?,
    @JvmField val localizedSubtitle: LocalizedString?,
    languages: List<String>?,
) : PublicationSource {
    @JvmField
    val languages: List<String> = languages.orEmpty()

    /** Its title, in its default language. */
    val title: String? get() = localizedTitle?.b()

    /** Its authors. */
    @JvmField
    var authors: List<Contributor> = emptyList()

    override fun getLanguage(): Language? = this.languages.firstOrNull()?.let { Language(it) }

    override fun getReadingProgression(): ReadingProgression? = null
}
