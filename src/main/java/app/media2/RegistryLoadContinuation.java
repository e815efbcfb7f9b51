/*
 * Holds the state of a suspended ReaderRegistry.load call, keeping an opened resource across the
 * pause; resume stores the value it gets in input and re-enters load with this object.
 */
package app.media2;

import app.fetch.errors.OpenedResource;

import org.json.JSONException;

public final
class RegistryLoadContinuation extends ib.ContinuationBase
{
    public OpenedResource resource;
    public Object input;
    public int label;

    public RegistryLoadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resume(Object obj) throws JSONException
    {
        this.input = obj;
        // This OR turns on the sign bit and leaves every lower bit of label as it was.
        this.label |= Integer.MIN_VALUE;
        return ReaderRegistry.load(null, this);
    }
}
