package strings

import java.util.Locale

/** Case normalization that does not depend on the default locale. */
object Normalizer {
    @JvmStatic
    fun lowerCase(value: String?): String = value?.lowercase(Locale.ENGLISH) ?: ""
}
