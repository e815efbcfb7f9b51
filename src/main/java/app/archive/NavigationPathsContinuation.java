/*
 * Suspension frame for EpubPackageReader.navigationPaths, carrying two package paths across
 * suspensions.
 */
package app.archive;

public final class NavigationPathsContinuation extends ib.ContinuationBase {
   public final vh.EpubPackageReader parser;
   public yg.PackagePath first;
   public yg.PackagePath second;
   public Object result;
   public int label;

   public NavigationPathsContinuation(vh.EpubPackageReader parser, ib.ContinuationBase completion) {
      super(completion);
      this.parser = parser;
   }

   @Override
   public final Object resume(Object result) {
      // Keeps the resumed value and sets label's sign bit, then calls navigationPaths again with
      // this frame and a null first argument.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.parser.navigationPaths(null, this);
   }
}
