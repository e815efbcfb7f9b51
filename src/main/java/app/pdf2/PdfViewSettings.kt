package app.pdf2

import app.config.ReaderConfig

/** How a PDF is shown: the fit of its pages, the space between them, their direction and the scroll axis. */
data class PdfViewSettings(
    val fit: kg.Fit,
    val pageSpacing: Double,
    val readingProgression: org.readium.r2.navigator.preferences.ReadingProgression,
    val scrollAxis: kg.Axis,
) : ReaderConfig
