package og

/** How a publication's content can be perceived: an accessibility access mode. */
enum class Mode(val value: String) {
    AUDITORY("auditory"),
    CHART_ON_VISUAL("chartOnVisual"),
    CHEM_ON_VISUAL("chemOnVisual"),
    COLOR_DEPENDENT("colorDependent"),
    DIAGRAM_ON_VISUAL("diagramOnVisual"),
    MATH_ON_VISUAL("mathOnVisual"),
    MUSIC_ON_VISUAL("musicOnVisual"),
    TACTILE("tactile"),
    TEXT_ON_VISUAL("textOnVisual"),
    TEXTUAL("textual"),
    VISUAL("visual");

    companion object {
        /** The mode named [value], or null for another name. */
        fun parseOrNull(value: String): Mode? = entries.firstOrNull { it.value == value }
    }
}
