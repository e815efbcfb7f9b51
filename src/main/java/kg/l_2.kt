package kg

/** How a page is fitted into the view. */
enum class l_2 { CONTAIN, COVER, WIDTH, HEIGHT }
