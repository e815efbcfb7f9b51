package scheduling

import providers.ValueProvider
import registry.UptimeClock
import support.WallClock

/** Stores events to send, on its clocks, limits, schema and package name. */
class EventStore(
    @JvmField val wallClock: WallClock,
    @JvmField val uptimeClock: UptimeClock,
    @JvmField val config: StoreConfig,
    @JvmField val schema: StoreSchema,
    @JvmField val packageName: ValueProvider,
) : storage.EventStore
