/*
 * Pairs a numeric version with a metadata map and rejects a null map at construction.
 */
package app.archive;

import java.util.Map;

public final class VersionedMetadata {
   public final double version;
   public final Map map;

   public VersionedMetadata(double version, Map map) {
      map.getClass();
      this.version = version;
      this.map = map;
   }
}
