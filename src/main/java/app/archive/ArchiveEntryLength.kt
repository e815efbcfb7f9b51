package app.archive

import model.EntryInfo
import org.json.JSONObject
import app.sources.ContentSource
import app.sources.ResourceProperties as Manifest
import app.json.JsonQueryBase

/**
 * Computes the total number of pages in an archive resource, a page being 1024 bytes.
 *
 * If the manifest contains archive metadata via the Readium webpub-manifest properties extension
 * with both `entryLength` and `isEntryCompressed`, the entry length is used as the byte length.
 *
 * Otherwise the method falls back to reading the resource's length, or 0 if that fails.
 *
 * Example: if entryLength is 50_000 bytes, this method returns ceil(50_000 / 1024) = 49 pages.
 *
 * The result is always at least 1.
 */
object ArchiveEntryLength {
    private const val pageLength = 1024

    suspend fun computePageCount(source: ContentSource): Int {
    val manifest: Manifest? = source.getMetadata().getOrNull()
    val metadata = manifest?.get(ZipSource.ARCHIVE_PROPERTIES) as? Map<*, *>
    val archiveMetadata = metadata?.let {
        val json = JSONObject(it)
        // Both fields are required. If either is missing, the metadata is ignored and the resource
        // length is read instead.
        val entryLength = JsonQueryBase.optLongOrNull(json, "entryLength") ?: return@let null
        val compressed = JsonQueryBase.optBooleanOrNull(json, "isEntryCompressed") ?: return@let null
        EntryInfo(entryLength, compressed)
    }

    val contentLength = archiveMetadata?.length
        ?: source.getLength().getOrNull()
        ?: 0L

    // Zero or unknown length gives ceil(0) = 0, raised to 1. 1025 bytes gives 2 pages.
    return kotlin.math.ceil(contentLength.toDouble() / pageLength).toInt().coerceAtLeast(1)
}

    /**
     * Any two ArchiveEntryLength references are the same object, so this check always succeeds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ArchiveEntryLength) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return pageLength.hashCode()
    }

    override fun toString(): String {
        return "ArchiveEntryLength(pageLength=1024)"
    }
}
