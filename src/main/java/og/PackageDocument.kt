package og

/**
 * The service context of a publication: the [document] that describes it. The document lists its
 * resources in reading order ([PackageDocument.items]) and its metadata's languages.
 */
class ContentBundle(@JvmField val document: PackageDocument)

class PackageDocument(@JvmField val items: List<*>, @JvmField val metadata: Metadata) {
    class Metadata(@JvmField val languages: List<String>)
}
