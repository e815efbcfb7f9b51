// Stand-in for Readium's audio navigator (kotlin-toolkit, not served): a navigator.
package navigation

/** A navigator over a publication. */
interface NavigatorHandle
