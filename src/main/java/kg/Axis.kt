package kg

/** The direction in which the view scrolls. */
enum class Axis { HORIZONTAL, VERTICAL }
