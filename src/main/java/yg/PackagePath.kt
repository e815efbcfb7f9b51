package yg

/**
 * A path inside a publication's package, such as `OEBPS/content.opf`, against which the package's
 * own relative links are resolved.
 */
class PackagePath(value: String) : Url(value) {
    /** The path that [href], written in this resource, points to; its fragment is dropped. */
    fun resolve(href: String): PackagePath {
        val target = java.net.URLDecoder.decode(href.substringBefore('#'), "UTF-8")
        val base = if (target.startsWith("/")) emptyList() else value.split('/').dropLast(1)
        val parts = ArrayList<String>(base)
        for (part in target.trimStart('/').split('/')) {
            when (part) {
                "", "." -> {}
                ".." -> if (parts.isNotEmpty()) parts.removeAt(parts.size - 1)
                else -> parts.add(part)
            }
        }
        return PackagePath(parts.joinToString("/"))
    }
}
