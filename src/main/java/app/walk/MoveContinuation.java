package app.walk;

import ib.ContinuationBase;

/**
 * Resumption frame for PublicationContentIterator.move; direction and value are kept while the call is
 * suspended.
 */
public final class MoveContinuation extends ContinuationBase {
   public Direction direction;
   public Object result;
   public Object value;
   public final PublicationContentIterator owner;
   public int label;

   public MoveContinuation(PublicationContentIterator owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // Flags the resumption and re-enters the suspended call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.move(null, this);
   }
}
