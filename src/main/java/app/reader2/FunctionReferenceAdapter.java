/*
 * Adapts a function reference into a two-argument function whose behaviour is fixed by the variant
 * given at construction. Variant 0 passes the first argument to the wrapped Function1 receiver.
 * Variant 1 checks one track-table entry and records the answer in a ValueHolder. Variants 2 and 3
 * compare intervals. Any other variant builds a ContentTask that reads a location from a source.
 */
package app.reader2;

import app.archive.FragmentReader;
import kotlin.Unit;
import app.flags.ValueHolder;
import kotlin.jvm.internal.AdaptedFunctionReference;
import app.ordering.IntervalOrdering;
import app.ordering.Ordering;
import app.pdf.PdfTaskContinuation;
import app.ranges.Interval;
import app.reader.ReaderTaskCoroutine;
import app.tracks.TrackTable;
import app.sources.ContentSource;
import content.source.ContentTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FunctionReferenceAdapter extends AdaptedFunctionReference implements Function2 {
    public final int variant;

    public FunctionReferenceAdapter(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        // The two flag arguments are merged with bitwise OR before they reach the superclass; for
        // example, 1 and 8 become 9.
        super(i, obj, cls, str, str2, i2 | i3);
        this.variant = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                og.Locator locator = (og.Locator) obj;
                ((Function1) this.receiver).invoke(locator);
                return Unit.INSTANCE;
            }
            case 1: {
                TrackTable hidden = (TrackTable) obj;
                int index = ((Number) obj2).intValue();
                ValueHolder valueHolder = (ValueHolder) this.receiver;
                // The short-circuit means getTrack is only called for an index that is not
                // missing.
                boolean available = !hidden.isMissing(index) && hidden.getTrack(index).isActive();
                valueHolder.value = available;
                return Boolean.valueOf(available);
            }
            case 2: {
                // This case uses the fixed DEFAULT ordering and ignores the receiver, unlike case
                // 3.
                Ordering ordering = IntervalOrdering.DEFAULT;
                // strictly before: precedes one way but not the other
                return Boolean.valueOf(ordering.precedes((Interval) obj, (Interval) obj2) && !ordering.precedes((Interval) obj2, (Interval) obj));
            }
            case 3:
                return ((Ordering) this.receiver).compare((Interval) obj, (Interval) obj2);
            default: {
                yg.Url location = (yg.Url) obj;
                ContentSource source = (ContentSource) obj2;
                FragmentReader reader = (FragmentReader) this.receiver;
                ReaderTaskCoroutine task = new ReaderTaskCoroutine(reader, location, source, null, 8);
                return new ContentTask(new PdfTaskContinuation(task, source, null, 1));
            }
        }
    }
}
