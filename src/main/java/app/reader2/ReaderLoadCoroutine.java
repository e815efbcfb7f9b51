/*
 * Runs one of two single-step coroutine bodies. create builds a new instance from the stored
 * fields, and invoke runs it once with Unit. Variant 0 returns whatever ReaderFragment.load
 * returns, and variant 1 always returns Unit. The sync flag goes to load unchanged in variant 0,
 * and is the preference value written in variant 1.
 */
package app.reader2;

import app.errors.CoroutineUtils;
import kotlin.Unit;
import app.navigator.ReaderFragment;
import app.prefs.PreferencesEditor;
import app.prefs.BooleanPreference;
import publication.Locator;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import continuations.CoroutineBase;
import kotlin.jvm.functions.Function2;

/**
 * Two coroutine bodies chosen by variant. 0 loads a locator into a ReaderFragment; 1 applies a
 * BooleanPreference to a PreferencesEditor. In variant 1, locator holds the BooleanPreference and
 * reader holds the editor.
 */
public final class ReaderLoadCoroutine extends CoroutineBase implements Function2 {
    public final int variant;
    public final Object locator;
    /**
     * In variant 1 this boolean is the value written for the preference.
     */
    public final boolean sync;
    /**
     * This field is not final because, for variant 1, create fills it in after construction.
     */
    public Object reader;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation observer = (Continuation) obj2;
        switch (variant) {
            case 0: {
                CoroutineScope dstObject = (CoroutineScope) obj;
                // The scope argument is not stored; the new instance takes its data from this
                // one's fields.
                return ((ReaderLoadCoroutine) create(observer, dstObject)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                PreferencesEditor preferences = (PreferencesEditor) obj;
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
                // The new instance copies reader, locator and sync, and the obj argument is unused
                // here.
                return new ReaderLoadCoroutine((ReaderFragment) this.reader, (Locator) this.locator, this.sync, continuation);
            default:
                ReaderLoadCoroutine destination = new ReaderLoadCoroutine((BooleanPreference) this.locator, this.sync, continuation);
                // For variant 1 the PreferencesEditor arrives as the invoke argument and is kept in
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
                // The result of load travels back through invoke unchanged.
                return ((ReaderFragment) this.reader).load((Locator) this.locator, this.sync);
            default:
                PreferencesEditor itemIndex = (PreferencesEditor) this.reader;
                CoroutineUtils.throwOnFailure(obj);
                BooleanPreference initialState = (BooleanPreference) this.locator;
                // The primitive flag is autoboxed for the update call.
                Boolean z = this.sync;
                itemIndex.update(initialState, z);
                return Unit.INSTANCE;
        }
    }

    /**
     * reader stays null here until create assigns the editor.
     */
    public ReaderLoadCoroutine(BooleanPreference initialState, boolean cli, Continuation continuation) {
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
