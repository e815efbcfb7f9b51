/*
 * Suspend lambda run for a PdfReaderFragment, with label choosing the job: 0 removes the fragment
 * through its parent FragmentManager, and any other value attaches the navigator when
 * ReaderRegistry holds a publication, or logs that it is missing. invoke clones the lambda through
 * j for the continuation, runs m and returns Unit whatever m returned.
 */
package app.reader2;

import android.util.Log;

import app.media2.ReaderRegistry;
import app.pdf.PdfReaderFragment;

import kotlin.jvm.functions.Function2;

public final class ViewCreatedLambda extends ib.SuspendLambdaBase implements Function2 {
    public final int label;
    public final PdfReaderFragment reader;

    public ViewCreatedLambda(PdfReaderFragment fragment, kotlin.coroutines.Continuation continuation, int mode) {
        super(2, continuation);
        this.label = mode;
        this.reader = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        kotlinx.coroutines.CoroutineScope cs = (kotlinx.coroutines.CoroutineScope) o;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) o2;
        ViewCreatedLambda created = (ViewCreatedLambda) this.j(cont, cs);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        created.m(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object coroutineScope) {
        // Label 0 is kept; every other label is copied as 1.
        switch (this.label) {
            case 0:
                return new ViewCreatedLambda(reader, continuation, 0);
            default:
                return new ViewCreatedLambda(reader, continuation, 1);
        }
    }

    @Override
    public final Object m(Object result) {
        switch (this.label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                androidx.fragment.app.Fragment fragment = this.reader;
                // getParentFragmentManager throws IllegalStateException if the fragment is no
                // longer attached to a FragmentManager, and commit only schedules the removal, so
                // it happens after this step returns.
                androidx.fragment.app.FragmentManager host = fragment.getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = host.beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(result);
                og.Publication publication = ReaderRegistry.publication;
                PdfReaderFragment fragment = this.reader;
                int instanceId = fragment.instanceId;
                // A null publication means no navigator is attached; the log line records the
                // fragment's instanceId either way.
                if (publication != null) {
                    Log.d("PdfReaderFragment", "::onViewCreated - " + instanceId + " - attach navigator");
                    fragment.attachNavigator();
                } else {
                    kotlin.coroutines.jvm.internal.Boxing.boxInt(Log.d("PdfReaderFragment", "::onViewCreated - " + instanceId + " - publication is missing"));
                }
                // attachPending is cleared on both paths, including when the publication was
                // missing.
                fragment.attachPending = false;
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
