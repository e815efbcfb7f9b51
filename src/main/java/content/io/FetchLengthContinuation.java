/*
 * Resumption state for PrefetchSource.fetchLength. On resume it stores the result, sets the sign
 * bit of resumeFlags and calls fetchLength again, passing itself.
 */
package content.io;

import continuations.ContinuationBase;

public final class FetchLengthContinuation extends ContinuationBase {
  public final PrefetchSource source;
  public PrefetchSource pending;
  public Object result;
  public int resumeFlags;

  public FetchLengthContinuation(PrefetchSource source, ContinuationBase continuation) {
    super(continuation);
    this.source = source;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    resumeFlags |= Integer.MIN_VALUE;
    return source.fetchLength(this);
  }
}
