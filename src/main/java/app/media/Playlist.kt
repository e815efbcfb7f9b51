package app.media

import app.messaging.ItemMetadata
import kotlin.time.Duration

/** What an audio engine plays: the playlist's own [metadata] and its [items] in order. */
class Playlist(val metadata: ItemMetadata, val items: List<Item>) {
    /** One resource: where it is, its metadata and its duration when known. */
    class Item(val url: yg.Url, val metadata: ItemMetadata?, val duration: Duration?)
}
