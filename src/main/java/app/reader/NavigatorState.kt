package app.reader

/** Where the EPUB navigator stands: loading a resource, going back to a saved position, or ready. */
enum class NavigatorState {
    Loading, Restoring, Ready;

    val isRestoring: Boolean get() = this == Restoring
}
