/*
 * Holds the suspended state of an AudioSession routine: resume stores the incoming result, sets
 * the sign bit of flags and reenters the static AudioSession.resume with its owner and itself.
 */
package app.reader2;

public final class AudioSessionResumeContinuation extends ib.ContinuationBase {
    public AudioSession navigatorRef;
    public Object result;
    public final AudioSession owner;
    public int flags;

    public AudioSessionResumeContinuation(AudioSession audioSession, ib.ContinuationBase continuation) {
        super(continuation);
        this.owner = audioSession;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return AudioSession.resume(this.owner, this);
    }
}
