/*
 * Defines stages that each recognise one format and give its spec. A SniffStage matches a hint by
 * media type or extension, then tests the first kilobyte of a resource, then tests a container's
 * entry paths. Each refine step returns its own spec on a match and the format it was given
 * otherwise, so a caller can run stages in turn, each narrowing the result. The private helpers
 * below test byte prefixes, text openings and entry extensions for the stage objects.
 */
package app.format

import app.format.FormatTrait.*
import app.mime.MimeType
import content.io.ByteSource
import content.io.ContentReader
import content.io.Failure
import content.io.OperationResult
import content.io.ReaderSource
import content.io.Success

/**
 * A format recognised from hints ([mediaTypes], [extensions]), from the first bytes of a resource
 * whose format has the traits [requiredTraits] ([content]), or from the entry paths of a container
 * of such a format ([entries]).
 */
open class SniffStage(
    private val spec: FormatSpec,
    private val mediaTypes: List<String>,
    private val extensions: List<String>,
    private val requiredTraits: Set<FormatTrait> = emptySet(),
    private val content: ((ByteArray) -> Boolean)? = null,
    private val entries: ((List<String>) -> Boolean)? = null,
) : FormatStage {
    /**
     * Builds the spec from the traits, main media type and extension, and also adds that type and
     * extension to the match lists; so BitmapStage matches image/png and png as well as the other
     * listed types and extensions.
     */
    constructor(traits: Set<FormatTrait>, mediaType: String, extension: String, mediaTypes: List<String> = emptyList(),
                extensions: List<String> = emptyList(), requiredTraits: Set<FormatTrait> = emptySet(),
                content: ((ByteArray) -> Boolean)? = null, entries: ((List<String>) -> Boolean)? = null) :
        this(FormatSpec(traits, MimeType.parse(mediaType), extension), mediaTypes + mediaType, extensions + extension, requiredTraits, content, entries)

    override fun fromHint(hint: FormatHint): FormatSpec? = spec.takeIf {
        // A hint matches when any of its media types parses and is compatible with a listed one,
        // or any of its extensions, lowercased, is listed; types that do not parse never match.
        // For example, extension JPG becomes jpg, which is in IMAGE_EXTENSIONS, so BitmapStage
        // gives its spec.
        hint.mediaTypes.any { type -> MimeType.parse(type)?.let { t -> mediaTypes.any { MimeType.parse(it)?.isCompatibleWith(t) == true } } == true } ||
            hint.fileExtensions.any { it.lowercase() in extensions }
    }

    override suspend fun refine(format: FormatSpec, reader: ContentReader): OperationResult<*> {
        val test = content ?: return Success(format)
        // A stage without a byte test, or a format still lacking a required trait, passes the
        // format on unchanged; so container-only stages such as epubStage leave bytes alone, and a
        // stage with no required traits tests every format.
        if (!format.features.containsAll(requiredTraits)) return Success(format)
        // Reads from byte 0 up to byte 1023; the reader is cast to ByteSource, so it must be one.
        // A failed read is returned as it came, and the byte tests check array sizes before
        // indexing.
        return when (val head = (reader as ByteSource).read(0L until HEAD_LENGTH)) {
            is Success -> Success(if (test(head.value)) spec else format)
            is Failure -> head
        }
    }

    override suspend fun refineContent(format: FormatSpec, content: ReaderSource): OperationResult<*> {
        val test = entries ?: return Success(format)
        if (!format.features.containsAll(requiredTraits)) return Success(format)
        // Leading slashes are stripped so the tests can name root entries plainly;
        // "/META-INF/container.xml" becomes "META-INF/container.xml".
        val paths = content.keys().map { it.toString().trimStart('/') }
        return Success(if (test(paths)) spec else format)
    }

    private companion object {
        /**
         * Only the first 1024 bytes are ever read, so a text test sees markers only near the
         * start; a namespace that first appears after byte 1023 is missed.
         */
        const val HEAD_LENGTH = 1024L
    }
}

/**
 * Each prefix value is turned into a byte before comparing, so 0x89 becomes -119 and matches the
 * signed array element; an array shorter than the prefix gives false.
 */
private fun ByteArray.startsWith(vararg prefix: Int): Boolean = size >= prefix.size && prefix.indices.all { this[it] == prefix[it].toByte() }

private fun ByteArray.text(): String = String(this, Charsets.UTF_8).trimStart('\uFEFF', ' ', '\n', '\r', '\t')

private val IMAGE_EXTENSIONS = setOf("bmp", "gif", "jpg", "jpeg", "jxl", "png", "tif", "tiff", "webp", "avif")

/**
 * Drops __MACOSX entries, dot files, directories and thumbs.db, then needs at least one file left
 * and every remaining extension, lowercased, in the set; a name without a dot has an empty
 * extension and fails. For example, ["a/1.JPG", "a/", "__MACOSX/x"] leaves ["a/1.JPG"], which
 * passes for the image set.
 */
private fun List<String>.allIn(extensions: Set<String>): Boolean =
    filterNot { it.startsWith("__MACOSX") || it.substringAfterLast('/').startsWith(".") || it.endsWith("/") || it.lowercase().endsWith("thumbs.db") }
        .let { files -> files.isNotEmpty() && files.all { it.substringAfterLast('.', "").lowercase() in extensions } }

/** XHTML documents. */
object XhtmlStage : SniffStage(setOf(html, xml), "application/xhtml+xml", "xhtml", extensions = listOf("xht"),
    content = { it.text().let { t -> t.startsWith("<?xml") && "<html" in t && "http://www.w3.org/1999/xhtml" in t } })

/** OPDS 1 catalog feeds. */
object Opds1Stage : SniffStage(setOf(xml, opds), "application/atom+xml;profile=opds-catalog", "atom",
    content = { it.text().let { t -> "<feed" in t && "http://www.w3.org/2005/Atom" in t } })

/** OPDS 2 catalogs. */
object Opds2Stage : SniffStage(setOf(json, opds), "application/opds+json", "opds2")

/** LCP licenses. */
object LcpLicenseStage : SniffStage(setOf(json, lcpLicense), "application/vnd.readium.lcp.license.v1.0+json", "lcpl")

/** Bitmap images. */
object BitmapStage : SniffStage(setOf(bitmap), "image/png", "png", listOf("image/jpeg", "image/gif", "image/webp", "image/bmp", "image/tiff", "image/avif", "image/jxl"),
    IMAGE_EXTENSIONS.toList(), content = { b ->
        b.startsWith(0x89, 0x50, 0x4E, 0x47) || b.startsWith(0xFF, 0xD8, 0xFF) || b.startsWith(0x47, 0x49, 0x46, 0x38) ||
            (b.startsWith(0x52, 0x49, 0x46, 0x46) && b.size > 11 && String(b, 8, 4, Charsets.US_ASCII) == "WEBP") || b.startsWith(0x42, 0x4D)
    })

/** Audio files. */
object AudioStage : SniffStage(setOf(audio), "audio/mpeg", "mp3", listOf("audio/mp4", "audio/aac", "audio/ogg", "audio/opus", "audio/wav", "audio/flac", "audio/webm"),
    listOf("m4a", "m4b", "aac", "ogg", "oga", "opus", "wav", "flac", "webm"), content = { b ->
        b.startsWith(0x49, 0x44, 0x33) || b.startsWith(0xFF, 0xFB) || b.startsWith(0x66, 0x4C, 0x61, 0x43) || b.startsWith(0x4F, 0x67, 0x67, 0x53) ||
            (b.size > 11 && String(b, 4, 4, Charsets.US_ASCII) == "ftyp" && String(b, 8, 3, Charsets.US_ASCII) == "M4A")
    })

/** W3C web publication manifests. */
object W3cWpubStage : SniffStage(setOf(json, w3cWpub), "application/x.readium.w3c.wpub+json", "json",
    content = { it.text().let { t -> t.startsWith("{") && "https://www.w3.org/ns/wp-context" in t } })

/** Readium web publication manifests; audiobook manifests among them. */
object RwpmStage : SniffStage(setOf(json, rwpm), "application/webpub+json", "json", listOf("application/audiobook+json"),
    content = { it.text().let { t -> t.startsWith("{") && "\"readingOrder\"" in t && "\"metadata\"" in t } })

/** Readium web publications packaged in a ZIP, audiobooks among them: their manifest.json at the root. */
object RwpmPackageStage : SniffStage(setOf(zip, rwpm), "application/webpub+zip", "webpub", listOf("application/audiobook+zip"), listOf("audiobook"),
    requiredTraits = setOf(zip), entries = { paths -> "manifest.json" in paths })

/** ZIP archives. */
object ZipStage : SniffStage(setOf(zip), "application/zip", "zip", content = { it.startsWith(0x50, 0x4B, 0x03, 0x04) || it.startsWith(0x50, 0x4B, 0x05, 0x06) })

/** Lightweight packaging format (LPF) archives. */
object LpfStage : SniffStage(setOf(zip, lpf), "application/lpf+zip", "lpf", requiredTraits = setOf(zip),
    entries = { paths -> "publication.json" in paths || "index.html" in paths })

/** More format stages, each named by the format it finds. */
object ProbeStages {
    /** HTML documents. */
    @JvmField
    val htmlStage: FormatStage = SniffStage(setOf(html), "text/html", "html", extensions = listOf("htm"),
        content = { it.text().lowercase().let { t -> t.startsWith("<!doctype html") || t.startsWith("<html") } })

    /** Plain XML documents. */
    @JvmField
    val xmlStage: FormatStage = SniffStage(setOf(xml), "application/xml", "xml", listOf("text/xml"), content = { it.text().startsWith("<?xml") })

    /** JavaScript files. */
    @JvmField
    val javascriptStage: FormatStage = SniffStage(setOf(javascript), "text/javascript", "js", listOf("application/javascript"))

    /** CSS style sheets. */
    @JvmField
    val cssStage: FormatStage = SniffStage(setOf(css), "text/css", "css")

    /** JSON documents. */
    @JvmField
    val jsonStage: FormatStage = SniffStage(setOf(json), "application/json", "json",
        content = { it.text().let { t -> t.startsWith("{") || t.startsWith("[") } })

    /** RAR archives. */
    @JvmField
    val rarStage: FormatStage = SniffStage(setOf(rar), "application/vnd.rar", "rar", listOf("application/x-rar-compressed"), listOf("cbr"),
        content = { it.startsWith(0x52, 0x61, 0x72, 0x21, 0x1A, 0x07) })

    /** EPUB packages: a ZIP whose first entry `mimetype` says so, or holding a package container. */
    @JvmField
    val epubStage: FormatStage = SniffStage(setOf(zip, epub), "application/epub+zip", "epub", requiredTraits = setOf(zip),
        entries = { paths -> "META-INF/container.xml" in paths && ("mimetype" in paths || paths.any { it.endsWith(".opf") }) })

    /** Comic book archives: a ZIP of images only. */
    @JvmField
    val comicsStage: FormatStage = SniffStage(setOf(zip, comics), "application/vnd.comicbook+zip", "cbz", requiredTraits = setOf(zip),
        entries = { paths -> paths.allIn(IMAGE_EXTENSIONS + setOf("xml", "txt", "acbf")) && paths.any { it.substringAfterLast('.').lowercase() in IMAGE_EXTENSIONS } })

    /** PDF documents. */
    @JvmField
    val pdfStage: FormatStage = SniffStage(setOf(pdf), "application/pdf", "pdf", content = { it.startsWith(0x25, 0x50, 0x44, 0x46, 0x2D) })
}
