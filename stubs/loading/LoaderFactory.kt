// Stand-in for Readium's ExoPlayer audio engine provider (kotlin-toolkit, not served): loads the metadata of a publication and of its items.
package loading

import app.messaging.t0_2
import feeds.Feed

/** Makes the metadata loader of a publication. */
fun interface LoaderFactory {
    fun create(feed: Feed): Loader

    interface Loader {
        suspend fun loadMain(): t0_2

        suspend fun loadItem(index: Int): t0_2?
    }
}
