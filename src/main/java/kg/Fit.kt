package kg

/** How a page is fitted into the view. */
enum class Fit { CONTAIN, COVER, WIDTH, HEIGHT }
