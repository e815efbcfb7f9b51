// Stand-in for Readium's shared model (kotlin-toolkit, not served): what a publication holds, its reading order first.
package org.readium.r2.shared.publication;

import java.util.List;

public class Manifest {
    public final List<?> readingOrder;

    public Manifest(List<?> readingOrder) {
        this.readingOrder = readingOrder;
    }
}
