/*
 * Suspension record for ReadiumMappers.mapNarrationItems, with a publication slot, the label and
 * the last result. step stores the resumed value, sets the top bit of label and calls
 * mapNarrationItems again, passing itself.
 */
package app.media2;

import kotlin.coroutines.Continuation;
import org.readium.r2.shared.publication.Publication;
import steps.ContinuationBase;

public final class MapperResolveContinuation extends ContinuationBase {
    public Publication publication;
    public Object result;
    public int label;

    public MapperResolveContinuation(Continuation resumeTarget) {
        super(resumeTarget);
    }

    @Override // steps.ContinuationBase
    public final Object step(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ReadiumMappers.mapNarrationItems(null, this);
    }
}
