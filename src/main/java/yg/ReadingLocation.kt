package yg

/** A place that a URL points to: every URL ([Url]) is one. */
interface ReadingLocation : util.ReadingLocation
