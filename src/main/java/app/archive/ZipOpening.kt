package app.archive

import app.sources.ContentSource
import content.io.ContentReader
import content.io.ReaderSource
import java.io.File

/** Opens readers as ZIP archives, see [ZipSource]. */
object ZipOpening {
    /**
     * The ZIP archive in [reader]: read in place from [file] when it lies on disk, else read whole.
     * [mode] is [zip.ZipOpener] or [zip.ZipReader]; both read the same way.
     */
    suspend fun asContainer(reader: ContentReader, file: File?, mode: Any): ReaderSource =
        if (file != null) ZipSource.open(file) else ZipSource.read(reader)
}

/** What opens this reader as an archive. */
val ContentReader.opener: ZipOpening
    get() = ZipOpening

/** The local file behind this source, or null. */
val ContentSource.container: File?
    get() = getCachedLength()?.toFile()
