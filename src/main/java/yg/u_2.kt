package yg

/** A URL relative to another, such as chapter1.xhtml or images/cover.jpg. */
class u_2(value: String) : Url(value)
