package app.media2

import app.pdf2.FrameSettings

/** The PDF reader's preferences from Flutter; one left null keeps the navigator's default. */
class PdfPreferences(
    @JvmField val fit: PdfFit? = null,
    @JvmField val scrollMode: PdfScrollMode? = null,
    @JvmField val pageLayout: PdfPageLayout? = null,
    @JvmField val offsetFirstPage: Boolean? = null,
) {
    /** The PDF navigator's preferences these give. */
    fun toFrameSettings(): FrameSettings = FrameSettings(
        fit = when (fit) {
            PdfFit.WIDTH -> kg.Fit.WIDTH
            PdfFit.CONTAIN -> kg.Fit.CONTAIN
            null -> null
        },
        scrollAxis = when (scrollMode) {
            PdfScrollMode.HORIZONTAL -> kg.Axis.HORIZONTAL
            PdfScrollMode.VERTICAL -> kg.Axis.VERTICAL
            null -> null
        },
    )
}

/** How a PDF page fits the view. */
enum class PdfFit { WIDTH, CONTAIN }

/** The direction PDF pages scroll in. */
enum class PdfScrollMode { HORIZONTAL, VERTICAL }

/** How many PDF pages are shown side by side. */
enum class PdfPageLayout { SINGLE, DOUBLE, AUTOMATIC }
