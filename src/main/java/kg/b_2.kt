package kg

/** The direction in which the view scrolls. */
enum class b_2 { HORIZONTAL, VERTICAL }
