/*
 * Holds a major.minor.patch format version; DEFAULT is version 1.0.0.
 */
package metadata

/** A metadata format version. */
class MetadataVersion(@JvmField val major: Int, @JvmField val minor: Int, @JvmField val patch: Int) : FormatVersion {
    companion object {
        @JvmField
        val DEFAULT = MetadataVersion(1, 0, 0)
    }
}
