// Stand-in for Readium's ExoPlayer audio engine (kotlin-toolkit, not served): loads the data behind a publication's items.
package loading

import feeds.Feed

/** Makes the loader of a publication's resources. */
fun interface LoaderFactory {
    fun create(feed: Feed): Loader

    interface Loader {
        suspend fun loadMain(): Any?

        suspend fun loadItem(index: Int): Any?
    }
}
