/*
 * Packs one deferred action into a Runnable: an int kind plus five untyped slots, which run()
 * casts to the types its chosen branch needs. Kinds 2 to 6 serve media library browser requests,
 * checking the caller against the session's controller registry before attaching a listener to a
 * future. Kind 0 runs a block under optional tracing and publishes the outcome. Kind 1 captures a
 * view hierarchy, kind 7 invokes a method-channel callback and kind 8 initializes a Firebase app.
 * Kind 9 and the default forward WebView login and HTTP auth requests over a channel. Slot
 * contents must match the kind, or the casts fail.
 */
package app.work;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import platform.AndroidBuildInfo;
import platform.PendingResult;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.android.core.ViewHierarchyEventProcessor;
import io.sentry.protocol.ViewHierarchy;
import io.sentry.protocol.ViewHierarchyNode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

import app.car.session.BrowserCallback;
import app.car.session.BrowserServiceStub;
import app.car.session.ControllerCallback;
import app.car.session.CustomCommand;
import app.car.session.LibraryResultMapper;
import app.car.session.LibrarySessionStub;
import app.car.session.OptionsConverter;
import app.car.session.QueryKey;
import app.car.session.QueryOptions;
import app.car.session.SessionRequestHandler;
import app.car.session.ResultListener;
import app.car.session.SessionBase;

import app.core.ControllerRegistry;

import app.holder.BrowserResultSender;
import app.holder.CallerInfo;
import app.holder.ResultSender;

import app.download.CallbackResult;
import app.download.TaskMapStore;
import app.download.TaskPayload;
import app.download.TaskRecord;

import app.epub2.EpubMetadataMapper;

import app.messaging.ForwardingExecutor;
import app.messaging.TopicQueue;

import app.sync.SyncHolder;

import app.webview.ApiError;
import app.webview.ApiHolder;
import app.webview.AuthReplyHandler;
import app.webview.InstanceRegistry;
import app.webview.ReplyHandler;
import app.webview.WebViewClientProxy;

import channels.ChannelCodec;
import channels.ChannelMessenger;

import checks.Validation;

import collections.ArgLists;

import concurrent.Completer;

import coroutines.TransferSink;

import firebaseapp.AppInstance;
import firebaseapp.AppOptions;

import firebasecore.CorePluginHost;
import firebasecore.FirebaseOptionsMessage;
import firebasecore.InitializeAppTask;

import futures.CallbackListener;
import futures.ImmediateExecutor;
import futures.Observable;
import futures.ResultFuture;
import futures.TransformedFuture;

import helpers.ResultForwarder;

import paging.PendingEntry;

import runtime.NullableSerializer;

import tasks.CompletionCallback;
import tasks.TaskFuture;

import tracing.TraceUtil;

import waiting.TaskWaiter;

/**
 * A {@link Runnable} that runs one of several tasks, selected by {@code kind}, on up to five stored arguments.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 through 9 each have a case, and any other value reaches the
     * default, the HTTP auth request.
     */
    public final int kind;
    /**
     * Slot meaning depends on kind. For example, kind 4 expects the session in arg1, the parent id
     * in arg2, caller info in arg3, the result sender in arg4 and the hints bundle in arg5.
     */
    public final Object arg1, arg2, arg3, arg4, arg5;

    /**
     * Builds a children request (kind 4). parentId lands in arg2 although it is the last
     * parameter, because run() reads the id from arg2.
     */
    public TaskRunnable(final LibrarySessionStub mediaLibrarySession, final CallerInfo browserInfo, final ResultSender callback,
                        final Bundle arguments, final String parentId) {
        this.kind = 4;
        this.arg1 = mediaLibrarySession;
        this.arg3 = browserInfo;
        this.arg4 = callback;
        this.arg5 = arguments;
        this.arg2 = parentId;
    }

    @Override
    public void run() {
        final int kind = this.kind;
        // Always null; kind 7 concatenates it when there is no task record, so the log message
        // then reads "for taskId null".
        final String CLASS_NAME = null;
        // Stays null unless kind 4 converts a hints bundle; the unpaged request in kind 4 then
        // passes these null options.
        QueryOptions queryOptions = null;
        switch (kind) {
            case 6:
                final BrowserServiceStub browserService = (BrowserServiceStub) this.arg1;
                final QueryKey browserInfo2 = (QueryKey) this.arg2;
                final AtomicReference mediaLibraryRoot = (AtomicReference) this.arg3;
                final CallerInfo rootHints = (CallerInfo) this.arg4;
                final PendingResult pageSize = (PendingResult) this.arg5;

                // Kind 6 obtains a future from sessionImpl.prepare for the caller key; the rest of
                // the work waits for that future.
                final Observable thenFuture = browserService.sessionImpl.prepare(browserInfo2);
                // TopicQueue carries the service, the root holder, caller info, key and pending
                // result to the code that runs after the future completes.
                final TopicQueue function = new TopicQueue(browserService, mediaLibraryRoot,
                        rootHints, browserInfo2, pageSize);
                final ForwardingExecutor errorFunction = new ForwardingExecutor(9, browserService);

                // CallbackListener binds the future to the handler with mode 0. The
                // ForwardingExecutor built with code 9 and the service runs it.
                thenFuture.addListener(new CallbackListener(thenFuture, function, 0), errorFunction);
                return;

            case 0:
                final WorkConfigurationParts executor = (WorkConfigurationParts) this.arg1;
                final String label = (String) this.arg2;
                final Function0 block = (Function0) this.arg3;
                final androidx.lifecycle.LiveValue state = (androidx.lifecycle.LiveValue) this.arg4;
                final Completer callback = (Completer) this.arg5;

                // Read once, so the endSection in finally always matches a beginSection made under
                // the same flag, even if tracing is toggled while the block runs.
                boolean k = TraceUtil.isEnabled();
                try {
                    if (k) android.os.Trace.beginSection(TraceUtil.sectionName(label));
                    try {
                        // Any Throwable from the block, Errors included, is caught below and
                        // turned into a failure instead of escaping the running thread.
                        block.invoke();
                        final SuccessResult e = OperationHolder.SUCCESS;
                        // On both paths the LiveValue is set before the Completer is settled, so
                        // the state is already updated when anything triggered by complete or fail
                        // runs.
                        state.setValue(e);
                        callback.complete(e);
                    } catch (final Throwable th) {
                        // The LiveValue gets the throwable wrapped in a ThrowableResult, while the
                        // Completer gets the raw throwable.
                        state.setValue(new ThrowableResult(th));
                        callback.fail(th);
                    }
                } finally {
                    if (k) android.os.Trace.endSection();
                }
                return;

            case 1:
                final AtomicReference activePlayer = (AtomicReference) this.arg1;
                final View eventId = (View) this.arg2;
                final List errorMessage = (List) this.arg3;
                final CountDownLatch nesting = (CountDownLatch) this.arg4;
                final ILogger logger = (ILogger) this.arg5;

                try {
                    // Capacity 1, since the list only ever receives the root node.
                    final ArrayList viewHierarchy = new ArrayList<>(1);
                    final ViewHierarchy result = new ViewHierarchy(
                            "android_view_system", viewHierarchy);
                    // The root node is built from the view by c and added to the list; b then
                    // receives the view, that node and the list from arg3.
                    final ViewHierarchyNode currentLevel = ViewHierarchyEventProcessor.c(
                            eventId);
                    viewHierarchy.add(currentLevel);
                    ViewHierarchyEventProcessor.b(eventId, currentLevel, errorMessage);
                    // The result is stored before countDown, so a thread released from await on
                    // the latch sees it, by CountDownLatch's happens-before guarantee.
                    activePlayer.set(result);
                    nesting.countDown();
                } catch (final Throwable e2) {
                    logger.log(SentryLevel.ERROR, "Failed to process view hierarchy.", e2);
                }
                return;

            case 2:
                final LibrarySessionStub rootSession = (LibrarySessionStub) this.arg1;
                final CallerInfo browserInfo3 = (CallerInfo) this.arg2;
                final Bundle rootHints2 = (Bundle) this.arg3;
                final AtomicReference mediaLibraryRoot2 = (AtomicReference) this.arg4;
                final PendingResult pageSize2 = (PendingResult) this.arg5;

                final SessionRequestHandler queryOptionsFactory = rootSession.impl;
                final ControllerRegistry appController = rootSession.controllers;
                // Kind 2 (root request): an unregistered caller, or one lacking command code
                // 50000, has its pending result cancelled and nothing is requested.
                final QueryKey browserInfo4 = appController.find(browserInfo3);
                if (browserInfo4 == null) {
                    pageSize2.cancel();
                    return;
                }
                if (!appController.hasCommand(browserInfo4, 50000)) {
                    pageSize2.cancel();
                    return;
                }
                // Hints are converted with the session context first, so requestRoot receives
                // QueryOptions rather than the raw bundle.
                final QueryOptions queryOptions2 = OptionsConverter.fromBundle(queryOptionsFactory.context,
                        rootHints2);
                final ResultFuture result2 = queryOptionsFactory.requestRoot(browserInfo4, queryOptions2);
                // The SyncHolder carries session, caller key, root reference and pending result to
                // the listener that runs when the root future completes, on a ForwardingExecutor
                // built with code 4.
                final SyncHolder syncHolder = new SyncHolder();
                syncHolder.quaternary = rootSession;
                syncHolder.primary = browserInfo4;
                syncHolder.secondary = mediaLibraryRoot2;
                syncHolder.tertiary = pageSize2;

                final ForwardingExecutor errorFunction2 = new ForwardingExecutor(4, rootSession);
                result2.addListener(new CallbackListener(result2, syncHolder, 0), errorFunction2);
                return;


            case 3:
                final LibrarySessionStub commandSession = (LibrarySessionStub) this.arg1;
                final CallerInfo browserInfo5 = (CallerInfo) this.arg3;
                final BrowserResultSender parentId3 = (BrowserResultSender) this.arg4;
                final String mediaId = (String) this.arg2;
                final Bundle options = (Bundle) this.arg5;

                final ControllerRegistry appController2 = commandSession.controllers;
                // Kind 3 (custom command): an unknown caller is answered with sendError and
                // nothing is invoked.
                final QueryKey browserInfo6 = appController2.find(browserInfo5);
                if (browserInfo6 == null) {
                    parentId3.sendError();
                    return;
                }
                // The command is built from the action string in arg2 with empty extras, so the
                // permission check sees it without extras; the options bundle goes separately to
                // onCustomCommand.
                final CustomCommand controllerInfo = new CustomCommand(mediaId, Bundle.EMPTY);
                if (!appController2.hasCustomCommand(browserInfo6, controllerInfo)) {
                    parentId3.sendError();
                    return;
                }
                final SessionBase queryOptionsFactory2 = commandSession.impl;
                // The callback receives the session, the controller info resolved from the key,
                // the command and the options, and returns a future.
                final ResultFuture result3 = queryOptionsFactory2.callback.onCustomCommand(
                        queryOptionsFactory2.session, queryOptionsFactory2.resolveControllerInfo(browserInfo6), controllerInfo, options);

                // A ResultForwarder built with the future, the sender and code 14 is attached
                // through ImmediateExecutor to run when the future completes.
                final ResultForwarder kGreaterThanSeek = new ResultForwarder(result3, parentId3, 14);
                result3.addListener(kGreaterThanSeek, ImmediateExecutor.INSTANCE);
                return;

            case 5:
                final LibrarySessionStub searchSession = (LibrarySessionStub) this.arg1;
                final CallerInfo browserInfo7 = (CallerInfo) this.arg3;
                final BrowserResultSender recyclableResult = (BrowserResultSender) this.arg4;
                final String query = (String) this.arg2;
                final Bundle extras = (Bundle) this.arg5;

                // Kind 5 (search): three checks each answer with a null result and stop: the
                // caller is not registered, its callback is not a BrowserCallback, or it lacks
                // command code 50005.
                final QueryKey browserInfo8 = searchSession.controllers.find(browserInfo7);
                if (browserInfo8 == null) {
                    recyclableResult.sendResult(null);
                    return;
                }
                final ControllerCallback player2 = browserInfo8.controllerCallback;
                if (!(player2 instanceof BrowserCallback)) {
                    recyclableResult.sendResult(null);
                    return;
                }
                if (!searchSession.controllers.hasCommand(browserInfo8, 50005)) {
                    recyclableResult.sendResult(null);
                    return;
                }
                final BrowserCallback onCompletionController = (BrowserCallback) browserInfo8.controllerCallback;
                final Object queryConfig = onCompletionController.lock;
                // The pending entry is added while holding the callback's own lock, so code
                // synchronizing on that lock sees the list change as a whole. It is queued before
                // subscribe is called.
                synchronized (queryConfig) {
                    final ArrayList queryConfigList = onCompletionController.pendingEntries;
                    final CallerInfo instanceKey = browserInfo8.callerInfo;
                    queryConfigList.add(new PendingEntry(browserInfo8, query, extras, recyclableResult));
                }
                final QueryOptions searchOptions = OptionsConverter.fromBundle(searchSession.impl.context, extras);

                // The search is started through subscribe with options converted from the extras;
                // this branch sends no result directly.
                searchSession.impl.subscribe(browserInfo8, query, searchOptions);

                final int sdkInt = AndroidBuildInfo.SDK_INT;
                return;


            case 4:
                final ImmediateExecutor callback2 = ImmediateExecutor.INSTANCE;
                final LibrarySessionStub childrenSession = (LibrarySessionStub) this.arg1;
                final CallerInfo browserInfo9 = (CallerInfo) this.arg3;
                final ResultSender recyclableResult2 = (ResultSender) this.arg4;
                final Bundle rootHints3 = (Bundle) this.arg5;
                final String data2 = (String) this.arg2;

                final SessionRequestHandler queryOptionsFactory3 = childrenSession.impl;
                final ControllerRegistry appController3 = childrenSession.controllers;
                // Kind 4 (children): an unknown caller, or one lacking command code 50003, is
                // answered with a null result.
                final QueryKey browserInfo10 = appController3.find(browserInfo9);
                if (browserInfo10 == null) {
                    recyclableResult2.sendResult(null);
                    return;
                }

                if (!appController3.hasCommand(browserInfo10, 50003)) {
                    recyclableResult2.sendResult(null);
                    return;
                }

                if (rootHints3 != null) {
                    // The class loader is set before any value is read, so parcelable contents of
                    // the hints can be resolved. A BadParcelableException while reading is
                    // swallowed, and the unpaged request is used.
                    rootHints3.setClassLoader(queryOptionsFactory3.context.getClassLoader());
                    try {
                        // Bundle.getInt returns 0 for a missing key, so hints without paging give
                        // page 0 and size 0, which fail the size > 0 test below.
                        final int requestedPage = rootHints3.getInt("android.media.browse.extra.PAGE");
                        final int requestedPageSize = rootHints3.getInt("android.media.browse.extra.PAGE_SIZE");
                        queryOptions = OptionsConverter.fromBundle(queryOptionsFactory3.context, rootHints3);
                        // Paging needs page >= 0 and size > 0. Page 2 with size 20 requests that
                        // page; page 3 with size 0 falls through to the unpaged request with the
                        // options converted above.
                        if (requestedPage >= 0 && requestedPageSize > 0) {
                            // Results pass through LibraryResultMapper, and a ResultListener in
                            // mode 1 is attached with ImmediateExecutor to hand them to the
                            // sender.
                            final TransformedFuture thenFuture2 = AndroidBuildInfo.transform(queryOptionsFactory3.requestChildren(browserInfo10,
                                    data2, requestedPage, requestedPageSize, queryOptions),
                                    new LibraryResultMapper(childrenSession, 1));

                            final ResultListener function2 = new ResultListener(thenFuture2, recyclableResult2, 1);
                            thenFuture2.addListener(function2, callback2);
                            return;
                        }
                    } catch (final BadParcelableException ignored) {

                    }
                }

                // The fallback requests from offset 0 with Integer.MAX_VALUE as page size.
                // queryOptions is null here when hints were absent or reading them threw before
                // conversion.
                final TransformedFuture thenFuture2 = AndroidBuildInfo.transform(queryOptionsFactory3.requestChildren(browserInfo10,
                        data2, 0, Integer.MAX_VALUE, queryOptions),
                        new LibraryResultMapper(childrenSession, 1));

                final ResultListener function2 = new ResultListener(thenFuture2, recyclableResult2, 1);
                thenFuture2.addListener(function2, callback2);
                return;

            case 7:
                // Kind 7 sends one named callback over the method channel, with arguments encoded
                // by TaskMapStore.codec.
                final TaskRecord taskRecord = (TaskRecord) this.arg1;
                final TaskPayload value = (TaskPayload) this.arg3;
                final String callbackName = (String) this.arg2;
                final MethodChannel callbackChannel = (MethodChannel) this.arg4;
                final TransferSink sink = (TransferSink) this.arg5;

                // A non-null task record is encoded as itself; otherwise the payload is encoded
                // with the serializer wrapped by NullableSerializer.wrap.
                final String encodedArgs = (taskRecord != null) ? TaskMapStore.codec.encode(
                        TaskRecord.Companion.serializer(), taskRecord) :
                        TaskMapStore.codec.encode(
                                NullableSerializer.wrap(TaskPayload.Companion.serializer()), value
                        );
                final String message = "Invoking " + callbackName + " for taskId " + ((taskRecord != null) ?
                        taskRecord.taskId : CLASS_NAME);
                // Logged at info level under the tag Callbacks before the channel call is made.
                android.util.Log.i("Callbacks", message);
                // The channel's response handler is a CallbackResult built around the sink from
                // arg5.
                final CallbackResult result7 = new CallbackResult(sink);
                callbackChannel.invokeMethod(callbackName, encodedArgs, result7);

                return;

            case 9:
                // Kind 9 handles a login request for a WebView client.
                final WebViewClientProxy loginClient = (WebViewClientProxy) this.arg1;
                final WebView loginWebView = (WebView) this.arg3;
                final String loginRealm = (String) this.arg2;
                final String loginAccount = (String) this.arg4;
                final String loginArgs = (String) this.arg5;
                final ApiHolder loginApi = loginClient.api;
                final EpubMetadataMapper loginMapper = new EpubMetadataMapper(13);
                // getClass on each reference throws NullPointerException when it is null.
                // loginAccount is not checked this way and may be null.
                loginApi.getClass();
                loginWebView.getClass();
                loginRealm.getClass();
                loginArgs.getClass();
                final TopicQueue loginProxy = loginApi.proxy;
                // Forwarding happens only when the client is registered in the InstanceRegistry
                // held in the proxy's key field.
                if (!((InstanceRegistry) loginProxy.key).containsInstance(loginClient)) {
                    new ApiError("missing-instance-error", "Callback to `WebViewClient.onReceivedLoginRequest` failed because native instance was not in the instance manager.", "");
                } else {
                    // Sends the five values in fixed order over the channel named for
                    // onReceivedLoginRequest, using the proxy's codec. The reply goes to a
                    // ReplyHandler built with code 23 and the mapper.
                    final ChannelMessenger loginMessenger = (ChannelMessenger) loginProxy.messenger;
                    final ChannelCodec loginCodec = loginProxy.getOrCreate();
                    (new SyncHolder(loginMessenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest", loginCodec, null)).sendRequest(ArgLists.listOf(loginClient, loginWebView, loginRealm, loginAccount, loginArgs), new ReplyHandler(23, loginMapper));
                }
                return;

            case 8:
                final Context applicationContext = (Context)this.arg1;
                final FirebaseOptionsMessage pluginOptions = (FirebaseOptionsMessage)this.arg3;
                final String tenantId = (String)this.arg2;
                final CompletionCallback callback3 = (CompletionCallback)this.arg4;
                final CorePluginHost executor3 = (CorePluginHost)this.arg5;

                // Kind 8: any Exception thrown in this block, validation failures included,
                // reaches callback3.setException instead of propagating.
                try {
                    // An application context is required.
                    if (applicationContext == null) {
                        throw new IllegalStateException("FlutterFirebaseCorePlugin is not attached to an engine");
                    }

                    String apiKey = pluginOptions.apiKey;
                    // Only apiKey and appId must be non-empty; databaseUrl, the sender id and the
                    // other fields are not checked here.
                    Validation.requireNotEmpty(apiKey, "ApiKey must be set.");
                    String applicationId = pluginOptions.appId;
                    Validation.requireNotEmpty(applicationId, "ApplicationId must be set.");

                    String databaseUrl = pluginOptions.databaseUrl;
                    String fcmSenderId = pluginOptions.messagingSenderId;

                    // Argument order matters: appId comes before apiKey, and the seventh argument
                    // is passed as null.
                    AppOptions firebaseOptions = new AppOptions(
                            applicationId,
                            apiKey,
                            databaseUrl,
                            pluginOptions.trackingId,
                            fcmSenderId,
                            pluginOptions.storageBucket,
                            null,
                            pluginOptions.projectId);
                    try {
                        // Looper.prepare throws if this thread already has a Looper, and that is
                        // ignored. Otherwise it gives this thread a Looper before the app is
                        // initialized.
                        Looper.prepare();
                    } catch (Exception ignored) {
                    }

                    // A non-null auth domain is stored under tenantId in the shared
                    // customAuthDomain map before initialization.
                    if (pluginOptions.authDomain != null) {
                        FlutterFirebasePlugin.customAuthDomain.put(tenantId, pluginOptions.authDomain);
                    }

                    final AppInstance firebaseApp = AppInstance.initialize(applicationContext, tenantId, firebaseOptions);
                    executor3.getClass();

                    final CompletionCallback completionSource = new CompletionCallback();
                    // Initialization continues on the cached thread pool; callback3 receives
                    // whatever TaskWaiter.await returns for that task.
                    FlutterFirebasePlugin.cachedThreadPool.execute(new InitializeAppTask(firebaseApp, completionSource, executor3));

                    final TaskFuture task = completionSource.task;
                    task.getClass();
                    // This thread blocks inside TaskWaiter.await. Any Exception it throws is
                    // reported through setException, like the others in this block.
                    callback3.setResult(TaskWaiter.await(task));
                } catch (Exception e4) {
                    callback3.setException(e4);
                }
                return;

            default:
                // Default (HTTP auth request): unlike kind 9, all five values are null-checked by
                // getClass before use.
                final WebViewClientProxy authClient = (WebViewClientProxy)this.arg1;
                final WebView authWebView = (WebView)this.arg3;
                final HttpAuthHandler authHandler = (HttpAuthHandler) this.arg4;
                final String authHost = (String) this.arg2;
                final String authRealm = (String) this.arg5;
                ApiHolder authApi = authClient.api;
                EpubMetadataMapper authMapper = new EpubMetadataMapper(13);
                authApi.getClass();
                authWebView.getClass();
                authHandler.getClass();
                authHost.getClass();
                authRealm.getClass();
                final TopicQueue authProxy = authApi.proxy;
                // Same registration check and channel send as kind 9, but on the
                // onReceivedHttpAuthRequest channel with an AuthReplyHandler built with code 0.
                if (!((InstanceRegistry) authProxy.key).containsInstance(authClient)) {
                    new ApiError("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpAuthRequest` failed because native instance was not in the instance manager.", "");
                } else {
                    final ChannelMessenger authMessenger = (ChannelMessenger) authProxy.messenger;
                    final ChannelCodec authCodec = authProxy.getOrCreate();
                    (new SyncHolder(authMessenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest", authCodec, null)).sendRequest(ArgLists.listOf(authClient, authWebView, authHandler, authHost, authRealm), new AuthReplyHandler(0, authMapper));
                }
                return;

        }
    }

    /**
     * The overloads differ only in where the String parameter sits; Java picks one by static
     * types, and each stores by parameter name. Here second is the fourth parameter yet still goes
     * to arg2.
     */
    public TaskRunnable(
            final Object first,
            final Object third,
            final Object fourth,
            final String second,
            final Object fifth,
            final int kind) {

        this.kind = kind;
        this.arg1 = first;
        this.arg3 = third;
        this.arg4 = fourth;
        this.arg2 = second;
        this.arg5 = fifth;
    }

    /**
     * Here second is the third parameter, and the others keep slot order.
     */
    public TaskRunnable(
            final Object first,
            final Object third,
            final String second,
            final Object fourth,
            final Object fifth,
            final int kind) {

        this.kind = kind;
        this.arg1 = first;
        this.arg3 = third;
        this.arg2 = second;
        this.arg4 = fourth;
        this.arg5 = fifth;
    }

    /**
     * All-Object overload: parameters map to arg1 through arg5 in order.
     */
    public TaskRunnable(
            final Object first,
            final Object second,
            final Object third,
            final Object fourth,
            final Object fifth,
            final int kind) {

        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
        this.arg5 = fifth;
    }
}
