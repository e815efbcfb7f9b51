package app.navigator

/** The PDF reader's fragment, as the navigation names it. */
typealias PdfNavigatorHolder = app.pdf.PdfReaderFragment
