package uf

import androidx.media3.common.MediaMetadata

/** Gives the media session the metadata of a publication's resource, or of the publication. */
interface EntrySource {
    suspend fun loadEntry(index: Int): MediaMetadata

    suspend fun loadChapterEntry(): MediaMetadata
}
