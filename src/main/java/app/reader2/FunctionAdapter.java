/*
 * Gathers unrelated two-argument callbacks behind one Function2. The variant chooses the callback,
 * and the receiver given at construction is the object it works on. Variants 0 to 2 pass a pair of
 * doubles to a registry update, 5 emits a decoration point event, 6 hands a point to a web view's
 * listener, and any variant above 7 (or below 0) flips named states on a group of bindings.
 * Variants 3 and 4 scan text from a start index. Variant 7 is a fold step over coroutine context
 * elements that also checks that a flow emission comes from the collecting coroutine.
 */
package app.reader2;

import android.graphics.PointF;
import android.view.View;

import kotlin.Pair;
import kotlin.Unit;
import bindings.BindingGroup;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;
import events.DecorationPointEvent;
import kotlin.jvm.functions.Function2;
import navigation.ReaderNavigatorCallback;
import pages.PageView;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import state.StateBinding;
import org.readium.r2.navigator.R2BasicWebView;
import org.readium.r2.navigator.R2WebView;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Two-argument functions picked by variant, where receiver's type depends on the variant. Variants
 * 3 and 4 return a (start, length) pair or null, variant 7 returns a count, and the rest return
 * Unit.
 */
public final class FunctionAdapter implements Function2 {
    /**
     * Besides choosing the case, this fixes the type the receiver must have. A mismatched pairing
     * fails with ClassCastException.
     */
    public final int variant;
    /**
     * For example, a List of strings for 3, a char array for 4, a SafeCollector for 7 and a
     * BindingGroup for the default case.
     */
    public final Object receiver;

    public FunctionAdapter(int variant, Object receiver) {
        this.variant = variant;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                EpubNavigator epubNavigator = (EpubNavigator) this.receiver;
                double doubleValue = ((Number) first).doubleValue();
                double doubleValue2 = ((Number) second).doubleValue();
                // Any Number is accepted and widened to double; for example, Integer 3 becomes
                // 3.0.
                epubNavigator.registry.update(doubleValue, doubleValue2);
                break;
            case 1:
                ImageNavigatorModel imageNavigatorModel = (ImageNavigatorModel) this.receiver;
                double doubleValue3 = ((Number) first).doubleValue();
                double doubleValue4 = ((Number) second).doubleValue();
                imageNavigatorModel.registry.update(doubleValue3, doubleValue4);
                break;
            case 2:
                ReaderSession readerSession = (ReaderSession) this.receiver;
                double doubleValue5 = ((Number) first).doubleValue();
                double doubleValue6 = ((Number) second).doubleValue();
                readerSession.registry.update(doubleValue5, doubleValue6);
                break;
            case 3:
                List list = (List) this.receiver;
                CharSequence charSequence = (CharSequence) first;
                int intValue = ((Number) second).intValue();
                // Calling getClass serves as a null check: a null text throws NullPointerException
                // before the search starts.
                charSequence.getClass();
                int size = list.size();
                Pair segment = null;
                Pair match;
                // Finds the first of the given strings that occurs at or after the start index
                search: {
                    // With exactly one string, this is a plain indexOf from the start index. For
                    // example, list ["ab"], text "xxab" and start 0 give (2, "ab").
                    if (size == 1) {
                        String str = (String) CollectionsKt.single(list);
                        int index = StringsKt.indexOf(charSequence, str, intValue, false);
                        if (index >= 0) {
                            match = new Pair(Integer.valueOf(index), str);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0, so start -5 scans from the first
                        // character.
                        if (intValue < 0) {
                            intValue = 0;
                        }
                        // The range includes length itself, so an empty string in the list can
                        // still match at the very end of the text.
                        IntProgression range = new IntRange(intValue, charSequence.length());
                        boolean isString = charSequence instanceof String;
                        int step = range.getStep();
                        int last = range.getLast();
                        if (isString) {
                            // The scan is skipped when the start lies past the end. For example,
                            // start 10 in a 5-character text gives no match.
                            if ((step > 0 && intValue <= last) || (step < 0 && last <= intValue)) {
                                while (true) {
                                    // At each index the strings are tried in list order, and the
                                    // first that matches wins. So ["a", "ab"] on "ab" gives (0,
                                    // "a"), not the longer string.
                                    Iterator it = list.iterator();
                                    Object candidate;
                                    String prefix;
                                    do {
                                        if (!it.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = it.next();
                                        prefix = (String) candidate;
                                    } while (!prefix.regionMatches(0, (String) charSequence, intValue, prefix.length()));
                                    String found = (String) candidate;
                                    if (found != null) {
                                        match = new Pair(Integer.valueOf(intValue), found);
                                        break search;
                                    }
                                    // Stops after the last index has been tested, without stepping
                                    // past it.
                                    if (intValue == last) {
                                        break;
                                    }
                                    intValue += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if ((step > 0 && intValue <= last) || (step < 0 && last <= intValue)) {
                            // Other CharSequence types use the same loop, matching through
                            // regionMatches.
                            while (true) {
                                // regionMatches is called with ignoreCase false, so matching is
                                // case-sensitive, as in the String branch.
                                Iterator it = list.iterator();
                                Object candidate;
                                String prefix;
                                do {
                                    if (!it.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = it.next();
                                    prefix = (String) candidate;
                                } while (!StringsKt.regionMatches(prefix, 0, charSequence, intValue, prefix.length(), false));
                                String found = (String) candidate;
                                if (found != null) {
                                    match = new Pair(Integer.valueOf(intValue), found);
                                    break search;
                                }
                                if (intValue == last) {
                                    break;
                                }
                                intValue += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // Converts (index, string) into (index, matched length). For example, (2, "ab")
                // becomes (2, 2). With no match, null is returned.
                if (match != null) {
                    Object start = match.getFirst();
                    Integer length = Integer.valueOf(((String) match.getSecond()).length());
                    segment = new Pair(start, length);
                }
                return segment;
            case 4:
                char[] cArr = (char[]) this.receiver;
                CharSequence charSequence2 = (CharSequence) first;
                int intValue2 = ((Number) second).intValue();
                charSequence2.getClass();
                // Finds the first index holding any of the chars at or after the start,
                // case-sensitive, and the length is always 1. For example, [',', ';'] on "a;b"
                // from 0 gives (1, 1).
                int anyIndex = StringsKt.indexOfAny(charSequence2, cArr, intValue2, false);
                if (anyIndex >= 0) {
                    return new Pair(Integer.valueOf(anyIndex), 1);
                }
                return null;
            case 5:
                PageView pageView = (PageView) this.receiver;
                float floatValue = ((Number) first).floatValue();
                float floatValue2 = ((Number) second).floatValue();
                // The two numbers become float coordinates of a PointF wrapped in a
                // DecorationPointEvent.
                pageView.events.tryEmit(new DecorationPointEvent(new PointF(floatValue, floatValue2)));
                break;
            case 6:
                R2BasicWebView webView = (R2WebView) this.receiver;
                View view = (View) first;
                PointF pointF = (PointF) second;
                // Both arguments are checked for null, but only the point is passed on.
                view.getClass();
                pointF.getClass();
                ReaderNavigatorCallback listener = webView.getListener();
                // With no listener set, the point is dropped and Unit is still returned.
                if (listener != null) {
                    listener.hitTestDecoration(pointF);
                    break;
                }
                break;
            case 7:
                // first is the running count and second is one element of the emission context.
                // Each element is compared with the element under the same key in the collector's
                // context.
                SafeCollector collector = (SafeCollector) this.receiver;
                int count = ((Number) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = collector.collectContext.get(key);
                // For the Job key, the emitting job must be the collecting job itself, or reach it
                // by walking up through scope coroutine parents. Any other job means the emission
                // came from another coroutine.
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) element;
                    // Walks up through scope jobs until the collecting job or a non-scope job is reached
                    while (true) {
                        Job parentJob = null;
                        if (emissionJob == null) {
                            emissionJob = null;
                            break;
                        }
                        // Stops at the collecting job or at the first job that is not a
                        // ScopeCoroutine. Scope coroutines are climbed through to their parent.
                        if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                            break;
                        }
                        ScopeCoroutine scopeJob = (ScopeCoroutine) emissionJob;
                        ChildHandle handle = scopeJob.getParentHandle$kotlinx_coroutines_core();
                        if (handle != null) {
                            parentJob = handle.getParent();
                        }
                        // A missing parent handle makes this null, which ends the walk on the next
                        // pass.
                        emissionJob = parentJob;
                    }
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // Counted only when the collector has a Job, so a Job key found in neither
                    // context adds nothing.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // A differing element sets the count to MIN_VALUE, so the total stays far
                    // below any element count even after later increments.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return Integer.valueOf(count);
            default:
                // Sets the state keyed by first on each binding to the flag XOR its current value.
                // Flag true inverts the state, and flag false leaves it as it is; for example,
                // true on a state that is currently true gives false.
                BindingGroup group = (BindingGroup) this.receiver;
                boolean booleanValue = ((Boolean) second).booleanValue();
                for (StateBinding binding : (Set<StateBinding>) group.bindings) {
                    // A missing state, or any value other than Boolean.TRUE, counts as not set.
                    boolean isSet = Intrinsics.areEqual(binding.target.states.get(first), Boolean.TRUE);
                    binding.target.setState(first, booleanValue != isSet);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
