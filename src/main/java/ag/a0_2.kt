package ag

/** The event that has the EPUB reader go to a link's target, as the suspend lambdas name it. */
typealias a0_2 = app.reader.LinkEvent
