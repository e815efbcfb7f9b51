/*
 * Static, stateless helpers that parse two rendering option names into int codes and back, mix
 * values into running hashes, build strings from pieces, create reflection references through a
 * ReferenceFactory, log, fill a map, release a resource and attach a future listener. The parse
 * methods and the name methods invert each other for codes 1 to 3 and 1 to 2. Code 0 is returned
 * when a name is rejected or null.
 */
package app.work;

import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import app.messaging.ForwardingExecutor;
import app.messaging.PlayerSessionAdapter;

import concurrent.StaticHelperHolder;

import failures.FailureReporter;

import com.google.common.util.concurrent.ListenableFuture;

import helpers.ClosingSupport;

import io.sentry.q0_2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import platform.Logging;

import reading.CompletionTask;

import reflection.FunctionReferenceEntry;
import reflection.PropertyReferenceEntry;
import reflection.ReferenceFactory;

import runtime.CallableFunction;
import runtime.CallableProperty;

public abstract class RuntimeUtils implements StaticHelperHolder {

    /**
     * Maps surface, texture and image to 1, 2 and 3, the codes renderModeName turns back into
     * names. Any other non-null name is passed with the name appended to
     * FailureReporter.failWithMessage, and a null name goes to q0_2.e; if either returns, the
     * result is 0. Matching is exact and case-sensitive, so "Surface" takes the failure path.
     */
    public static int parseRenderMode(String name) {
        if (name != null) {
            if (name.equals("surface")) {
                return 1;
            } else if (name.equals("texture")) {
                return 2;
            } else if (name.equals("image")) {
                return 3;
            }
            FailureReporter.failWithMessage("No enum constant io.flutter.embedding.android.RenderMode." + name);
        } else {
            q0_2.e("Name is null");
        }
        return 0;
    }

    /**
     * Same scheme for two values: opaque gives 1 and transparent gives 2, which
     * transparencyModeName reverses. An unknown or null name is reported, and then 0 is returned.
     */
    public static int parseTransparencyMode(String name) {
        if (name != null) {
            if (name.equals("opaque")) {
                return 1;
            } else if (name.equals("transparent")) {
                return 2;
            }
            FailureReporter.failWithMessage("No enum constant io.flutter.embedding.android.TransparencyMode." + name);
        } else {
            q0_2.e("Name is null");
        }
        return 0;
    }

    /**
     * Each hash helper adds the value's own hash to seed and then multiplies, in int arithmetic
     * that wraps on overflow, so chained calls build a field-by-field hash. A null list throws
     * NullPointerException.
     */
    public static int hashWithList(int seed, int multiplier, List list) {
        return (seed + list.hashCode()) * multiplier;
    }

    /**
     * Example: hashWithBoolean(0, 31, true) adds Boolean.hashCode(true), which is 1231, giving
     * 1231 * 31 = 38161; false contributes 1237 instead.
     */
    public static int hashWithBoolean(int seed, int multiplier, boolean value) {
        return (seed + Boolean.hashCode(value)) * multiplier;
    }

    /**
     * Parameter order differs from its siblings: the value sits between seed and multiplier. A
     * null value throws NullPointerException.
     */
    public static int hashWithString(int seed, String value, int multiplier) {
        return (seed + value.hashCode()) * multiplier;
    }

    /**
     * The first parameter is the long being hashed, not a seed. Long.hashCode folds it to an int
     * by XOR of its high and low 32 bits before seed is added.
     */
    public static int hashWithLong(long hash, int seed, int multiplier) {
        return (seed + Long.hashCode(hash)) * multiplier;
    }

    public static String concat5(String a1, String a2, String a3, String a4, String a5) {
        return a1 + a2 + a3 + a4 + a5;
    }

    /**
     * Interleaves as a3, a1, a4, a2; for example concatWithInts(1, 2, "x=", ", y=") returns "x=1,
     * y=2".
     */
    public static String concatWithInts(int a1, int a2, String a3, String a4) {
        return a3 + a1 + a4 + a2;
    }

    public static String concatWithInt(String a1, int a2, String a3) {
        return a1 + a2 + a3;
    }

    public static String concat3(String a1, String a2, String a3) {
        return a1 + a2 + a3;
    }

    /**
     * Appends into the caller's builder, so the builder keeps the appended text after the returned
     * string is produced.
     */
    public static String appendIntAndChar(StringBuilder b, int value, char c) {
        return b.append(value).append(c).toString();
    }

    public static String appendLongAndString(StringBuilder b, long value, String s) {
        return b.append(value).append(s).toString();
    }

    /**
     * These builder variants return the StringBuilder unfinished, so the caller can append more
     * before calling toString.
     */
    public static StringBuilder newBuilderWithInt(String a1, int a2, String a3) {
        return new StringBuilder(a1).append(a2).append(a3);
    }

    public static StringBuilder newBuilder5(String a1, String a2, String a3, String a4, String a5) {
        return new StringBuilder(a1).append(a2).append(a3).append(a4).append(a5);
    }

    public static StringBuilder newBuilder3(String a1, String a2, String a3) {
        return new StringBuilder(a1).append(a2).append(a3);
    }

    /**
     * Wraps class, name and id in a FunctionReferenceEntry and returns whatever
     * requestQueue.function produces for it. requestForWithInt does the same with a
     * PropertyReferenceEntry that also carries size.
     */
    public static CallableFunction requestFor(Class cls, String name, String id, ReferenceFactory requestQueue) {
        return requestQueue.function(new FunctionReferenceEntry(cls, name, id));
    }

    public static CallableProperty requestForWithInt(Class cls, String name, String id, int size, ReferenceFactory requestQueue) {
        return requestQueue.property(new PropertyReferenceEntry(cls, name, id, size));
    }

    /**
     * Calls FailureReporter.failUnexpected for any non-null argument; null returns with no effect.
     */
    public static void failIfNotNull(Object object) {
        if (object != null) FailureReporter.failUnexpected();
    }

    /**
     * Both log helpers join prefix and value into one message and pass it to Logging.report. The
     * tag is their last parameter but the first argument of report.
     */
    public static void logWithString(String prefix, String value, String tag) {
        Logging.report(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void logWithInt(String prefix, int value, String tag) {
        Logging.report(tag, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The int values are boxed to Integer as they enter the raw map. If firstKey equals secondKey,
     * the second put replaces the first value.
     */
    public static void putTwoEntries(
            int firstValue,
            HashMap map,
            String firstKey,
            int secondValue,
            String secondKey
    ) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /**
     * Names JSON token codes 1 to 10. Code 0 and any code outside that range give the string
     * "null", which is distinct from code 9's "NULL".
     */
    public static String jsonTokenName(int kind) {
        switch (kind) {
            case 0: return "null";
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            default: return "null";
        }
    }

    /**
     * Codes 1 to 4 name the four member kinds; 0 and any other code give the string "null".
     */
    public static String memberKindName(int kind) {
        switch (kind) {
            case 0: return "null";
            case 1: return "DECLARATION";
            case 2: return "FAKE_OVERRIDE";
            case 3: return "DELEGATION";
            case 4: return "SYNTHESIZED";
            default: return "null";
        }
    }

    /**
     * Inverse of parseRenderMode for codes 1 to 3. Any other code, including 0, executes throw
     * null, which raises NullPointerException.
     */
    public static String renderModeName(int kind) {
        switch (kind) {
            case 1: return "surface";
            case 2: return "texture";
            case 3: return "image";
            default: throw null;
        }
    }

    /**
     * Inverse of parseTransparencyMode for codes 1 and 2; other codes raise NullPointerException
     * through throw null.
     */
    public static String transparencyModeName(int kind) {
        switch (kind) {
            case 1: return "opaque";
            case 2: return "transparent";
            default: throw null;
        }
    }

    /**
     * Any exception thrown by close propagates to the caller, as the throws clause allows.
     */
    public static void closeQuietly(AutoCloseable o) throws Exception {
        if (o instanceof AutoCloseable) {
            o.close();
        } else if (o instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService)o;
            if (executorService != ForkJoinPool.commonPool()) {
                boolean isTerminated = executorService.isTerminated();
                if (!isTerminated) {
                    executorService.shutdown();
                    boolean interrupted = false;

                    while(true) {
                        while(!isTerminated) {
                            try {
                                isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }

                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        break;
                    }
                }
            }
        } else if (o instanceof android.content.res.TypedArray) {
            (( android.content.res.TypedArray)o).recycle();
        } else if (o instanceof MediaMetadataRetriever) {
            (( MediaMetadataRetriever)o).release();
        } else if (o instanceof MediaDrm) {
            (( MediaDrm)o).release();
        } else {
            ClosingSupport.throwUnsupported();
        }
    }

    /**
     * Registers task on the future; once the future completes, task is handed to a
     * ForwardingExecutor built with code 0 and player, which runs it.
     */
    public static void observeWithCallback(
            PlayerSessionAdapter player,
            ListenableFuture observable,
            CompletionTask task
    ) {
        observable.addListener(task, new ForwardingExecutor(0, player));
    }
}
