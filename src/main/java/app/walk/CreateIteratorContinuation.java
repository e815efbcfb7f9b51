package app.walk;

import ib.ContinuationBase;
import app.sources.ContentSource;

/**
 * Saves create's locals (index, source, preferences) across a suspension so the call can continue
 * from the stored label.
 */
public final class CreateIteratorContinuation extends ContinuationBase {
   public int index;
   public int label;
   public ContentSource source;
   public Object result;
   public Object preferences;
   public final ResourceContentIteratorFactory owner;

   public CreateIteratorContinuation(ResourceContentIteratorFactory owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // Flags the resumption and re-enters the suspended call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.create(null, 0, null, null, null, this);
   }
}
