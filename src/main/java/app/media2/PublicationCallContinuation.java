/*
 * Holds the suspended state of PublicationCallHandler.runPublicationCall; resume stores the value,
 * sets the top bit of label and re-enters that method with this continuation.
 */
package app.media2;

public final
class PublicationCallContinuation extends ib.ContinuationBase
{
    public int label;
    public io.flutter.plugin.common.a_2 channel;
    public Object result;
    public String methodName;

    public PublicationCallContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resume(Object obj)
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PublicationCallHandler.runPublicationCall(null, null, null, this);
    }
}
