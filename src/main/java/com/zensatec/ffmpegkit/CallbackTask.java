/*
 * Packs up to four arguments and an integer kind into a Runnable, and run() casts the arguments to
 * the types that kind expects and performs one deferred step. The steps cover FFmpegKit Flutter
 * result delivery, a work-scheduling call, Sentry integration steps, media session and legacy
 * browser work, and Flutter webview client callbacks sent over pigeon channels. Constructors fill
 * the four slots, and a caller must pass objects in the order and types the kind's case casts them
 * to, or run() throws ClassCastException. Kinds 7 and 13 share an AtomicInteger across a batch of
 * tasks so that only the last one builds the result.
 */
package com.zensatec.ffmpegkit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;

import app.work.SchedulerConfiguration;

import d5.e_2;
import d5.h_2;

import db.MutableLists;

import app.messaging.MediaItemSpec;
import app.messaging.WebViewApiLink;

import h9.i;

import io.flutter.plugin.common.MethodChannel;
import io.sentry.IScopes;
import io.sentry.ProfileChunk;
import io.sentry.SentryOptions;
import io.sentry.android.core.EnvelopeFileObserverIntegration;
import io.sentry.android.core.ScreenshotEventProcessor;
import io.sentry.android.core.AndroidContinuousProfiler;
import io.sentry.android.core.o0;
import io.sentry.util.AutoClosableReentrantLock;
import io.sentry.ProfileChunkData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import k5.j_2;

import p.p_2;

import app.core.ScopedControllerRegistry;

import pa.f_2;
import pa.n_2;

import app.car.session.SessionStubBinder;
import app.car.session.LegacyBrowserService;
import app.car.session.MediaSessionImpl;
import app.car.session.MediaLibrarySessionImpl;
import app.car.session.ControllerConnection;
import app.car.session.MediaSessionStub;
import app.car.session.ControllerBinder;
import app.car.session.LegacyConversions;
import app.car.session.SessionControllerInfo;
import app.car.session.LibraryCallResult;
import app.car.session.MediaSessionBase;
import app.car.session.u_2;
import app.car.session.v3_2;
import app.car.session.MediaSessionLegacyStub;
import app.car.session.MediaItemsSetListener;
import app.car.session.PlatformSession;

import s7.ImmutableList;

import app.holder.MediaItemDescription;
import app.holder.QueueEntry;
import app.holder.RemoteCallerInfo;

import x7.b0;
import x7.SettableFuture;
import x7.q_2;
import x7.CallbackListener;

import app.webview.InstanceIdentifiers;
import app.webview.CallbackReply;
import app.webview.WebViewClientApi;

// Runs one of several deferred callbacks, chosen by kind.
public final class CallbackTask implements Runnable {
    /**
     * The slots hold the per-kind arguments, and their meaning depends entirely on kind, as read
     * by the casts in run().
     */
    public final Object firstArgument;
    public final Object secondArgument;

    public final Object thirdArgument;
    public final Object fourthArgument;

    /**
     * Selects the branch in run(). Values 0 to 19 have their own cases, and any other value falls
     * to the default onReceivedHttpError branch.
     */
    public final int kind;

    /**
     * Builds a kind-10 task with stub, action, extras and callback in slots one to four, the order
     * in which case 10 casts them back; info is not stored.
     */
    public CallbackTask(MediaSessionStub stub, MediaSessionBase info, String action, Bundle extras, u_2 callback) {
        this.kind = 10;
        this.firstArgument = stub;
        this.secondArgument = action;
        this.thirdArgument = extras;
        this.fourthArgument = callback;
    }

    @Override
    public final void run() {
        // The slots are copied into locals once, and each case then casts them to its own types.
        int kind = this.kind;
        Object fourthArgument3 = fourthArgument;
        Object secondCallback = secondArgument;
        Object firstCallback = firstArgument;
        Object thirdArgument2 = thirdArgument;
        switch (kind) {
            case 0:
                // Kind 0 forwards a MethodChannel.Result, two strings and an untyped fourth value
                // to FFmpegKitFlutterMethodResultHandler.b.
                FFmpegKitFlutterMethodResultHandler.b((MethodChannel.Result) firstCallback, (String) secondCallback,
                        (String) thirdArgument2, fourthArgument3);
                return;
            case 1: {
                List items = (List) firstCallback;
                j_2 key = (j_2) secondCallback;
                SchedulerConfiguration configuration = (SchedulerConfiguration) thirdArgument2;
                WorkDatabase workDatabase = (WorkDatabase) fourthArgument3;
                // Each h_2 first gets d called with key.a, and d5.j_2.b runs only after the whole
                // list is walked, with configuration, the database and the same list.
                Iterator<h_2> iterator = items.iterator();
                while (iterator.hasNext()) {
                    h_2 item = iterator.next();
                    item.d(key.a);
                }

                d5.j_2.b(configuration, workDatabase, items);
                return;
            }
            case 2: {
                i target = (i) firstCallback;
                String code = (String) secondCallback;
                String message = (String) thirdArgument2;
                // Kind 2 passes code, message and the untyped fourth value unchanged to
                // target.a.c.
                target.a.c(code, message, fourthArgument3);
                return;
            }
            case 3: {
                EnvelopeFileObserverIntegration integration = (EnvelopeFileObserverIntegration) firstCallback;
                IScopes scopes = (IScopes) thirdArgument2;
                SentryOptions options = (SentryOptions) fourthArgument3;
                String argument = (String) secondCallback;
                AutoClosableReentrantLock lock = integration.u;
                // integration.u is held while integration.t is checked and a is called, so the
                // check and the call happen together under that lock.
                lock.a();
                try {
                    if (!integration.t) {
                        integration.a(scopes, options, argument);
                    }
                } catch (Throwable e) {
                    // On a throw, the lock is closed before rethrowing. A failure while closing is
                    // attached to the original as suppressed, so the first error is the one that
                    // escapes.
                    try {
                        lock.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }

                    throw e;
                }

                // The normal path releases the lock here, so each path closes it exactly once.
                lock.close();
                return;
            }
            case 4: {
                AndroidContinuousProfiler source = (AndroidContinuousProfiler) firstCallback;
                IScopes scopes = (IScopes) secondCallback;
                ProfileChunkData data = (ProfileChunkData) thirdArgument2;
                SentryOptions options = (SentryOptions) fourthArgument3;
                // Nothing is captured once source.isClosed is true.
                if (!source.isClosed.get()) {
                    // The chunk copies data's ids, trace file, measurements, timestamp and
                    // platform plus options, and then takes data.sampled separately through field
                    // B before it is captured.
                    ProfileChunk chunk =
                            new ProfileChunk(data.profilerId, data.chunkId,
                                    data.traceFile, data.measurements, data.timestamp,
                                    data.platform, options);
                    chunk.B = data.sampled;
                    scopes.captureProfileChunk(chunk);
                }

                return;
            }
            case 5: {
                ScreenshotEventProcessor processor = (ScreenshotEventProcessor) firstCallback;
                AtomicReference reference = (AtomicReference) secondCallback;
                Activity activity = (Activity) thirdArgument2;
                CountDownLatch latch = (CountDownLatch) fourthArgument3;
                try {
                    // countDown sits in finally, so a thread waiting on latch is released even
                    // when processor.b throws; in that case reference is left unset by this task.
                    reference.set(processor.b(activity));
                } finally {
                    latch.countDown();
                }

                return;
            }
            case 6: {
                Window window = (Window) firstCallback;
                Window.Callback callback = (Window.Callback) secondCallback;
                Runnable runnable = (Runnable) thirdArgument2;
                o0 owner = (o0) fourthArgument3;
                // peekDecorView can return null, and then the callback is not swapped and no draw
                // listener is added.
                View view = window.peekDecorView();
                if (view != null) {
                    window.setCallback(callback);
                    io.sentry.android.core.internal.util.j_2 listener =
                            new io.sentry.android.core.internal.util.j_2(view, runnable);
                    // getClass() serves only as a null check: a null owner throws
                    // NullPointerException after the callback swap but before the listener is
                    // added.
                    owner.getClass();
                    view.getViewTreeObserver().addOnDrawListener(listener);
                }

                return;
            }
            case 7: {
                AtomicInteger counter = (AtomicInteger) firstCallback;
                ImmutableList items = (ImmutableList) secondCallback;
                ArrayList bitmapFutures = (ArrayList) thirdArgument2;
                q_2 result = (SettableFuture) fourthArgument3;
                // Each task in a batch increments the shared counter, and only the one that brings
                // it to items.size() builds the list. With three items, the run that makes the
                // count 3 converts all of them.
                if (counter.incrementAndGet() == items.size()) {
                    ArrayList converted = new ArrayList();

                    // Index i of bitmapFutures is paired with items.get(i), so both lists must
                    // line up position by position.
                    for (int index = 0; index < bitmapFutures.size(); ++index) {
                        b0 future = (b0) bitmapFutures.get(index);
                        Bitmap bitmap = null;
                        // A null future, or one that was cancelled or failed, leaves bitmap null;
                        // the item is still converted, just without a bitmap.
                        if (future != null) {
                            try {
                                bitmap = (Bitmap) kf.Futures.getDone(future);
                            } catch (CancellationException | ExecutionException e) {
                                // The failure is logged under the MLSLegacyStub tag and the loop
                                // moves on to the next item.
                                h1.a_2.c("MLSLegacyStub", "Failed to get bitmap", e);
                            }
                        }

                        converted.add(LegacyConversions.toBrowserItem((MediaItemSpec) items.get(index), bitmap));
                    }

                    // The converted list, in the same order as items, goes to result.k.
                    result.k(converted);
                }

                return;
            }
            case 8: {
                LegacyBrowserService stub = (LegacyBrowserService) firstCallback;
                RemoteCallerInfo key = (RemoteCallerInfo) thirdArgument2;
                Bundle extras = (Bundle) fourthArgument3;
                String action = (String) secondCallback;
                MediaLibrarySessionImpl target = stub.C;
                ScopedControllerRegistry registry = stub.B;
                SessionControllerInfo controller = registry.controllerFor(key);
                // Runs only when the registry finds a controller for key and isCommandAllowed(controller, 50001)
                // is true.
                if (controller != null && registry.isCommandAllowed(controller, 50001)) {
                    // Extras are converted with target.f into library params before target.H
                    // receives the controller and action.
                    target.H(controller, action, LegacyConversions.toLibraryParams(target.f, extras));
                    int version = h1.Util.SDK_INT;
                }

                return;
            }
            case 9: {
                MediaLibrarySessionImpl target = (MediaLibrarySessionImpl) firstCallback;
                SettableFuture future = (SettableFuture) thirdArgument2;
                SessionControllerInfo controller = (SessionControllerInfo) fourthArgument3;
                String action = (String) secondCallback;
                // target.K(controller, action) runs when L returns null or an outcome whose a
                // field is not 0; an outcome with a equal to 0 skips it.
                LibraryCallResult outcome = (LibraryCallResult) MediaLibrarySessionImpl.L(future);
                if (outcome == null || outcome.a != 0) {
                    target.K(controller, action);
                }

                return;
            }
            case 10: {
                MediaSessionStub stub = (MediaSessionStub) firstCallback;
                String action = (String) secondCallback;
                Bundle extras = (Bundle) thirdArgument2;
                u_2 callback = (u_2) fourthArgument3;
                // This task does not do the work itself: it posts a new e_2 carrying stub,
                // callback, action and extras onto stub.v.
                stub.v.execute(new e_2(stub, callback, action, extras));
                return;
            }
            case 11: {
                MediaSessionStub stub = (MediaSessionStub) firstCallback;
                q_2 future = (s3.v_2) secondCallback;
                ControllerConnection connection = (ControllerConnection) thirdArgument2;
                MediaSessionBase info = (MediaSessionBase) fourthArgument3;

                try {
                    // get with a zero-millisecond wait takes the value only if it is already
                    // there. A timeout, cancellation, failure or interrupt removes info through
                    // stub.r instead of connecting.
                    u_2 callback = (u_2) future.get(0L, TimeUnit.MILLISECONDS);
                    // When stub.f(info) is true, connection.r.i is called with connection.s and
                    // false before callback.W0 receives the connection.
                    if (stub.f(info)) {
                        connection.r.i(connection.s, false);
                    }

                    callback.W0(connection);
                } catch (CancellationException | ExecutionException | InterruptedException |
                         TimeoutException e) {
                    stub.r.removeSession(info);
                }

                return;
            }
            case 12: {
                MediaSessionImpl session = (MediaSessionImpl) firstCallback;
                p_2 completer = (p_2) secondCallback;
                SessionControllerInfo controller = (SessionControllerInfo) thirdArgument2;
                io.sentry.util.h_2 extra = (io.sentry.util.h_2) fourthArgument3;
                try {
                    // session.e is evaluated first and its result is passed to completer.m. A
                    // RuntimeException from either call goes to completer.l, while an Error is not
                    // caught and leaves run().
                    completer.m(session.e(controller, extra));
                } catch (RuntimeException e) {
                    completer.l(e);
                }

                return;
            }
            case 13: {
                MediaSessionLegacyStub stub = (MediaSessionLegacyStub) firstCallback;
                AtomicInteger counter = (AtomicInteger) secondCallback;
                ArrayList items = (ArrayList) thirdArgument2;
                ArrayList bitmapFutures = (ArrayList) fourthArgument3;
                // This is the same batching as kind 7: only the run that brings the shared counter
                // to items.size() builds the queue.
                if (counter.incrementAndGet() == items.size()) {
                    ArrayList queue = new ArrayList();

                    for (int index = 0; index < bitmapFutures.size(); ++index) {
                        b0 future = (b0) bitmapFutures.get(index);
                        Bitmap bitmap = null;
                        if (future != null) {
                            try {
                                bitmap = (Bitmap) kf.Futures.getDone(future);
                            } catch (CancellationException | ExecutionException e) {
                                // The failure is logged under the MediaSessionLegacyStub tag, and
                                // the item is queued without a bitmap.
                                h1.a_2.c("MediaSessionLegacyStub", "Failed to get bitmap", e);
                            }
                        }

                        MediaItemDescription description = LegacyConversions.toDescription(
                                (MediaItemSpec) items.get(index), bitmap);
                        // Each entry's position is its index in the list, so the first item gets 0
                        // and the fifth gets 4.
                        long position = index == -1 ? -1L : (long) index;
                        queue.add(new QueueEntry(null, description, position));
                    }

                    // The finished queue, in item order, is passed with the o field of stub.v,
                    // taken as a PlatformSession, to PlatformSession.C.
                    PlatformSession.C(((PlatformSession) stub.v).o, queue);
                }

                return;
            }
            case 14: {
                MediaSessionImpl session = (MediaSessionImpl) firstCallback;
                MediaItemsSetListener listener = (MediaItemsSetListener) secondCallback;
                SessionControllerInfo controller = (SessionControllerInfo) thirdArgument2;
                List items = (List) fourthArgument3;
                // The work runs only while session.m() is false, and session.B() is called before
                // the listener receives session.t, controller and items.
                if (!session.m()) {
                    session.B();
                    listener.a(session.t, controller, items);
                }

                return;
            }
            case 15: {
                SessionStubBinder stub = (SessionStubBinder) firstCallback;
                MediaSessionImpl session = (MediaSessionImpl) secondCallback;
                SessionControllerInfo controller = (SessionControllerInfo) thirdArgument2;
                ControllerBinder record = (ControllerBinder) fourthArgument3;
                // When m() is true, the controller is dropped from pendingControllers and the record is handed to
                // g.e_2.m. Otherwise a v3_2 listener is attached to p(controller)'s future.
                if (session.m()) {
                    stub.pendingControllers.remove(controller);
                    g.e_2.m(record);
                } else {
                    b0 future = session.p(controller);
                    v3_2 listener = new v3_2(stub, controller, session, record);
                    e1.s1_2 executor = new e1.s1_2(10, stub);
                    // The listener is wrapped together with its future in a CallbackListener and
                    // registered through future.a, to run on an e1.s1_2 executor built from stub.
                    future.a(new CallbackListener(future, listener, 0), executor);
                }

                return;
            }
            case 16: {
                MediaSessionImpl session = (MediaSessionImpl) firstCallback;
                q_2 result = (SettableFuture) secondCallback;
                h1.j_2 consumer = (h1.j_2) thirdArgument2;
                b0 future = (b0) fourthArgument3;
                // When session.m() is true, the consumer is skipped and result.k(null) still runs,
                // so result receives a value on both paths.
                if (session.m()) {
                    result.k(null);
                } else {
                    // Any Throwable from accept, or from the result.k(null) that follows it, is
                    // passed to result.l.
                    try {
                        consumer.accept(future);
                        result.k(null);
                    } catch (Throwable e) {
                        result.l(e);
                    }
                }

                return;
            }
            case 17: {
                za.q0_2 client = (za.q0_2) firstCallback;
                WebView webView = (WebView) secondCallback;
                Message message = (Message) thirdArgument2;
                Message secondMessage = (Message) fourthArgument3;
                // The getClass calls below serve only as null checks: a null api, argument or link
                // throws NullPointerException before the registry is consulted.
                WebViewClientApi api = client.a;
                wh.a_2 reply = new wh.a_2(13);
                api.getClass();
                webView.getClass();
                message.getClass();
                secondMessage.getClass();
                WebViewApiLink registrar = api.link;
                registrar.getClass();
                // If client is not in registrar.s, a za.a_2 is built with a missing-instance code
                // and message, and no request is sent.
                if (!registrar.s.containsInstance(client)) {
                    new za.a_2("missing-instance-error", "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.", "");
                } else {
                    f_2 messenger = (f_2) registrar.r;
                    n_2 codec = registrar.g();
                    // Otherwise the four values go as one list over the onFormResubmission
                    // channel, encoded with registrar.g(), and the reply goes to CallbackReply(1,
                    // reply).
                    new app.sync.SyncHolder(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", codec, null)
                            .sendRequest(MutableLists.mutableListOf(client, webView, message, secondMessage), new CallbackReply(1, reply));
                }

                return;
            }
            case 18: {
                za.q0_2 client = (za.q0_2) firstCallback;
                WebView webView = (WebView) secondCallback;
                SslErrorHandler handler = (SslErrorHandler) thirdArgument2;
                SslError error = (SslError) fourthArgument3;
                WebViewClientApi api = client.a;
                wh.a_2 reply = new wh.a_2(13);
                api.getClass();
                webView.getClass();
                handler.getClass();
                error.getClass();
                WebViewApiLink registrar = api.link;
                registrar.getClass();
                // This has the same shape as kind 17 for onReceivedSslError: handler and error are
                // null-checked, a missing client sends nothing, and the reply goes to
                // CallbackReply(2, reply).
                if (!registrar.s.containsInstance(client)) {
                    new za.a_2("missing-instance-error", "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.", "");
                } else {
                    f_2 messenger = (f_2) registrar.r;
                    n_2 codec = registrar.g();
                    new app.sync.SyncHolder(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", codec, null)
                            .sendRequest(MutableLists.mutableListOf(client, webView, handler, error), new CallbackReply(2, reply));
                }

                return;
            }
            case 19: {
                za.q0_2 client = (za.q0_2) firstCallback;
                WebView webView = (WebView) secondCallback;
                WebResourceRequest request = (WebResourceRequest) thirdArgument2;
                WebResourceError error = (WebResourceError) fourthArgument3;
                WebViewClientApi api = client.a;
                wh.a_2 reply = new wh.a_2(13);
                api.getClass();
                webView.getClass();
                request.getClass();
                error.getClass();
                WebViewApiLink registrar = api.link;
                registrar.getClass();
                // Kind 19 sends request and error on the onReceivedRequestError channel, and its
                // reply is handled by za.s_2 built with 28 rather than by CallbackReply.
                if (!registrar.s.containsInstance(client)) {
                    new za.a_2("missing-instance-error", "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.", "");
                } else {
                    f_2 messenger = (f_2) registrar.r;
                    n_2 codec = registrar.g();
                    new app.sync.SyncHolder(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec, null)
                            .sendRequest(MutableLists.mutableListOf(client, webView, request, error), new za.s_2(28, reply));
                }

                return;
            }
            default: {
                // Any kind not matched above lands here and sends request and response on the
                // onReceivedHttpError channel, replying through za.s_2 built with 21.
                za.q0_2 client = (za.q0_2) firstCallback;
                WebView webView = (WebView) secondCallback;
                WebResourceRequest request = (WebResourceRequest) thirdArgument2;
                WebResourceResponse response = (WebResourceResponse) fourthArgument3;
                WebViewClientApi api = client.a;
                wh.a_2 reply = new wh.a_2(13);
                api.getClass();
                webView.getClass();
                request.getClass();
                response.getClass();
                WebViewApiLink registrar = api.link;
                registrar.getClass();
                if (!registrar.s.containsInstance(client)) {
                    new za.a_2("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.", "");
                } else {
                    f_2 messenger = (f_2) registrar.r;
                    n_2 codec = registrar.g();
                    new app.sync.SyncHolder(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", codec, null)
                            .sendRequest(MutableLists.mutableListOf(client, webView, request, response), new za.s_2(21, reply));
                }

                return;
            }
        }
    }

    /**
     * General constructor: the caller must order first to fourth as the chosen kind's case casts
     * them, or run() fails with ClassCastException when it reaches that case.
     */
    public CallbackTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.firstArgument = first;
        this.secondArgument = second;
        this.thirdArgument = third;
        this.fourthArgument = fourth;
    }

    /**
     * Builds a kind-7 batch task; owner is not stored, and counter, items, bitmapFutures and
     * result fill the slots in the order case 7 reads them. All tasks of one batch need the same
     * counter for the count to reach items.size().
     */
    public CallbackTask(LegacyBrowserService owner, AtomicInteger counter, ImmutableList items, ArrayList bitmapFutures, SettableFuture result) {
        this.kind = 7;
        this.firstArgument = counter;
        this.secondArgument = items;
        this.thirdArgument = bitmapFutures;
        this.fourthArgument = result;
    }

    /**
     * The parameter order differs from the slot order: the String comes last but fills the second
     * slot. Kinds whose second slot is a String, such as 0, 3, 8, 9 and 10, can use this
     * constructor.
     */
    public CallbackTask(int kind, Object first, Object third, Object fourth, String second) {
        this.kind = kind;
        this.firstArgument = first;
        this.thirdArgument = third;
        this.fourthArgument = fourth;
        this.secondArgument = second;
    }
}
