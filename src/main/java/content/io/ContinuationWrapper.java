package content.io;

import continuations.ContinuationBase;

public final class ContinuationWrapper extends ContinuationBase {
  public final PrefetchSource machine;
  public PrefetchSource pending;
  public Object result;
  public int resumeFlags;

  public ContinuationWrapper(PrefetchSource machine, ContinuationBase continuation) {
    super(continuation);
    this.machine = machine;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit of resumeFlags so this object is marked as resumed.
    resumeFlags |= Integer.MIN_VALUE;
    // Passes itself back so fetchLength gets the stored result and flags.
    return machine.fetchLength(this);
  }
}
