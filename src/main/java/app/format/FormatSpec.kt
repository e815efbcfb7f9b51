package app.format

import app.mime.MimeType

/**
 * What is known of a resource's format: its traits (such as [FormatTrait.zip]), its media type
 * and its file extension.
 */
data class FormatSpec(val features: Set<FormatTrait>, val mediaType: MimeType?, val extension: String?) {
    /** Whether this format says all that [other] says, and more. */
    fun isMoreSpecificThan(other: FormatSpec): Boolean =
        features.containsAll(other.features) && features.size > other.features.size
}
