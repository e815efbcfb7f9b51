// Stand-in for Readium's audio navigator (kotlin-toolkit, not served): a navigator's settings.
package navigation

/** A navigator's preferences and defaults; null for none. */
class NavigatorSettings(@JvmField val preferences: Any?, @JvmField val defaults: Any?)
