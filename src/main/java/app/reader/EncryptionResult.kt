package app.reader

import app.archive.EncryptionInfo

/** [resource], encrypted with the algorithm [algorithm] that [info] knows. */
class EncryptionResult(
    @JvmField val info: EncryptionInfo,
    @JvmField val resource: ContentResource,
    @JvmField val algorithm: String,
) : ContentResource
