// Stand-in for Readium's shared utilities (kotlin-toolkit, not served): an opened asset, released by close.
package org.readium.r2.shared.util.asset;

public interface Asset extends AutoCloseable {
    @Override
    void close();
}
