package yg

/** A place that a URL points to: every URL ([b0]) is one. */
interface ReadingLocation : util.ReadingLocation
