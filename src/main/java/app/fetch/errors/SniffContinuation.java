/*
 * Resume state for b_2.w1. invokeSuspend stores the resumed value in stashed rather than in a
 * field named result, sets the sign bit of label, and calls w1 with four null arguments, false and
 * itself. The other public fields are slots that nothing here writes.
 */
package app.fetch.errors;

import continuations.ContinuationBase;
import io.sentry.internal.debugmeta.b_2;
import resource.FetchedResource;
import app.sources.ContentSource;
import app.format.FormatSpec;

public final class SniffContinuation extends ContinuationBase {
    public boolean flag;
    public FormatSpec format;
    public FetchedResource reader;
    public ContentSource header;
    public Object pending;
    public Object stashed;
    public int label;
    public final b_2 owner;

    public SniffContinuation(b_2 owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.stashed = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.w1(null, null, null, null, false, this);
    }
}
