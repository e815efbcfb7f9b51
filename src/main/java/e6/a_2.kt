package e6

/** Which side of a page is fitted to the view. */
enum class a_2 { WIDTH, HEIGHT, BOTH }
