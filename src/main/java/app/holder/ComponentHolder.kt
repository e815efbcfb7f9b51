package app.holder

import android.content.Context
import android.net.Uri
import app.media2.ReaderPluginState
import app.source.UnsupportedSchemeError
import app.archive.ManifestData
import app.archive.EpubPositionsService
import app.navigator.tasks.PdfTask
import content.io.ContentReader
import positions.Positions
import publication.PublicationParts
import app.common.SourceRequest
import app.fetch.errors.AssetRetriever
import app.fetch.errors.ResolverStep
import app.fetch.errors.ResourceReadError
import app.source.SourceFactory
import app.fetch.errors.ResourceUnavailableError
import app.format.FormatHint
import app.format.FormatTrait
import app.pdf.PdfiumDocumentLoader
import app.sources.ContentSource
import content.io.ByteSource
import content.io.ContentException
import content.io.DecodeException
import content.io.Failure
import content.io.OperationResult
import content.io.ReaderSource
import content.io.Success
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.readium.r2.shared.publication.Container
import org.readium.r2.shared.publication.Href
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.Resource
import resource.FetchedResource

/**
 * Opens publications: retrieves the resource with the retriever [source] (an
 * [io.sentry.internal.debugmeta.b_2]) and reads it as an EPUB, a comic book archive, a PDF
 * (opened with Pdfium in the context [target]) or a Readium Web Publication (a manifest.json, or a
 * package holding one). It is the reader plugin's asset retriever and publication opener ([ReaderPluginState]),
 * whose failures the open path (SuspendStepLambda 24) maps.
 */
class ComponentHolder(@JvmField val source: Any?, @JvmField val target: Any?, @JvmField val kind: Int) :
    ReaderPluginState.AssetRetriever, ReaderPluginState.PublicationOpener {
    /** The asset at [url]: an unsupported scheme fails as ah.g_2, any other failure as ah.e_2. */
    override suspend fun retrieve(url: yg.AbsoluteUrl, hints: fh.i): yg.Try {
        return when (val retrieved = retrieve(SourceRequest(Uri.parse(url.value)), null)) {
            is Success -> yg.Success(ah.a_2(retrieved.value as FetchedResource))
            is Failure -> yg.Failure((retrieved.error as? util.ErrorDetail)?.cause.let { if (it is UnsupportedSchemeError) ah.g_2(it.message, it) else ah.e_2(retrieved.error) })
        }
    }

    /** The publication in [asset]: a format no parser reads fails as th.b_2, any other failure as th.a_2. */
    override suspend fun open(asset: ah.a_2): yg.Try = when (val opened = readAsset(asset.resource, null)) {
        is Success -> yg.Success(opened.value)
        is Failure -> yg.Failure(if (opened.error is ResourceUnavailableError) th.b_2(opened.error) else th.a_2(opened.error))
    }

    /** The publication at [request]. */
    suspend fun resolveAssetUrl(request: SourceRequest, hint: FormatHint?): OperationResult<*> {
        val asset = when (val retrieved = retrieve(request, hint)) {
            is Success -> retrieved.value
            is Failure -> return retrieved
        }
        return readAsset(asset, null)
    }

    /** The resource at [request], with its format, through the retriever [source]. */
    private suspend fun retrieve(request: SourceRequest, hint: FormatHint?) =
        (source as io.sentry.internal.debugmeta.b_2).let { AssetRetriever.retrieve(it.r as SourceFactory, it.s as ResolverStep, request, hint) }

    /** The publication in a resource already opened. */
    suspend fun resolveAsset(resource: ContentSource, hint: FormatHint?): OperationResult<*> {
        val asset = when (val retrieved = (source as io.sentry.internal.debugmeta.b_2).let { AssetRetriever.sniff(it.s as ResolverStep, resource, hint, null, null, true) }) {
            is Success -> retrieved.value
            is Failure -> return retrieved
        }
        return readAsset(asset, null)
    }

    /**
     * Kind 5, the EPUB navigator's scroller: scrolls the shown resource to [locations] (its CSS
     * selector, else its first fragment, else its progression, down the page in scroll mode and
     * across it otherwise), running the script through the navigator's [source] while the
     * preference supplier [target] tells the mode.
     */
    suspend fun scrollToLocations(locations: Any?): Any? {
        val at = locations as og.Locations? ?: return null
        val anchor = n4.a_2.B(at)?.let { "document.querySelector(${org.json.JSONObject.quote(it)})" }
            ?: (at.r?.firstOrNull() as String?)?.let { "document.getElementById(${org.json.JSONObject.quote(it)})" }
        val progression = at.s ?: 0.0
        val scroll = (target as () -> Any?)() == true
        val script = when {
            anchor != null -> "(function(e){ if (e) e.scrollIntoView(); return e != null; })($anchor)"
            scroll -> "window.scrollTo(0, (document.scrollingElement.scrollHeight - window.innerHeight) * $progression); true"
            else -> "window.scrollTo((document.scrollingElement.scrollWidth - window.innerWidth) * $progression, 0); true"
        }
        return (source as app.bridge.CoroutineTask).evaluate(script)
    }

    /** The publication in a retrieved resource, by its format. */
    suspend fun readAsset(asset: FetchedResource, password: String?): OperationResult<*> {
        val features = asset.format.features
        val container = asset.container
        return when {
            container != null && FormatTrait.epub in features -> openEpub(container)
            container != null && FormatTrait.comics in features -> openComics(container)
            container != null && FormatTrait.rwpm in features -> openWebPub(container.createReader(yg.Url("manifest.json")), containerOf(container))
            FormatTrait.rwpm in features -> openWebPub(asset.resource, asset.resource.getSourceUrl()?.value?.let(::besides) ?: Container { null })
            FormatTrait.pdf in features -> openPdf(asset.resource)
            else -> Failure(ResourceUnavailableError("The format of the publication is not supported.", null))
        }
    }

    private suspend fun openEpub(container: ReaderSource): OperationResult<*> {
        val parser = vh.EpubPackageReader()
        val document = when (val parsed = parser.readPackageDocument(container)) {
            is Success -> parsed.value
            is Failure -> return Failure(ResourceReadError(parsed.error as? ContentException ?: DecodeException("Cannot read the EPUB")))
        }
        val items = document.manifest.filterIsInstance<ManifestData>()
        val byId = items.associateBy { it.id }
        val spine = document.spine.itemrefs.filterIsInstance<vh.EpubPackageReader.Itemref>().mapNotNull { byId[it.idref] }
        val toc = (parser.tableOfContents(container, document) as? Success)?.value.orEmpty()
        // The package's Dublin Core entries by name: the first dc:language is the publication's language, which reading aloud speaks in.
        val dc = document.metadata.filterIsInstance<app.archive.MetaEntry>().filter { it.value.isNotEmpty() }.groupBy { it.property.removePrefix("http://purl.org/dc/elements/1.1/") }
        val language = dc["language"]?.first()?.value
        val manifest = Manifest(
            metadata = org.readium.r2.shared.publication.Metadata(language = language?.let { app.locale.Language(it) }),
            readingOrder = spine.map { link(it.href, it.mediaType) },
            resources = (items - spine.toSet()).map { link(it.href, it.mediaType) },
            tableOfContents = toc.map(::tocLink),
        )
        val publication = Publication(manifest, containerOf(container))
        Positions.register(publication) { EpubPositionsService(spine, container).positionsByReadingOrder() }
        publication.t.add(vg.o_2(spine, container))
        // The project's own metadata, where the media session reads the title (the first dc:title) and the authors (each dc:creator).
        publication.r = og.Manifest(null, og.Metadata(null, null, dc["title"]?.first()?.let { og.LocalizedString(it.value, it.lang) }, null, listOfNotNull(language)).apply {
            authors = dc["creator"].orEmpty().map { og.Contributor(og.LocalizedString(it.value, it.lang)) }
        }).also { it.readingOrder = publication.readingOrder }
        return Success(publication)
    }

    private fun openComics(container: ReaderSource): OperationResult<*> {
        val images = container.keys().map { it.toString() }
            .filter { it.substringAfterLast('.').lowercase() in IMAGE_TYPES }
            .sorted()
        val manifest = Manifest(readingOrder = images.map { link(yg.Url(it), IMAGE_TYPES[it.substringAfterLast('.').lowercase()]) })
        return Success(Publication(manifest, containerOf(container)))
    }

    private suspend fun openPdf(resource: ContentSource): OperationResult<*> {
        val loader = PdfiumDocumentLoader(target as Context)
        val opened = loader.load(resource)
        if (opened is Failure) return opened
        val href = resource.getSourceUrl()?.value?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: "publication.pdf"
        val manifest = Manifest(readingOrder = listOf(link(yg.Url(href), "application/pdf")))
        val publication = Publication(manifest, Container { path -> if (path == href) resourceOf(resource) else null })
        val single = object : ReaderSource {
            override fun createReader(location: yg.Url): ContentReader? = resource.takeIf { location.value == href }
            override fun keys(): Set<*> = setOf(yg.Url(href))
            override fun iterator(): Iterator<Any?> = keys().iterator()
            override fun close() {}
        }
        Positions.register(publication) { PdfTask(loader, PublicationParts(manifest, single)).process() }
        return Success(publication)
    }

    /**
     * A Readium Web Publication, an audiobook among them, from its [manifest]: its title and language,
     * its reading order and table of contents; its resources are read from [resources].
     */
    private suspend fun openWebPub(manifest: ByteSource?, resources: Container): OperationResult<*> {
        val json = when (val read = manifest?.read(null)) {
            is Success -> try { JSONObject(String(read.value, Charsets.UTF_8)) } catch (e: JSONException) { null }
            is Failure -> return Failure(ResourceReadError(read.error as? ContentException ?: DecodeException("Cannot read the manifest")))
            null -> null
        } ?: return Failure(ResourceReadError(DecodeException("No readable manifest.json")))
        val metadata = json.optJSONObject("metadata") ?: JSONObject()
        val language = metadata.opt("language").let { if (it is JSONArray) it.optString(0) else it as? String }
        val title = metadata.opt("title").let { if (it is JSONObject) og.LocalizedString(it.keys().asSequence().associateWith { key -> it.getString(key) }) else (it as? String)?.let { text -> og.LocalizedString(text, null) } }
        val publication = Publication(Manifest(
            metadata = org.readium.r2.shared.publication.Metadata(language = language?.let { app.locale.Language(it) }),
            readingOrder = links(json.optJSONArray("readingOrder")),
            tableOfContents = links(json.optJSONArray("toc")),
        ), resources)
        // The project's own metadata, where the opener's log reads the title.
        publication.r = og.Manifest(null, og.Metadata(null, null, title, null, listOfNotNull(language))).also { it.readingOrder = publication.readingOrder }
        return Success(publication)
    }

    /** The links of a manifest's [array], with their alternates and children. */
    private fun links(array: JSONArray?): List<Link> = (0 until (array?.length() ?: 0)).map { array!!.getJSONObject(it) }.map { json ->
        Link(Href(yg.Url(json.getString("href"))), json.optString("type").takeIf { it.isNotEmpty() }?.let { jh.MediaType(it) },
            json.optString("title").takeIf { it.isNotEmpty() }, json.optDouble("duration").takeUnless { it.isNaN() },
            alternates = links(json.optJSONArray("alternate")), children = links(json.optJSONArray("children")))
    }

    /** The resources beside the manifest at [base]: each is opened through the retriever's resource factory when read. */
    private fun besides(base: String): Container = Container { href ->
        object : Resource {
            override suspend fun read(): Result<ByteArray> {
                val request = SourceRequest(android.net.Uri.parse(java.net.URI(base).resolve(href).toString()))
                val bytes = when (val opened = ((source as io.sentry.internal.debugmeta.b_2).r as SourceFactory).open(request)) {
                    is Success -> (opened.value as ContentSource).readBytes(null)
                    is Failure -> opened
                }
                return if (bytes is Success) Result.success(bytes.value as ByteArray) else Result.failure(IOException("Cannot read $href"))
            }
        }
    }

    private fun link(href: yg.Url, mediaType: String?): Link = Link(Href(href), mediaType?.let { jh.MediaType(it) })

    private fun tocLink(entry: vh.EpubPackageReader.TocEntry): Link =
        Link(Href(entry.href ?: yg.Url("")), title = entry.title, children = entry.children.map(::tocLink))

    private fun containerOf(container: ReaderSource): Container = Container { href ->
        container.createReader(yg.Url(href))?.let { resourceOf(it) }
    }

    private fun resourceOf(reader: ByteSource): Resource = object : Resource {
        override suspend fun read(): Result<ByteArray> = when (val bytes = reader.read(null)) {
            is Success -> Result.success(bytes.value)
            is Failure -> Result.failure(IOException((bytes.error as? util.ErrorDetail)?.message ?: "Cannot read the resource"))
        }
    }

    private companion object {
        val IMAGE_TYPES = mapOf(
            "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif",
            "webp" to "image/webp", "bmp" to "image/bmp", "tif" to "image/tiff", "tiff" to "image/tiff", "avif" to "image/avif",
        )
    }
}
