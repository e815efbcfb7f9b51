/*
 * Reads an EPUB container through a ReaderSource. It finds the package document from
 * `META-INF/container.xml`, parses its metadata, manifest, spine and guide, builds a table of
 * contents from the EPUB 3 navigation document or else the NCX, and reads
 * `META-INF/encryption.xml`. Every step returns an OperationResult, and each caller hands back any
 * Failure unchanged as soon as one appears. readPackageDocument calls packageDocumentPath first,
 * so navigationPaths rereads both the container file and the package on every call. All XML except
 * the encryption file goes through readXml, which closes its reader and turns parse errors into a
 * DecodeException.
 */
package vh

import app.archive.EpubVocabulary
import app.archive.ManifestData
import app.archive.MetaEntry
import app.archive.PackageDocument
import app.archive.Spine
import content.io.ByteSource
import content.io.ContentException
import content.io.DecodeException
import content.io.Failure
import content.io.OperationResult
import content.io.ReaderSource
import content.io.Success
import dh.ElementNode
import yg.PackagePath

/**
 * Reads an EPUB package from its container: the root file named by `META-INF/container.xml`
 * ([packageDocumentPath]), the package document ([readPackageDocument]), its navigation ([navigationPaths],
 * [tableOfContents], [navToc], [ncxToc]) and `META-INF/encryption.xml` ([readEncryption]). Each step
 * gives a Success, or a Failure with a [ContentException].
 */
class EpubPackageReader {
    /** One entry of a table of contents, with its sub-entries. */
    data class TocEntry(val title: String, val href: PackagePath?, val children: List<TocEntry>)

    /** One item of the spine: the manifest item it shows, and whether it is in the linear order. */
    data class Itemref(val idref: String, val linear: Boolean, val properties: List<String>)

    /** The package document of the EPUB in [container]. */
    suspend fun readPackageDocument(container: ReaderSource): OperationResult<PackageDocument> {
        /**
         * The root path has to be known before the package can be read, so a Failure from
         * `container.xml` ends the call here.
         */
        val path = when (val root = packageDocumentPath(container)) {
            is Success -> root.value
            is Failure -> return root
        }
        val xml = when (val read = readXml(container, path)) {
            is Success -> read.value
            is Failure -> return read
        }
        /**
         * parsePackage reports a root that is not a package through require, which throws
         * IllegalArgumentException. That exception becomes a DecodeException; any other exception
         * is not caught here.
         */
        return try {
            Success(parsePackage(path, xml))
        } catch (e: IllegalArgumentException) {
            Failure(DecodeException(e))
        }
    }

    /** The paths of the EPUB 3 navigation document and of the NCX, each null when there is none. */
    suspend fun navigationPaths(container: ReaderSource): OperationResult<Pair<PackagePath?, PackagePath?>> {
        val document = when (val parsed = readPackageDocument(container)) {
            is Success -> parsed.value
            is Failure -> return parsed
        }
        // Each href may be null on its own: an EPUB 2 book with only an NCX gives (null, ncx
        // href).
        return Success(navItem(document)?.href to ncxItem(document)?.href)
    }

    /** The path of the package document, from `META-INF/container.xml`. */
    suspend fun packageDocumentPath(container: ReaderSource): OperationResult<PackagePath> {
        val xml = when (val read = readXml(container, PackagePath(CONTAINER_PATH))) {
            is Success -> read.value
            is Failure -> return read
        }
        // Only the first rootfile whose media-type is absent or is the OPF type is used, and any
        // later ones are ignored. A missing rootfiles element, rootfile or full-path gives a
        // Failure.
        val path = xml.first("rootfiles", OCF_NS)?.get("rootfile", OCF_NS)
            ?.firstOrNull { it.attr("media-type") == null || it.attr("media-type") == "application/oebps-package+xml" }
            ?.attr("full-path")
            ?: return Failure(DecodeException("Cannot find the package document in $CONTAINER_PATH"))
        // full-path is relative to the container root, so it is resolved against the empty path
        // and not against the location of `container.xml`.
        return Success(PackagePath("").resolve(path))
    }

    /** The table of contents: from the navigation document, or else from the NCX. */
    suspend fun tableOfContents(container: ReaderSource, document: PackageDocument): OperationResult<List<TocEntry>> {
        // The navigation document wins when both exist. The NCX is read only when no manifest item
        // has the nav property, and a book with neither gets an empty contents list as a Success.
        navItem(document)?.let { return navToc(container, it) }
        ncxItem(document)?.let { return ncxToc(container, it) }
        return Success(emptyList())
    }

    /** The table of contents of an EPUB 3 navigation document: its `nav` of type `toc`. */
    suspend fun navToc(container: ReaderSource, item: ManifestData): OperationResult<List<TocEntry>> {
        val xml = when (val read = readXml(container, item.href)) {
            is Success -> read.value
            is Failure -> return read
        }
        // findAll searches the whole tree, so the nav may sit at any depth. epub:type is a
        // space-separated list, so "toc landmarks" matches. A document without a toc nav gives an
        // empty list, not a Failure.
        val nav = findAll(xml) { it.name == "nav" && it.attr("type", OPS_NS)?.split(' ')?.contains("toc") == true }
            .firstOrNull() ?: return Success(emptyList())
        // Each li gives one entry, labelled by its first a or span child. An li without such a
        // label is dropped together with its nested list. Hrefs are resolved against the
        // navigation document's own path.
        fun readList(list: ElementNode?): List<TocEntry> = list?.get("li", XHTML_NS).orEmpty().mapNotNull { li ->
            val label = li.children.firstOrNull { it.name == "a" || it.name == "span" } ?: return@mapNotNull null
            TocEntry(label.innerText.trim(), label.attr("href")?.let { item.href.resolve(it) }, readList(li.first("ol", XHTML_NS)))
        }
        return Success(readList(nav.first("ol", XHTML_NS)))
    }

    /** The table of contents of an NCX document: its navigation map. */
    suspend fun ncxToc(container: ReaderSource, item: ManifestData): OperationResult<List<TocEntry>> {
        val xml = when (val read = readXml(container, item.href)) {
            is Success -> read.value
            is Failure -> return read
        }
        // Unlike the nav reader, every navPoint is kept: a missing label gives an empty title, a
        // missing content src gives a null href, and nested navPoints become children.
        fun readPoints(parent: ElementNode?): List<TocEntry> = parent?.get("navPoint", NCX_NS).orEmpty().map { point ->
            val title = point.first("navLabel", NCX_NS)?.first("text", NCX_NS)?.text?.trim().orEmpty()
            val src = point.first("content", NCX_NS)?.attr("src")
            TocEntry(title, src?.let { item.href.resolve(it) }, readPoints(point))
        }
        // A document without a navMap gives an empty list.
        return Success(readPoints(xml.first("navMap", NCX_NS)))
    }

    /** How each encrypted resource is encrypted, by its path, from `META-INF/encryption.xml`. */
    suspend fun readEncryption(container: ReaderSource, document: PackageDocument): OperationResult<Map<String, ah.Encryption>> {
        // When there is no encryption file, nothing is encrypted: the result is an empty map and a
        // Success.
        val reader: ByteSource = container.createReader(PackagePath(ENCRYPTION_PATH)) ?: return Success(emptyMap())
        val bytes = reader.read(null)
        reader.close()
        val xml = when (bytes) {
            is Success -> try {
                ElementNode.parse(bytes.value)
            } catch (e: Exception) {
                return Failure(DecodeException(e))
            }
            is Failure -> return Failure(bytes.error)
        }
        val encryptions = LinkedHashMap<String, ah.Encryption>()
        // The LinkedHashMap keeps the entries in document order.
        for (data in xml.get("EncryptedData", ENC_NS)) {
            // An EncryptedData without an algorithm or a cipher reference URI is skipped.
            val algorithm = data.first("EncryptionMethod", ENC_NS)?.attr("Algorithm") ?: continue
            val uri = data.first("CipherData", ENC_NS)?.first("CipherReference", ENC_NS)?.attr("URI") ?: continue
            // Compression comes from the first EncryptionProperty that has one. Its method and
            // original length may be absent, and a length that is not a number becomes null.
            val compression = data.first("EncryptionProperties", ENC_NS)?.get("EncryptionProperty", ENC_NS)
                ?.firstNotNullOfOrNull { it.first("Compression", COMP_NS) }
            // URIs are relative to the container root, so they are resolved from the empty path. A
            // later entry for the same path overwrites an earlier one.
            encryptions[PackagePath("").resolve(uri).value] = ah.Encryption(
                algorithm,
                compression?.attr("Method"),
                compression?.attr("OriginalLength")?.toLongOrNull(),
            )
        }
        return Success(encryptions)
    }

    /**
     * A missing resource is a Failure. The reader is closed in finally, so it is closed even when
     * read throws.
     */
    private suspend fun readXml(container: ReaderSource, path: PackagePath): OperationResult<ElementNode> {
        val reader: ByteSource = container.createReader(path)
            ?: return Failure(DecodeException("Missing resource $path"))
        val bytes = try {
            reader.read(null)
        } finally {
            reader.close()
        }
        return when (bytes) {
            is Success -> try {
                Success(ElementNode.parse(bytes.value))
            } catch (e: Exception) {
                Failure(DecodeException(e))
            }
            is Failure -> Failure(bytes.error as? ContentException ?: DecodeException("Cannot read $path"))
        }
    }

    private fun parsePackage(path: PackagePath, xml: ElementNode): PackageDocument {
        // The root must be a package element in the OPF namespace; otherwise require throws, and
        // readPackageDocument turns that into a Failure.
        require(xml.name == "package" && xml.namespace == OPF_NS) { "$path is no package document" }
        // A missing or non-numeric version falls back to 1.2. For example, "3.0" gives 3.0, but
        // "3.0.1" does not parse as a Double and so gives 1.2.
        val version = xml.attr("version")?.trim()?.toDoubleOrNull() ?: 1.2
        val metadata = ArrayList<MetaEntry>()
        xml.first("metadata", OPF_NS)?.children?.forEach { element ->
            val lang = element.attr("lang", XML_NS)
            when {
                element.namespace == DC_NS ->
                    metadata.add(MetaEntry(DC_NS + element.name, element.text.trim(), element.attr("id"), null, lang))
                element.name == "meta" && element.attr("property") != null ->
                    metadata.add(MetaEntry(expand(element.attr("property")!!), element.text.trim(), element.attr("id"),
                        element.attr("refines")?.removePrefix("#"), lang))
                element.name == "meta" && element.attr("name") != null ->
                    metadata.add(MetaEntry(element.attr("name")!!, element.attr("content").orEmpty(), null, null, lang))
            }
        }
        val manifest = ArrayList<ManifestData>()
        // Items without an id or href are skipped. Hrefs are resolved against the package
        // document's path, and properties are split on spaces with blank pieces dropped before
        // each is expanded.
        xml.first("manifest", OPF_NS)?.get("item", OPF_NS)?.forEach { item ->
            val id = item.attr("id") ?: return@forEach
            val href = item.attr("href") ?: return@forEach
            manifest.add(ManifestData(id, path.resolve(href), item.attr("media-type"), item.attr("fallback"),
                item.attr("properties")?.split(' ')?.filter { it.isNotBlank() }?.map(::expandItem).orEmpty()))
        }
        val spineElement = xml.first("spine", OPF_NS)
        val itemrefs = ArrayList<Itemref>()
        spineElement?.get("itemref", OPF_NS)?.forEach { ref ->
            val idref = ref.attr("idref") ?: return@forEach
            // Only linear="no" makes an itemref non-linear; an absent value or any other value
            // counts as linear. Itemref properties are kept unexpanded, unlike manifest
            // properties.
            itemrefs.add(Itemref(idref, ref.attr("linear") != "no", ref.attr("properties")?.split(' ')?.filter { it.isNotBlank() }.orEmpty()))
        }
        // Only an exact "rtl" gives RTL; "default", "ltr" or an absent attribute all give LTR.
        val direction = if (spineElement?.attr("page-progression-direction") == "rtl") og.j0_2.RTL else og.j0_2.LTR
        // Guide references without an href are dropped, while their type and title may be null.
        val guide = xml.first("guide", OPF_NS)?.get("reference", OPF_NS)?.mapNotNull { ref ->
            ref.attr("href")?.let { Triple(ref.attr("type"), ref.attr("title"), path.resolve(it)) }
        }.orEmpty()
        // The spine's toc attribute is kept as a manifest id, and ncxItem looks up the NCX by it.
        return PackageDocument(path, version, xml.attr("unique-identifier"), metadata, manifest,
            Spine(itemrefs, direction, spineElement?.attr("toc")), guide)
    }

    /**
     * Manifest properties are stored already expanded by expandItem, so the nav property is looked
     * for in its prefixed form.
     */
    private fun navItem(document: PackageDocument): ManifestData? =
        document.manifest.filterIsInstance<ManifestData>().firstOrNull { EpubVocabulary.ITEM.prefix + "nav" in it.properties }

    private fun ncxItem(document: PackageDocument): ManifestData? {
        val manifest = document.manifest.filterIsInstance<ManifestData>()
        // The item named by the spine's toc is preferred. If there is no toc attribute, or no item
        // has that id, the first item with the NCX media type is used.
        return document.spine.toc?.let { toc -> manifest.firstOrNull { it.id == toc } }
            ?: manifest.firstOrNull { it.mediaType == "application/x-dtbncx+xml" }
    }

    /**
     * The element itself comes before its descendants, so firstOrNull on the result gives the
     * first match in document order.
     */
    private fun findAll(element: ElementNode, test: (ElementNode) -> Boolean): List<ElementNode> =
        (if (test(element)) listOf(element) else emptyList()) + element.children.flatMap { findAll(it, test) }

    /**
     * A property with a colon is taken as already prefixed: "dcterms:modified" stays as it is,
     * while "role" becomes the meta vocabulary prefix plus "role".
     */
    private fun expand(property: String): String =
        if (':' in property) property else EpubVocabulary.META.prefix + property

    private fun expandItem(property: String): String =
        if (':' in property) property else EpubVocabulary.ITEM.prefix + property

    private companion object {
        const val CONTAINER_PATH = "META-INF/container.xml"
        const val ENCRYPTION_PATH = "META-INF/encryption.xml"
        const val OCF_NS = "urn:oasis:names:tc:opendocument:xmlns:container"
        const val OPF_NS = "http://www.idpf.org/2007/opf"
        const val DC_NS = "http://purl.org/dc/elements/1.1/"
        const val XML_NS = "http://www.w3.org/XML/1998/namespace"
        const val XHTML_NS = "http://www.w3.org/1999/xhtml"
        const val OPS_NS = "http://www.idpf.org/2007/ops"
        const val NCX_NS = "http://www.daisy.org/z3986/2005/ncx/"
        const val ENC_NS = "http://www.w3.org/2001/04/xmlenc#"
        const val COMP_NS = "http://www.idpf.org/2016/encryption#compression"
    }
}
