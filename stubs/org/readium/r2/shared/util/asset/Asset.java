// Stand-in for Readium's shared utilities (kotlin-toolkit, not served): an opened asset, released by close, with the updates it hands on while open.
package org.readium.r2.shared.util.asset;

public interface Asset extends AutoCloseable {
    @Override
    void close();

    /** What the asset hands on while it is open (its state as it changes), for those that follow it. */
    kotlinx.coroutines.flow.Flow<Object> updates();
}
