package app.walk

/** A block of text of a publication, such as a paragraph or a heading, with where it stands. */
data class TextElement(val locator: og.Locator, val text: String) : vg.Element
