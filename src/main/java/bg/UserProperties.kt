/*
 * Turns the reader's Readium CSS user settings into CSS variables, by name, through
 * toCssProperties; the CssGroup method h hands the same map on, so a UserProperties can stand
 * wherever a group of CSS variables is taken. Each call builds the map anew from the immutable
 * fields: a null setting is left out, and then the entries of overrides are laid over it.
 */
package bg

import org.readium.r2.navigator.preferences.Color
import org.readium.r2.navigator.preferences.TextAlign

/**
 * The user settings of Readium CSS, each set as a CSS variable on the document's root; null leaves
 * a setting to the stylesheets. [overrides] sets further variables by name.
 */
data class UserProperties(
    @JvmField val view: String?,
    @JvmField val colCount: Int?,
    @JvmField val pageMargins: Double?,
    @JvmField val appearance: String?,
    @JvmField val darkenImages: Boolean?,
    @JvmField val invertImages: Boolean?,
    @JvmField val textColor: Color?,
    @JvmField val backgroundColor: Color?,
    @JvmField val fontOverride: Boolean?,
    @JvmField val fontFamily: List<String>?,
    @JvmField val fontSize: Double?,
    @JvmField val advancedSettings: Boolean?,
    @JvmField val typeScale: Double?,
    @JvmField val textAlign: TextAlign?,
    @JvmField val lineHeight: Double?,
    @JvmField val paraSpacing: Double?,
    @JvmField val paraIndent: Double?,
    @JvmField val wordSpacing: Double?,
    @JvmField val letterSpacing: Double?,
    @JvmField val bodyHyphens: Boolean?,
    @JvmField val ligatures: Boolean?,
    @JvmField val a11yNormalize: Boolean?,
    @JvmField val overrides: Map<*, *>,
) : CssGroup {
    /**
     * Each call rebuilds the whole map, with nothing cached between calls.
     */
    override fun h(): Map<String, String> = toCssProperties()

    /** The CSS variables, by name, of the settings that are set. */
    fun toCssProperties(): Map<String, String> {
        // A flag is "readium-<name>-on" when set, and left out otherwise (the app's tag, EventCallback's).
        val flag = { on: Boolean?, name: String -> app.events.EventCallback(on, name, 0).buildReadiumTag() }
        // A linked map keeps the variables in this order. Values are formatted as shown: fontSize
        // 1.5 gives "150.0%", paraSpacing 1.5 gives "1.5rem", and letterSpacing 0.5 is halved to
        // "0.25rem".
        val properties = linkedMapOf(
            "--USER__view" to view,
            "--USER__colCount" to colCount?.toString(),
            "--USER__pageMargins" to pageMargins?.toString(),
            "--USER__appearance" to appearance,
            "--USER__darkenImages" to flag(darkenImages, "darken"),
            "--USER__invertImages" to flag(invertImages, "invert"),
            "--USER__textColor" to textColor?.let { hex(it.value) },
            "--USER__backgroundColor" to backgroundColor?.let { hex(it.value) },
            "--USER__fontOverride" to flag(fontOverride, "font"),
            "--USER__fontFamily" to fontFamily?.joinToString(", ") { if (it.contains(' ')) "\"$it\"" else it },
            "--USER__fontSize" to fontSize?.let { "${it * 100}%" },
            "--USER__advancedSettings" to advancedSettings?.let { if (it) "readium-advanced-on" else "readium-advanced-off" },
            "--USER__typeScale" to typeScale?.toString(),
            "--USER__textAlign" to textAlign?.name?.lowercase(),
            "--USER__lineHeight" to lineHeight?.toString(),
            "--USER__paraSpacing" to paraSpacing?.let { "${it}rem" },
            "--USER__paraIndent" to paraIndent?.let { "${it}rem" },
            "--USER__wordSpacing" to wordSpacing?.let { "${it}rem" },
            "--USER__letterSpacing" to letterSpacing?.let { "${it / 2}rem" },
            "--USER__bodyHyphens" to bodyHyphens?.let { if (it) "auto" else "none" },
            "--USER__ligatures" to ligatures?.let { if (it) "common-ligatures" else "none" },
            "--USER__a11yNormalize" to flag(a11yNormalize, "a11y"),
        )
        // An override with the name of a built-in variable replaces its value and keeps its place,
        // while a new name goes at the end. An override whose value is null blanks that variable,
        // so the filter below drops it.
        for ((name, value) in overrides) properties[name.toString()] = value?.toString()
        // The filter drops every null value, so unset settings and null overrides give no variable
        // at all.
        @Suppress("UNCHECKED_CAST")
        return properties.filterValues { it != null } as Map<String, String>
    }

    /**
     * The mask drops the alpha byte and keeps six hex digits: 0xFF112233 gives "#112233".
     */
    private fun hex(color: Int): String = String.format("#%06X", color and 0xFFFFFF)
}
