package yg

/** A URL relative to another, such as chapter1.xhtml or images/cover.jpg. */
class RelativeUrl(value: String) : Url(value)
