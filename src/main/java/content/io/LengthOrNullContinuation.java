/*
 * Resumption state for SharedHelpers.lengthOrNull. On resume it stores the result, sets the sign
 * bit of resumeFlags and calls lengthOrNull again with a null first argument and itself.
 */
package content.io;

import continuations.ContinuationBase;
import kotlin.coroutines.Continuation;

public final class LengthOrNullContinuation extends ContinuationBase {
  public Object result;
  public int resumeFlags;

  public LengthOrNullContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    resumeFlags |= Integer.MIN_VALUE;
    return android.support.v4.media.session.SharedHelpers.lengthOrNull(null, this);
  }
}
