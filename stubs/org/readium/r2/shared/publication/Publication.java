// Stand-in for Readium's shared model (kotlin-toolkit, not served): an opened publication and its manifest.
package org.readium.r2.shared.publication;

public class Publication {
    public final Manifest manifest;

    public Publication(Manifest manifest) {
        this.manifest = manifest;
    }
}
