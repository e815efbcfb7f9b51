/*
 * Turns EpubReaderFragment into a two-argument Kotlin function. invoke casts the receiver to the
 * fragment and the first argument to a ReaderEvent, then routes it by type: commands go to
 * handleCommand, links go to goTo through the publication's locator, and DefaultResourceSetup
 * triggers a reload that keeps the current position. The second argument is ignored, and Unit is
 * returned whenever no exception is thrown. equals and hashCode cover every stored field, so two
 * references built from the same arguments compare equal.
 */
package app.reader;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import og.Locator;
import org.readium.r2.shared.publication.Link;
import org.readium.r2.shared.publication.Publication;
import app.work.RuntimeUtils;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

// Function reference that forwards reader events to the fragment.
public final class ActionReference implements Function2, FunctionBase, Serializable {
    public final boolean isStatic;
    public final int arity;
    public final int flags;
    public final Object receiver;
    public final Class ownerClass;
    public final String name;
    public final String signature;

    public ActionReference(int arity, int flags, Class ownerClass, Object receiver, String name, String signature) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        // isStatic is fixed to false for every instance, so it never tells two references apart in
        // equals or hashCode.
        this.isStatic = false;
        this.arity = arity;
        // Only the bits above the lowest one are kept; for example, passing flags 5 stores 2.
        this.flags = flags >> 1;
    }

    public int getArity() {
        return this.arity;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionReference)) {
            return false;
        } else {
            ActionReference refOther = (ActionReference)other;
            return this.isStatic == refOther.isStatic && this.arity == refOther.arity && this.flags == refOther.flags && Intrinsics.areEqual(this.receiver, refOther.receiver) && this.ownerClass.equals(refOther.ownerClass) && this.name.equals(refOther.name) && this.signature.equals(refOther.signature);
        }
    }

    public int hashCode() {
        Object receiver = this.receiver;
        // A null receiver adds 0 to the hash, which matches areEqual treating two null receivers
        // as equal.
        int receiverHash = (receiver != null ? receiver.hashCode() : 0) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return ((RuntimeUtils.hashWithString(RuntimeUtils.hashWithString((this.ownerClass.hashCode() + receiverHash) * 31, this.name, 31), this.signature, 31) + (this.isStatic ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    public Object invoke(Object event, Object continuation) {
        ReaderEvent readerEvent = (ReaderEvent)event;
        EpubReaderFragment fragment = (EpubReaderFragment)this.receiver;
        if (readerEvent instanceof CommandEvent) {
            fragment.handleCommand(((CommandEvent)readerEvent).command);
        } else if (readerEvent instanceof LinkEvent) {
            Link target = ((LinkEvent)readerEvent).target;
            Publication publication = fragment.publication;
            // getClass() throws NullPointerException when the fragment has no publication, before
            // locatorFromLink is reached.
            publication.getClass();
            Locator locator = publication.locatorFromLink(target);
            // A link the publication cannot resolve to a locator is ignored, with no navigation.
            if (locator != null) {
                fragment.goTo(locator, false);
            }
        } else {
            // Any event that is not a command, a link or DefaultResourceSetup.INSTANCE fails with
            // NoWhenBranchMatchedException.
            if (!Intrinsics.areEqual(readerEvent, DefaultResourceSetup.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            // The locator is read before reload() and passed to goTo() after it, so the reader
            // returns to the position it had before reloading.
            Locator current = (Locator)fragment.currentLocator.getValue();
            fragment.reload();
            fragment.goTo(current, false);
        }

        return Unit.INSTANCE;
    }

    public String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
