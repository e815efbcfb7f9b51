package zip

/** Opening a ZIP archive to use its entries. */
object ZipOpener

/** Opening a ZIP archive only to look into it, such as to find its format. */
object ZipReader
