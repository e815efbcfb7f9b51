package safelist

import strings.Normalizer

/** A tag name in a safelist, kept in lower case. */
data class TagName(val name: String) {
    companion object {
        @JvmStatic
        fun valueOf(value: String): TagName = TagName(Normalizer.lowerCase(value))
    }
}
