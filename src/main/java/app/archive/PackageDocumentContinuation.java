/*
 * Captures a suspended readPackageDocument call; when it is resumed, it stores the result and
 * calls the reader again, passing itself.
 */
package app.archive;

public final class PackageDocumentContinuation extends ib.ContinuationBase {
   public final vh.EpubPackageReader parser;
   public Object result;
   public int label;

   public PackageDocumentContinuation(vh.EpubPackageReader parser, ib.ContinuationBase completion) {
      super(completion);
      this.parser = parser;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // Setting the sign bit leaves the low state bits of label intact.
      this.label |= Integer.MIN_VALUE;
      return this.parser.readPackageDocument(null, this);
   }
}
