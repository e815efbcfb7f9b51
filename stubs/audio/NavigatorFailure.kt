// Stand-in for Readium's audio navigator (kotlin-toolkit, not served): a navigator that could not be made.
package audio

/** Why no navigator could be made. */
class NavigatorFailure(@JvmField val error: Any?)
