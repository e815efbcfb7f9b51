package app.reader2

/** Where a reader's position is saved. */
fun interface PreferenceWriter {
    suspend fun save(locator: og.Locator)
}
