// Stand-in for Readium's ExoPlayer audio engine provider (kotlin-toolkit, not served): loads the metadata of a publication and of its items.
package loading

import app.messaging.ItemMetadata
import feeds.Feed

/** Makes the metadata loader of a publication. */
fun interface LoaderFactory {
    fun create(feed: Feed): Loader

    interface Loader {
        suspend fun loadMain(): ItemMetadata

        suspend fun loadItem(index: Int): ItemMetadata?
    }
}
