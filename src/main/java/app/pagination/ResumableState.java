/*
 * Holds suspended state for a ResumableDelegate call: resume stores the incoming value, sets a
 * flag bit, then calls the delegate's resumeWith with this object.
 */
package app.pagination;

import app.epub2.ResumableDelegate;
import app.navigator.tasks.SwitchFunction;
import content.io.ContentScope;
import coroutines.ContinuationBase;
import scopes.NoJobSource;

public final class ResumableState extends ContinuationBase {
   public Object result;
   public int flags;
   public final ResumableDelegate delegate;
   public Object value;
   public SwitchFunction callback;
   public NoJobSource handler;
   public ContentScope scope;

   public ResumableState(ResumableDelegate delegate, ContinuationBase continuation) {
      super(continuation);
      this.delegate = delegate;
   }

   @Override
   public final Object resume(Object value) {
      this.result = value;
      // Mark as resumed before re-entering the delegate.
      this.flags |= Integer.MIN_VALUE;
      return this.delegate.resumeWith(null, null, this);
   }
}
