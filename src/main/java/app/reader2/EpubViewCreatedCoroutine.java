/*
 * Runs one of two fragment actions for an EpubNavigatorHolder as a coroutine body that finishes
 * without suspending. Variant 0 removes the holder fragment through its parent fragment manager.
 * Variant 1 attaches the navigator when ReaderRegistry holds a publication, logs that it is
 * missing when it does not, and clears the holder's pendingAttach flag in both cases. invoke
 * builds a new instance with the same holder and variant, runs invokeSuspend on it once and
 * returns Unit. create builds the same kind of instance without running it.
 */
package app.reader2;

import android.util.Log;

import app.errors.CoroutineUtils;
import kotlin.Unit;
import app.media2.ReaderRegistry;
import kotlin.coroutines.jvm.internal.Boxing;
import continuations.CoroutineBase;
import kotlin.coroutines.Continuation;
import app.epub.EpubNavigatorHolder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class EpubViewCreatedCoroutine extends CoroutineBase implements Function2 {
    public final int variant;
    /**
     * The fragment both variants act on. Every instance made by invoke or create shares it.
     */
    public final EpubNavigatorHolder holder;

    public EpubViewCreatedCoroutine(EpubNavigatorHolder epubNavigatorHolder, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.holder = epubNavigatorHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object input, Object completion) {
        int variant = this.variant;
        CoroutineScope scope = (CoroutineScope) input;
        Continuation continuation = (Continuation) completion;
        switch (variant) {
            case 0:
                EpubViewCreatedCoroutine coroutine = new EpubViewCreatedCoroutine(this.holder, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend's return value is discarded, so invoke returns Unit whatever the
                // body returns.
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                EpubViewCreatedCoroutine coroutine2 = new EpubViewCreatedCoroutine(this.holder, continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // continuations.CoroutineBase
    public final Continuation create(Continuation continuation, Object input) {
        switch (this.variant) {
            case 0:
                return new EpubViewCreatedCoroutine(this.holder, continuation, 0);
            default:
                return new EpubViewCreatedCoroutine(this.holder, continuation, 1);
        }
    }

    @Override // continuations.CoroutineBase
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        EpubNavigatorHolder holder = this.holder;
        switch (variant) {
            case 0:
                CoroutineUtils.checkResult(result);
                Fragment fragment = holder;
                // getParentFragmentManager throws IllegalStateException if the fragment is not
                // attached to a FragmentManager.
                FragmentManager host = fragment.getParentFragmentManager();
                FragmentTransaction transaction = host.beginTransaction();
                transaction.remove(fragment);
                // commit schedules the removal on the manager rather than running it at once.
                transaction.commit();
                return Unit.INSTANCE;
            default:
                CoroutineUtils.checkResult(result);
                // The static registry field is read when the body runs, so a publication set after
                // launch is still seen.
                og.Publication publication = ReaderRegistry.publication;
                int instanceNumber = holder.instanceNumber;
                if (publication != null) {
                    Log.d("EpubReaderFragment", "::onViewCreated - " + instanceNumber + " - attach navigator");
                    holder.attachNavigator();
                } else {
                    // The boxed log result is unused. Only the log line matters.
                    Boxing.boxInt(Log.d("EpubReaderFragment", "::onViewCreated - " + instanceNumber + " - publication is missing"));
                }
                // Cleared whether or not the navigator was attached.
                holder.pendingAttach = false;
                return Unit.INSTANCE;
        }
    }
}
