package app.parsing

import app.mime.MimeType

/** The media type written in this text, or null. */
fun String.parseToMimeType(): MimeType? = MimeType.parse(this)
