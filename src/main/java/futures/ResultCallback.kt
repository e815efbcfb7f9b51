package futures

/** Told the outcome of a future: its value, or the error that ended it. */
interface ResultCallback<T> {
    fun onBrowseRootLoaded(o: T)

    fun onLibraryRootError(error: Throwable)
}
