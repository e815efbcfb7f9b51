/*
 * Gives one string and an integer mode to several unrelated callback interfaces, and each method
 * uses that string as its single argument. Topic operations tagged "S" or "U" are enqueued and
 * then processed. Decoder lists are filtered or sorted by the string's name, Sentry options are
 * configured through it and session queries are run with it. Task results are checked against it
 * or paired with it, and it is set as a scope's screen. The object holds no other state, so the
 * mode chosen at construction fixes the behavior.
 */
package io.sentry;

import android.text.TextUtils;
import android.util.Pair;

import app.car.session.QueryExecutor;
import app.car.session.QueryKey;
import app.car.session.QueryOptions;
import app.car.session.SessionRequestHandler;
import app.car.session.SessionCallback;
import app.messaging.TopicQueue;
import app.sync.TopicOperation;
import app.sync.TopicOperationQueue;
import compare.ComparatorHolder;
import db.ListUtils;
import errors.InstanceCreationException;
import io.sentry.flutter.SentryFlutterPlugin;
import listener.FailingInstanceFactory;
import profile.DecoderQueryException;
import profile.DecoderInfo;
import profile.DecoderLookup;
import profile.DecoderSelector;
import task.TaskFuture;
import task.TaskListener;
import task.TaskResult;
import task.TaskResultHandler;
import util.FinishedTasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Behavior is chosen per instance: most methods switch on r, but getDecoderInfos switches on s
 * instead.
 */
public final class i2_2 implements Sentry.OptionsConfiguration, ScopeCallback, DecoderSelector, SessionCallback, TaskResultHandler, TaskListener, FailingInstanceFactory {
    /**
     * Constructors fix this at 5 or 9, or take it from the caller; the switches below handle 1, 4,
     * 6, 8 and 10, and every other value takes their default branch.
     */
    public final int r;
    /**
     * The shared argument passed to whichever behavior runs; getDecoderInfos reads it as a filter
     * name.
     */
    public final String s;

    public i2_2(String str, int mode) {
        this.r = mode;
        this.s = str;
    }

    /**
     * Mode 5 matches no case in any switch below, so each method takes its default branch.
     */
    public i2_2(String str, QueryOptions queryOptions) {
        this.r = 5;
        this.s = str;
    }

    /**
     * Mode 9 also takes the default branch of every switch.
     */
    public i2_2(TopicQueue topicQueue, String str) {
        this.r = 9;
        this.s = str;
    }

    @Override
    public TaskFuture apply(Object obj) {
        switch (this.r) {
            case 6:
                TopicOperationQueue transactionSink = (TopicOperationQueue) obj;
                // Throws NullPointerException on a null queue before anything is enqueued.
                transactionSink.getClass();
                String str = this.s;
                // The future is obtained from enqueue before process runs the queue, and that
                // future is what the caller gets back.
                TaskFuture task = transactionSink.enqueue(new TopicOperation("S", str));
                transactionSink.process();
                return task;
            default:
                TopicOperationQueue transactionSink2 = (TopicOperationQueue) obj;
                transactionSink2.getClass();
                String value = this.s;
                // Every mode other than 6 tags the operation "U" instead of "S".
                TaskFuture otherTask = transactionSink2.enqueue(new TopicOperation("U", value));
                transactionSink2.process();
                return otherTask;
        }
    }

    @Override // profile.DecoderSelector
    public List getDecoderInfos(String str, boolean firstFlag, boolean secondFlag) throws DecoderQueryException {
        // Throws on a null str before the lookup starts.
        str.getClass();
        List list = DecoderLookup.find(str, firstFlag, secondFlag);
        // Fails at once if the lookup returned null, rather than inside a filter loop.
        list.getClass();
        String filter = this.s;
        // Unknown filter names return the found list unchanged; the two filters keep its order
        // in a new list.
        switch (filter) {
            case "softwareOnly":
                ArrayList arrayList = new ArrayList();
                for (Object item : list) {
                    if (!((DecoderInfo) item).hardware) {
                        arrayList.add(item);
                    }
                }
                return arrayList;
            case "hardwareOnly":
                ArrayList arrayList2 = new ArrayList();
                for (Object item : list) {
                    if (((DecoderInfo) item).hardware) {
                        arrayList2.add(item);
                    }
                }
                return arrayList2;
            case "softwareFirst":
                // Keeps every entry and leaves the ordering to the comparator.
                return ListUtils.sortedWith(list, new ComparatorHolder(7));
            default:
                return list;
        }
    }

    @Override // listener.FailingInstanceFactory
    public Object fail() {
        switch (this.r) {
            case 10:
                throw new InstanceCreationException(this.s);
            default:
                throw new InstanceCreationException(this.s);
        }
    }

    @Override // io.sentry.Sentry.OptionsConfiguration
    public void configure(SentryOptions sentryOptions) {
        // All configuration is delegated, with the stored string passed along with the options.
        Sentry.c(this.s, sentryOptions);
    }

    @Override // app.car.session.SessionCallback
    public Object createSession(SessionRequestHandler queryParams, QueryKey queryKey, int index) {
        switch (this.r) {
            case 4:
                QueryExecutor queryExecutor = (QueryExecutor) queryParams;
                String str = this.s;
                // Mode 4 calls query, and every other mode calls lookup with the same key and
                // string; the index is ignored.
                return queryExecutor.query(queryKey, str);
            default:
                QueryExecutor queryExecutor2 = (QueryExecutor) queryParams;
                String value = this.s;
                return queryExecutor2.lookup(queryKey, value);
        }
    }

    @Override
    public Object resolveResult(TaskResult taskResult) throws ExecutionException {
        switch (this.r) {
            case 8:
                // Mode 8 returns s itself, not the full result: a result "abc-123" with s "123"
                // returns "123". A null result, an empty one or one without that suffix throws an
                // ExecutionException wrapping an IllegalArgumentException.
                if (taskResult.isSuccessful()) {
                    String str = (String) taskResult.getResult();
                    if (TextUtils.isEmpty(str) || !str.endsWith(this.s)) {
                        throw new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!"));
                    }
                    return this.s;
                }
                // A failed task's own exception is rethrown inside an ExecutionException.
                throw new ExecutionException(taskResult.getException());
            default:
                TaskFuture future;
                // Unlike mode 8, this never throws: it returns an already finished future, either
                // failed with the extracted exception or completed with a Pair of the result and
                // s.
                if (!taskResult.isSuccessful()) {
                    future = FinishedTasks.failed(TopicQueue.extractException(taskResult));
                } else {
                    String result = (String) taskResult.getResult();
                    future = FinishedTasks.completed(new Pair(result, this.s));
                }
                return future;
        }
    }

    @Override // io.sentry.ScopeCallback
    public void run(IScope iScope) {
        switch (this.r) {
            case 1:
                // Mode 1 sets the scope's screen name to the stored string.
                iScope.setScreen(this.s);
                return;
            default:
                ((SentryFlutterPlugin.Companion) null).b(this.s, iScope);
                return;
        }
    }
}
