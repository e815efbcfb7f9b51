package z9

/** The PDF reader's fragment, as ReaderSession names it. */
typealias SessionState = app.pdf.PdfReaderFragment
