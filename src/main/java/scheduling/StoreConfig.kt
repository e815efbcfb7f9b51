/*
 * Holds an event store's five limits as fields, with DEFAULT as one preset.
 */
package scheduling

/** Limits of an event store. */
class StoreConfig(
    @JvmField val maxStorageSizeInBytes: Long,
    @JvmField val loadBatchSize: Int,
    @JvmField val criticalSectionEnterTimeoutMs: Int,
    @JvmField val eventCleanUpAge: Long,
    @JvmField val maxBlobByteSizePerRow: Int,
) {
    companion object {
        /**
         * Evaluates to 10485760 bytes, 200, 10000 ms, 604800000 ms (seven days) and 81920 bytes
         * per row.
         */
        @JvmField
        val DEFAULT = StoreConfig(10L * 1024 * 1024, 200, 10000, 7L * 24 * 60 * 60 * 1000, 80 * 1024)
    }
}
