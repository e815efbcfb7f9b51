/*
 * Builds Media3 metadata entries for a publication's pages or chapter, choosing title and subtitle
 * by the entry kind. The three label strings are computed lazily on first use and kept for the
 * object's lifetime. Each entry also carries the cover thumbnail, which is loaded once and then
 * reused from a cached field.
 */
package app.reader2

import android.util.Size
import androidx.media3.common.MediaMetadata
import kf.BitmapLoader
import kf.toByteArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.r2.shared.publication.Publication
import uf.EntrySource
import app.media2.EntryKind

class ContentEntryProvider(
    @JvmField val context: Publication,
    private val pageIndex: Int,
    private val kind: EntryKind
) : EntrySource {

    private val titleLazy by lazy { NavigatorLabelProvider(this, 0).invoke() as String }
    private val subtitleLazy by lazy { NavigatorLabelProvider(this, 1).invoke() as String }
    private val pageLabelLazy by lazy { NavigatorLabelProvider(this, 2).invoke() }
    /**
     * Stays null until a load returns bytes, so a failed load is retried on the next entry.
     */
    private var thumbnail: ByteArray? = null

    override suspend fun loadEntry(index: Int): MediaMetadata = buildEntry(index).build()

    override suspend fun loadChapterEntry(): MediaMetadata = buildEntry(null).build()

    /**
     * A null index builds the chapter entry, which has no table of contents title or track number.
     */
    suspend fun buildEntry(index: Int?): MediaMetadata.Builder {
        // Title of the matching table of contents entry
        var tocTitle: String? = index?.let {
            context.manifest.tableOfContents.getOrNull(it)?.title
        }
        // Falls back to the page label and number when no entry matches
        if (tocTitle == null && index != null) tocTitle = "${pageLabelLazy} ${index + 1}"

        val entry = MediaMetadata.Builder()
        // The total count is the page index passed to the constructor and is the same for every
        // entry.
        entry.setTotalTrackCount(pageIndex)

        when (kind.ordinal) {
            0, 1 -> {
                entry.setSubtitle(subtitleLazy)
                // The table of contents title is appended only for the STANDARD_WCH kind, and only
                // when it is non-empty.
                entry.setTitle(if (kind == EntryKind.STANDARD_WCH && !tocTitle.isNullOrEmpty()) "$titleLazy - $tocTitle" else titleLazy)
            }
            2, 3 -> {
                // For a chapter entry tocTitle is null here, so the title is left null.
                entry.setTitle(tocTitle)
                entry.setSubtitle(if (kind == EntryKind.CHAPTER_TITLE) titleLazy else "$titleLazy - $subtitleLazy")
            }
            else -> {
                // Any other kind swaps the roles, so the subtitle label becomes the title.
                entry.setSubtitle(titleLazy)
                entry.setTitle(subtitleLazy)
            }
        }

        // The track number is the zero-based index, unlike the one-based number in the fallback
        // title.
        if (index != null) entry.setTrackNumber(index)
        loadThumbnail()?.let { entry.setArtworkData(it, MediaMetadata.PICTURE_TYPE_FRONT_COVER) }
        return entry
    }

    suspend fun loadThumbnail(): ByteArray? {
        thumbnail?.let { return it }
        // The bitmap is requested at 400 by 400, and the Default dispatcher then does the byte
        // conversion.
        val size = Size(400, 400)
        val bytes = BitmapLoader.loadBitmap(context, size)?.let { bitmap ->
            withContext(Dispatchers.Default) {
                bitmap.toByteArray()
            }
        }
        thumbnail = bytes
        return thumbnail
    }
}
