package app.publication

/** A position in a publication: the Readium locator, og.Locator. */
typealias Locator = og.Locator
