/*
 * Holds an identifier and a map, both required to be non-null, plus a fixed table that maps two
 * algorithm URI strings to integers.
 */
package app.archive;

import java.util.Map;

public final class EncryptionInfo {
   public final String id;
   public final Map map;
   public final Map algorithms;

   public EncryptionInfo(String id, Map map) {
      id.getClass();
      map.getClass();
      this.id = id;
      this.map = map;
      this.algorithms = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("http://www.idpf.org/2008/embedding", 1040), new kotlin.Pair("http://ns.adobe.com/pdf/enc#RC", 1024));
   }
}
