package og

/**
 * The direction in which a publication's pages follow each other.
 */
enum class j0_2 { LTR, RTL }
