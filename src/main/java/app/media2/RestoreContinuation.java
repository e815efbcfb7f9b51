/*
 * Keeps the suspended state of ReaderView.restore in its fields; resume stores the value, sets the
 * top bit of stateBits and re-enters restore with owner and this continuation.
 */
package app.media2;

import java.util.List;

public final
class RestoreContinuation extends ib.ContinuationBase
{
    public og.Locator endLocator;
    public List pendingItems;
    public Object resultValue;
    public int stateBits;
    public og.Locator startLocator;

    public final ReaderView owner;

    public RestoreContinuation(ReaderView owner, ib.ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object obj)
    {
        this.resultValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return ReaderView.restore(this.owner, this);
    }
}
