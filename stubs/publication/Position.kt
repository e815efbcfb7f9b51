// Stand-in for Readium's audio navigator (kotlin-toolkit, not served): a position to start from.
package publication

/** A position in a publication. */
interface Position
