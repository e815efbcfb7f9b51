package app.format

/** What a resource's name or its provider says of its format: media types and file extensions. */
class FormatHint(val mediaTypes: List<String> = emptyList(), val fileExtensions: List<String> = emptyList())
