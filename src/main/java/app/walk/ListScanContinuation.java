package app.walk;

import ib.ContinuationBase;

/**
 * Resumption frame for PdfScrollMode.scan; target and result are kept while the call is suspended.
 */
public final class ListScanContinuation extends ContinuationBase {
   public PdfScrollMode target;
   public Object result;
   public final PdfScrollMode owner;
   public int label;

   public ListScanContinuation(PdfScrollMode owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // Flags the resumption and re-enters the suspended call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.scan(this);
   }
}
