package app.archive

import app.sources.ContentSource

/** Reads the part of a publication that a location points to from the source of its bytes. */
interface FragmentReader {
    suspend fun read(location: yg.Url, source: ContentSource): Any?
}
