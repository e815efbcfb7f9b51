package app.reader2

import android.util.Size
import app.messaging.ContentEntry
import app.messaging.EntryResult
import kf.BitmapLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import og.Publication
import uf.EntrySource
import app.media2.EntryKind

internal class ContentEntryProvider(
    private val publication: Publication,
    private val pageIndex: Int,
    private val kind: EntryKind
) : EntrySource {

    /**
     * Each decoration string is computed once on first use and reused for every entry.
     */
    private val titleLazy by lazy { DecorationStyles(this, 0).invoke() }
    private val subtitleLazy by lazy { DecorationStyles(this, 1).invoke() }
    private val pageLabelLazy by lazy { DecorationStyles(this, 2).invoke() }
    private var thumbnail: ByteArray? = null

    override suspend fun loadEntry(index: Int): EntryResult {
        val entry = buildEntry(index)
        return if (entry != null) EntryResult(entry) else EntryResult.EMPTY
    }

    override suspend fun loadChapterEntry(): EntryResult {
        val entry = buildEntry(null)
        return if (entry != null) EntryResult(entry) else EntryResult.EMPTY
    }

    private suspend fun buildEntry(index: Int?): ContentEntry {
        // Title of the matching table of contents entry
        var tocTitle: String? = index?.let {
            publication.manifest.tableOfContents.getOrNull(it)?.title
        }
        // Falls back to the page label and number when no entry matches
        if (tocTitle == null && index != null) tocTitle = "${pageLabelLazy} ${index + 1}"

        val entry = ContentEntry()
        entry.pageIndex = pageIndex

        // Ordinals 0 and 1 lead with the publication title; 2 and 3 lead with the table of
        // contents title.
        when (kind.ordinal) {
            0, 1 -> {
                entry.subtitle = subtitleLazy
                // Only STANDARD_WCH appends the contents title, and only when it is non-empty.
                entry.title = if (kind == EntryKind.STANDARD_WCH && !tocTitle.isNullOrEmpty()) "$titleLazy - $tocTitle" else titleLazy
            }
            2, 3 -> {
                entry.title = tocTitle
                entry.subtitle = if (kind == EntryKind.CHAPTER_TITLE) titleLazy else "$titleLazy - $subtitleLazy"
            }
            else -> {
                entry.subtitle = titleLazy
                entry.title = subtitleLazy
            }
        }

        // A chapter entry passes a null index, so it gets no contents title and keeps its default
        // index.
        if (index != null) entry.index = index
        loadThumbnail()?.let { entry.setArtwork(it, 3) }
        return entry
    }

    private suspend fun loadThumbnail(): ByteArray? {
        // Only a loaded thumbnail is cached; a null result makes the next call try again.
        thumbnail?.let { return it }
        val size = Size(400, 400)
        val bytes = BitmapLoader.loadBitmap(publication, size)?.let { bitmap ->
            withContext(Dispatchers.Default) {
                bitmap.toByteArray()
            }
        }
        thumbnail = bytes
        return thumbnail
    }
}
