/*
 * Suspension frame for EpubPackageReader.readEncryption, with fields to carry a resource, two maps
 * and other values from one suspension to the next.
 */
package app.archive;

import java.util.Map;


public final class EncryptionContinuation extends ib.ContinuationBase {
   public final vh.EpubPackageReader parser;
   public ah.a_2 resource;
   public Object first;
   public Object second;
   public Object result;
   public int label;
   public Map firstMap;
   public Map secondMap;

   public EncryptionContinuation(vh.EpubPackageReader parser, ib.ContinuationBase completion) {
      super(completion);
      this.parser = parser;
   }

   @Override
   public final Object resume(Object result) {
      // Keeps the resumed value, sets label's sign bit, then re-enters readEncryption with this
      // frame and null for its other arguments.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.parser.readEncryption(null, null, this);
   }
}
