package app.archive

import app.sources.ContentSource
import content.io.ByteSource
import content.io.ContentReader
import content.io.ReaderSource
import content.io.Success
import app.reader2.NavigatorSetupCoroutine
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Opens readers as ZIP archives, see [ZipSource]. */
object ZipOpening {
    /**
     * The ZIP archive in [reader]: read in place from [file] when it lies on disk; else streamed from
     * the reader when its length is known (NavigatorSetupCoroutine kind 1: its central directory
     * first, each entry when it is read), read whole otherwise. [mode] is [zip.ZipOpener] or
     * [zip.ZipReader]; both read the same way.
     */
    suspend fun asContainer(reader: ContentReader, file: File?, mode: Any): ReaderSource = when {
        file != null -> ZipSource.open(file)
        (reader as ByteSource).length() is Success -> stream(reader)
        else -> ZipSource.read(reader)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun stream(reader: ContentReader): ReaderSource = coroutineScope {
        val wrapError = { error: Any? -> IOException("Cannot read the archive: $error") }
        (NavigatorSetupCoroutine(reader, wrapError, null, null, null) as suspend CoroutineScope.() -> Any?).invoke(this) as ReaderSource
    }
}

/** What opens this reader as an archive. */
val ContentReader.opener: ZipOpening
    get() = ZipOpening

/** The local file behind this source, or null. */
val ContentSource.container: File?
    get() = getSourceUrl()?.toFile()
