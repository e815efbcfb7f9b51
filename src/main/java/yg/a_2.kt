package yg

/** An absolute URL, such as https://readium/assets/. */
class a_2(value: String) : b0(value)
