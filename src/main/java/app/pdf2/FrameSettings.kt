package app.pdf2

import org.readium.r2.navigator.preferences.ReadingProgression

/** The PDF navigator's preferences; one left null takes the navigator's default. */
class FrameSettings(
    @JvmField val fit: kg.Fit? = null,
    @JvmField val pageSpacing: Double? = null,
    @JvmField val readingProgression: ReadingProgression? = null,
    @JvmField val scrollAxis: kg.Axis? = null,
) : sf.f_2() {
    /** With the preferences that [defaults] marks left at their defaults. */
    constructor(fit: kg.Fit?, pageSpacing: Double?, defaults: Int) :
        this(if (defaults and 1 != 0) null else fit, if (defaults and 2 != 0) null else pageSpacing)

    /** The settings the document is shown with. */
    fun toViewSettings(): PdfViewSettings =
        PdfViewSettings(fit ?: kg.Fit.WIDTH, pageSpacing ?: 0.0, readingProgression ?: ReadingProgression.LTR, scrollAxis ?: kg.Axis.VERTICAL)
}
