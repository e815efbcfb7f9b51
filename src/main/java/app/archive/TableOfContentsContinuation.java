/*
 * Suspension frame for EpubPackageReader.tableOfContents, carrying a package document and an
 * element node across suspensions.
 */
package app.archive;

public final class TableOfContentsContinuation extends ib.ContinuationBase {
   public final vh.EpubPackageReader parser;
   public PackageDocument document;
   public dh.ElementNode reader;
   public Object result;
   public int label;

   public TableOfContentsContinuation(vh.EpubPackageReader parser, ib.ContinuationBase completion) {
      super(completion);
      this.parser = parser;
   }

   @Override
   public final Object resume(Object result) {
      // Keeps the resumed value and sets label's sign bit before calling tableOfContents again
      // with this frame.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.parser.tableOfContents(null, null, this);
   }
}
