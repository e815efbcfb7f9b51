// Stand-in for Readium's shared utilities (kotlin-toolkit, not served): an opened asset, released by close, with the updates it hands on while open.
package org.readium.r2.shared.util.asset;

public interface Asset extends AutoCloseable {
    @Override
    void close();

    /** What the asset hands on while it is open, for those that follow it: by default the asset itself, as it is. */
    default kotlinx.coroutines.flow.Flow<Object> updates() {
        return kotlinx.coroutines.flow.FlowKt.flowOf(this);
    }
}
