package app.publication

/** A position in a publication: the Readium locator, og.w_2. */
typealias Locator = og.w_2
