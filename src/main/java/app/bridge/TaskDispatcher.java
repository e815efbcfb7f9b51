/*
 * Performs one of 30 actions when invoked, chosen by kind. The 30 are cases 0 to 28 plus a default
 * branch that takes every other kind. payload is cast to whatever type the chosen action needs, so
 * a payload of the wrong type only throws ClassCastException at invoke. The actions cover SQLite
 * and WorkManager setup, serialization descriptors, publication metadata and page locators,
 * locales, and parsing an HTTP error body. Results come back as Object, and actions with nothing
 * to return give Unit.
 */
package app.bridge;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import d5.a0_2;

import df.DescriptorHashes;

import gh.b0;

import io.sentry.flutter.SafeReplayRecorderCallbacks;
import io.sentry.flutter.SentryFlutterPlugin;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import je.CoroutineBuilders;

import kotlin.jvm.functions.Function0;

import og.Publication;

import org.json.JSONObject;

import app.media2.ReaderPluginState;
import app.media2.BaseReaderView;

import app.archive.FailureLog;

/** Runs one of several unrelated actions on {@code payload}, chosen by {@code kind}. */
public final class TaskDispatcher implements Function0 {
    public final int kind;
    public final Object payload;

    public TaskDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // result stays null and flag stays true unless a branch changes them. Cases 14 and 18 can
        // return that null, cases 20, 23 and 25 return that true, and case 5 needs flag to start
        // true for its cycle check.
        Object result = null;
        boolean flag = true;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // Opens an in-memory SQLite database through the driver, so nothing is written to
                // a file.
                return ((androidx.sqlite.SQLiteDriver) payload).open(":memory:");
            case 1:
                return kotlin.collections.MapsKt.toMap(ag.v_2.v0(((Publication) payload).r.readingOrder));
            case 2:
                return androidx.lifecycle.SavedStateHandleSupport.getSavedStateHandlesVM((androidx.lifecycle.ViewModelStoreOwner) payload);
            case 3:
                {
                    bf.SerialDescriptorImpl descriptor = (bf.SerialDescriptorImpl) payload;
                    return DescriptorHashes.hashCodeImpl(descriptor, descriptor.typeParameterDescriptors);
                }
            case 4:
                // Runs the worker's doWork synchronously on the calling thread and returns its
                // result.
                return ((Worker) payload).doWork();
            case 5:
                {
                    androidx.work.impl.WorkContinuationImpl continuation = (androidx.work.impl.WorkContinuationImpl) payload;
                    String tag = "EnqueueRunnable";
                    androidx.work.impl.WorkManagerImpl workManager = continuation.getWorkManagerImpl();
                    HashSet visited = new HashSet<>();
                    visited.addAll(continuation.getIds());
                    java.util.Set prerequisites = androidx.work.impl.WorkContinuationImpl.prerequisitesFor(continuation);
                    // Each id of this continuation is checked against its prerequisites. The loop
                    // stops at the first id that is also a prerequisite, which leaves flag true
                    // and marks a cycle.
                    Iterator iterator = visited.iterator();
                    // Look for a cycle among the continuation's dependencies
                    do {
                        // Running out of ids means none is its own prerequisite, so flag becomes
                        // false and the work is enqueued.
                        if (!iterator.hasNext()) {
                            visited.removeAll(continuation.getIds());
                            flag = false;
                            break;
                        }
                    } while (!prerequisites.contains((String) iterator.next()));
                    if (!flag) {
                        WorkDatabase database = workManager.getWorkDatabase();
                        androidx.work.Configuration configuration = workManager.getConfiguration();
                        // The limit check and the insert share one transaction. endTransaction in
                        // the finally block rolls back unless setTransactionSuccessful was
                        // reached, so a throwing check leaves nothing half-written.
                        database.beginTransaction();
                        boolean needsScheduling;
                        try {
                            androidx.work.impl.utils.EnqueueUtilsKt.checkContentUriTriggerWorkerLimits(database, configuration, continuation);
                            needsScheduling = androidx.work.impl.utils.EnqueueRunnable.addToDatabase(continuation);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                        // Scheduling happens after the transaction has closed, and only when
                        // addToDatabase returned true.
                        if (needsScheduling) {
                            androidx.work.impl.Schedulers.schedule(configuration, workManager.getWorkDatabase(), workManager.getSchedulers());
                        }
                    } else {
                        androidx.work.Logger.get().warning(tag, "WorkContinuation has cycles (" + continuation + ")");
                        // A cycle writes nothing and returns null instead of Unit.
                        unit = null;
                    }
                    return unit;
                }
            case 6:
                {
                    // Cancels the work's scheduled jobs, resets their scheduled state and schedules
                    // the eligible work afresh.
                    ((androidx.work.impl.WorkManagerImpl) payload).rescheduleEligibleWork();
                    return unit;
                }
            case 7:
                return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) payload);
            case 8:
                return ((Iterable) payload).iterator();
            case 9:
                {
                    dh.y_2 target = (dh.y_2) payload;
                    SuspendStepLambda call = new SuspendStepLambda(target, 6);
                    // runBlocking blocks the calling thread until the suspend step finishes. Its
                    // outcome goes through target.h and is unboxed to a long, so a result that is
                    // not a Number throws ClassCastException.
                    return ((Number) target.h((yg.Try) CoroutineBuilders.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, call))).longValue();
                }
            case 10:
                {
                    androidx.savedstate.SavedStateRegistryOwner owner = (androidx.savedstate.SavedStateRegistryOwner) payload;
                    owner.getLifecycle().addObserver(new androidx.savedstate.Recreator(owner));
                    return unit;
                }
            case 11:
                return payload;
            case 12:
                {
                    ((Function0) payload).invoke();
                    // The function's own return value is discarded, and this case always returns
                    // Unit.
                    return unit;
                }
            case 13:
                {
                    // The payload must be an ImageNavigatorFragment, even though it is then used
                    // only through the NavigatorFragment type.
                    yf.NavigatorFragment fragment = (gg.ImageNavigatorFragment) payload;
                    Publication publication = fragment.o0;
                    ba.p_2 callback = new ba.p_2(5, fragment);
                    return new ig.e_2(publication, callback);
                }
            case 14:
                {
                    gh.j_2 response = (gh.j_2) payload;
                    byte[] body = response.e;
                    // result stays null in each of these cases: the body is missing, the media
                    // type is missing or does not match JSON_PROBLEM_DETAILS, or the JSON has no
                    // title.
                    if (body != null) {
                        jh.MediaType mediaType = response.d;
                        if (mediaType != null && mediaType.b(jh.MediaType.JSON_PROBLEM_DETAILS)) {
                            try {
                                Charset charset = kotlin.text.Charsets.UTF_8;
                                // The body is decoded as UTF-8 whatever charset the media type
                                // carries.
                                String text = new String(body, charset);
                                JSONObject object = new JSONObject(text);
                                String title = f1.i.g0(object, "title");
                                if (title != null) {
                                    String type = f1.i.g0(object, "type");
                                    // status is null only when the key is absent. A present value
                                    // goes through optInt, so the string "404" becomes 404 and a
                                    // non-numeric string becomes 0.
                                    Integer status = !object.has("status") ? null
                                            : Integer.valueOf(object.optInt("status"));
                                    String detail = f1.i.g0(object, "detail");
                                    String instance = f1.i.g0(object, "instance");
                                    result = new b0(title, type, status, detail, instance);
                                }
                            } catch (Exception exception) {
                                // Invalid JSON or any other exception is logged, and the branch
                                // returns null instead of throwing.
                                bi.a_2.a.getClass();
                                FailureLog.logFailure();
                            }
                        }
                    }
                    return result;
                }
            case 15:
                return ((ig.r_2) payload).d0();
            case 16:
                return ((SentryFlutterPlugin.Companion) null).e((SafeReplayRecorderCallbacks) payload);
            case 17:
                {
                    j4.g_2 factory = (j4.g_2) payload;
                    String name = factory.s;
                    SQLiteOpenHelper helper;
                    // With a name and factory.u set, the database file goes in the context's
                    // no-backup files directory and is opened by absolute path. Otherwise the
                    // name, possibly null, is passed on as it is.
                    if (name != null && factory.u) {
                        Context context = factory.r;
                        // Throws NullPointerException early when factory.r is null.
                        context.getClass();
                        File noBackupFilesDir = context.getNoBackupFilesDir();
                        File file = new File(Objects.requireNonNull(noBackupFilesDir), name);
                        Context helperContext = factory.r;
                        String absolutePath = file.getAbsolutePath();
                        a6.a_2 dbRef = new a6.a_2(19);
                        a3.OpenHelperCallback callback = factory.t;
                        boolean allowDataLossOnRecovery = factory.v;
                        helper = new j4.f_2(helperContext, absolutePath, dbRef, callback, allowDataLossOnRecovery);
                    } else {
                        Context context = factory.r;
                        String databaseName = factory.s;
                        a6.a_2 dbRef = new a6.a_2(19);
                        a3.OpenHelperCallback callback = factory.t;
                        boolean allowDataLossOnRecovery = factory.v;
                        helper = new j4.f_2(context, databaseName, dbRef, callback, allowDataLossOnRecovery);
                    }
                    // Write-ahead logging is set from factory.x on either branch before the helper
                    // is returned.
                    helper.setWriteAheadLoggingEnabled(factory.x);
                    return helper;
                }
            case 18:
                {
                    // Only the first language tag is used, and an empty language list returns
                    // null.
                    String tag = (String) kotlin.collections.CollectionsKt.firstOrNull((List) ((og.Metadata) payload).languages);
                    return tag != null ? new app.locale.Language(tag) : result;
                }
            case 19:
                {
                    a0_2 share = (a0_2) payload;
                    Context activity = (Activity) share.s;
                    // Takes the package name from the activity when present, otherwise from the
                    // context in share.y, and combines it with ".flutter.share_provider".
                    return q.e_2.b((activity == null ? (Context) share.y : activity).getPackageName(), ".flutter.share_provider");
                }
            case 20:
                {
                    BaseReaderView expected = (BaseReaderView) payload;
                    // The comparison is by reference, so only the very same view instance counts
                    // as current and yields true.
                    return ReaderPluginState.currentView() != expected ? false : flag;
                }
            case 21:
                // Cases 21 and 22 build end-of-input messages. Case 22 also wraps the reader's a
                // value in single quotes.
                return "Unexpected end of input: yet to parse ".concat(((xe.i) payload).b());
            case 22:
                {
                    xe.r_2 reader = (xe.r_2) payload;
                    return hd.l_2.k(new StringBuilder("Unexpected end of input: yet to parse '"), reader.a, '\'');
                }
            case 23:
                {
                    y3.q_2 database = ((y3.f_2) payload).a;
                    // Returns false only when database.j() is true and database.m() is false, and
                    // true for every other combination.
                    return database.j() && !database.m() ? false : flag;
                }
            case 24:
                // An ill-formed tag does not throw, and Locale.forLanguageTag never returns null.
                return Locale.forLanguageTag((String) payload);
            case 25:
                {
                    String country = ((app.locale.Language) payload).getLocale().getCountry();
                    // An empty country gives false. A locale from "en" gives false, and one from
                    // "en-US" gives true.
                    country.getClass();
                    return country.length() <= 0 ? false : flag;
                }
            case 26:
                {
                    yg.UriTemplate template = (yg.UriTemplate) payload;
                    // Collects the names inside {name} and {?name} placeholders
                    Iterable matches = kotlin.sequences.SequencesKt.asIterable(new kotlin.text.Regex("\\{\\??([^}]+)\\}").findAll(template.a, 0));
                    ArrayList list = new ArrayList<>();
                    for (kotlin.text.MatchResult match : (Iterable<kotlin.text.MatchResult>) matches) {
                        // Comma-separated names inside one placeholder become separate entries, so
                        // "q,page" adds q and page.
                        kotlin.collections.CollectionsKt.addAll(list, kotlin.text.StringsKt.split((CharSequence) match.getGroupValues().get(1), new String[]{","}, false, 0));
                    }
                    // toSet drops repeats but keeps the order they first appeared in, so a
                    // template that uses {id} twice lists id once.
                    return kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.toSet(list));
                }
            case 27:
                {
                    ze.d_2 serializer = (ze.d_2) payload;
                    // Builds an open polymorphic descriptor named
                    // kotlinx.serialization.Polymorphic, then pairs it with the serializer's base
                    // class in a ContextDescriptor.
                    bf.SerialDescriptorImpl descriptor = io.sentry.config.a_2.i("kotlinx.serialization.Polymorphic", bf.PolymorphicKind.OPEN, new bf.SerialDescriptor[0],
                            new ai.a_2(24, serializer));
                    kotlin.reflect.KClass baseClass = serializer.a;
                    // Throws NullPointerException before the wrapper is built if the serializer's
                    // base class is null.
                    baseClass.getClass();
                    return new bf.ContextDescriptor(descriptor, baseClass);
                }
            case 28:
                // Reads only the first type in the list, and an empty list throws
                // IndexOutOfBoundsException.
                return ((kotlin.reflect.KType) ((ArrayList) payload).get(0)).getClassifier();
            default:
                {
                    app.pagination.LazyItemList source = (app.pagination.LazyItemList) payload;
                    int pageCount = source.size;
                    org.readium.r2.shared.publication.Link publication = source.source;
                    // A positive size builds one locator per page, numbered from 1, and every
                    // locator shares the href computed before the loop.
                    if (pageCount > 0) {
                        yg.Url href = org.readium.r2.shared.publication.Link.c(publication, null, 3);
                        kotlin.ranges.IntRange pages = new kotlin.ranges.IntRange(1, pageCount);
                        int capacity = db.CollectionSizes.sizeOrDefault(pages, 10);
                        ArrayList list = new ArrayList<>(capacity);
                        Iterator iterator = pages.iterator();
                        // One entry per page, with its relative progression
                        while (true) {
                            kotlin.collections.IntIterator pageIterator = (kotlin.collections.IntIterator) iterator;
                            if (!pageIterator.hasNext()) {
                                return io.sentry.config.a_2.L(list);
                            }
                            int page = pageIterator.nextInt();
                            // Progression is the share of pages before this one. With 4 pages,
                            // page 1 gives 0.0, page 3 gives 0.5 and page 4 gives 0.75, so it
                            // never reaches 1.0.
                            double progression = (double) (page - 1) / pageCount;
                            jh.MediaType mediaType = publication.mediaType;
                            // A publication with no media type falls back to jh.MediaType.PDF.
                            if (mediaType == null) {
                                mediaType = jh.MediaType.PDF;
                            }
                            // The fragment names the page, as in page=3, and the same value fills
                            // both progression and total progression.
                            List fragments = io.sentry.config.a_2.L("page=" + page);
                            Double progressionValue = progression;
                            Integer position = page;
                            Double totalProgression = progression;
                            og.Locations locations = new og.Locations(fragments, progressionValue, position, totalProgression, null, 16);
                            list.add(new og.Locator(href, mediaType, null, locations, 20));
                        }
                    }
                    // A size of zero or less is logged with an empty argument array and yields a
                    // wrapped empty list instead of an exception.
                    FailureLog logger = bi.a_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    FailureLog.logFailureWithDetails(args);
                    return io.sentry.config.a_2.L(kotlin.collections.CollectionsKt.emptyList());
                }
        }
    }
}
