package requests

/** The method of an HTTP request. */
enum class HttpMethod { GET, HEAD, POST, PUT, DELETE }
