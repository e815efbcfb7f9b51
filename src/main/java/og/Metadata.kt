package og

import app.locale.Language
import app.publication.PublicationSource
import org.readium.r2.navigator.preferences.ReadingProgression

/**
 * A publication's metadata: its identifier, type, title and subtitle, and its languages ([A]).
 */
class y_2(
    @JvmField val identifier: String?,
    @JvmField val type: String?,
    @JvmField val localizedTitle: t_2?,
    @JvmField val localizedSubtitle: t_2?,
    languages: List<String>?,
) : PublicationSource {
    @JvmField
    val A: List<String> = languages.orEmpty()

    /** Its title, in its default language. */
    val r: String? get() = localizedTitle?.b()

    /** Its authors. */
    @JvmField
    var authors: List<l_2> = emptyList()

    override fun getLanguage(): Language? = A.firstOrNull()?.let { Language(it) }

    override fun getReadingProgression(): ReadingProgression? = null
}
