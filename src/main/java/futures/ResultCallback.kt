package futures

/**
 * Told the outcome of a future: its value, or the error that ended it. As a callback.Callback
 * (what futures.CallbackListener tells), the value goes to [onBrowseRootLoaded] and the error to
 * [onLibraryRootError].
 */
interface ResultCallback<T> : callback.Callback {
    fun onBrowseRootLoaded(o: T)

    fun onLibraryRootError(error: Throwable)

    @Suppress("UNCHECKED_CAST")
    override fun onResult(value: Any?) = onBrowseRootLoaded(value as T)

    override fun onError(error: Throwable) = onLibraryRootError(error)
}
