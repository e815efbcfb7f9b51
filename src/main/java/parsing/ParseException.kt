package parsing

import java.io.IOException

/** Input that could not be parsed. */
class ParseException(message: String?) : IOException(message)
