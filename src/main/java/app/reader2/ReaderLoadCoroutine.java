package app.reader2;

import app.errors.CoroutineUtils;
import kotlin.Unit;
import app.navigator.ReaderFragment;
import app.prefs.HyperlinkSpec;
import app.prefs.ReaderState;
import publication.Locator;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import continuations.CoroutineBase;
import kotlin.jvm.functions.Function2;

/**
 * Two coroutine bodies chosen by variant. 0 loads a locator into a ReaderFragment; 1 applies a
 * ReaderState to a HyperlinkSpec. In variant 1, locator holds the ReaderState and reader holds the
 * spec.
 */
public final class ReaderLoadCoroutine extends CoroutineBase implements Function2 {
    public final int variant;
    public final Object locator;
    public final boolean sync;
    public Object reader;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation observer = (Continuation) obj2;
        switch (variant) {
            case 0: {
                CoroutineScope dstObject = (CoroutineScope) obj;
                // Variant 0 returns the body's result, which is the result of load. Variant 1
                // always returns Unit.
                return ((ReaderLoadCoroutine) create(observer, dstObject)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                HyperlinkSpec preferences = (HyperlinkSpec) obj;
                ReaderLoadCoroutine binaryWriter = (ReaderLoadCoroutine) create(observer, preferences);
                Unit capabilities = Unit.INSTANCE;
                binaryWriter.invokeSuspend(capabilities);
                return capabilities;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (variant) {
            case 0:
                // Variant 0 ignores the scope argument; the fragment and locator come from this
                // instance.
                return new ReaderLoadCoroutine((ReaderFragment) this.reader, (Locator) this.locator, this.sync, continuation);
            default:
                ReaderLoadCoroutine destination = new ReaderLoadCoroutine((ReaderState) this.locator, this.sync, continuation);
                // For variant 1 the HyperlinkSpec arrives as the invoke argument and is kept in
                // reader.
                destination.reader = obj;
                return destination;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                return ((ReaderFragment) this.reader).load((Locator) this.locator, this.sync);
            default:
                HyperlinkSpec itemIndex = (HyperlinkSpec) this.reader;
                CoroutineUtils.throwOnFailure(obj);
                ReaderState initialState = (ReaderState) this.locator;
                Boolean z = this.sync;
                // sync is passed as the second argument to update.
                itemIndex.update(initialState, z);
                return Unit.INSTANCE;
        }
    }

    public ReaderLoadCoroutine(ReaderState initialState, boolean cli, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.locator = initialState;
        this.sync = cli;
    }

    public ReaderLoadCoroutine(ReaderFragment readerFragment, Locator locator, boolean z, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.reader = readerFragment;
        this.locator = locator;
        this.sync = z;
    }
}
