/*
 * Runs one of many deferred jobs: the integer tag chosen at construction picks a branch of run(),
 * which casts the two stored objects to the types that branch expects. Because nothing checks the
 * tag against the objects, whoever builds the instance must pair them correctly, or run() fails
 * with a ClassCastException. The branches install a shutdown hook, show shake-triggered feedback
 * dialogs, close an ANR profile manager, and prepare frame-metrics reflection. Others push trace,
 * breadcrumb and user data to the native scope, run replay and executor tasks, reply on Flutter
 * channels, apply player playback-info updates, report media metrics, and advance task queues.
 * Several branches catch and log failures so the thread running the job keeps going.
 */
package io.sentry;

import android.app.Activity;
import android.app.Application;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.util.Log;
import android.view.Choreographer;

import analytics.AnalyticsCollector;
import analytics.ListenerEvent;
import analytics.MetricsListener;
import callbacks.PlayerCallback;
import common.CommonUtils;
import handlers.MessageHandler;
import holder.ValueHolder;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.FeedbackShakeIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.android.replay.util.ReplayExecutorService;
import io.sentry.ndk.NativeScope;
import io.sentry.protocol.User;
import media.Period;
import media.Timeline;
import messages.Message;
import platform.Platform;
import player.MediaSourceHolder;
import player.Monitor;
import player.PlaybackInfo;
import player.PlaybackInfoUpdate;
import player.PlayerImpl;
import player.PlayerListener;
import player.PlaylistTimeline;
import source.MediaPeriodId;
import tasks.Block;
import tasks.TaskEntry;
import tasks.TaskHandle;
import tasks.TaskQueue;
import tasks.TaskScheduler;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/** Runs one of several deferred tasks; {@link #r} selects the task, {@link #s} and {@link #t} carry its inputs. */
public final class u3_2 implements Runnable {
    /**
     * Values 0 to 28 each have a case; any other value falls to the default branch, which handles
     * a player callback.
     */
    public final int r;
    public final Object s;
    public final Object t;

    /**
     * Argument order differs from field order: obj goes to s, obj2 to t, and the tag comes last,
     * so new u3_2(integration, options, 0) installs the shutdown hook.
     */
    public u3_2(Object obj, Object obj2, int i) {
        this.r = i;
        this.s = obj;
        this.t = obj2;
    }

    /**
     * The integration argument is not stored; the tag is fixed at 1, so run() only passes the two
     * spans to ActivityLifecycleIntegration.i.
     */
    public u3_2(ActivityLifecycleIntegration activityLifecycleIntegration, ISpan iSpan, ISpan iSpan2) {
        this.r = 1;
        this.s = iSpan;
        this.t = iSpan2;
    }

    @Override
    public final void run() {
        switch (this.r) {
            case 0:
                ShutdownHookIntegration shutdownHookIntegration = (ShutdownHookIntegration) this.s;
                SentryOptions sentryOptions = (SentryOptions) this.t;
                // Runtime.addShutdownHook throws if the thread is already registered or shutdown
                // has begun; nothing here catches that, so the log line and integration record are
                // then skipped and the exception reaches the caller.
                shutdownHookIntegration.runtime.addShutdownHook(shutdownHookIntegration.thread);
                sentryOptions.getLogger().log(SentryLevel.DEBUG, "ShutdownHookIntegration installed.");
                io.sentry.util.SdkUtils.addIntegration("ShutdownHook");
                return;
            case 1:
                ActivityLifecycleIntegration.i((ISpan) this.s, (ISpan) this.t);
                return;
            case 2:
                ((io.sentry.android.core.i0_2) this.s).h((ILogger) this.t);
                return;
            case 3:
                FeedbackShakeIntegration feedbackShakeIntegration = (FeedbackShakeIntegration) this.s;
                SentryOptions androidOptions = (SentryAndroidOptions) this.t;
                io.sentry.android.core.w1_2 shakeDetector = feedbackShakeIntegration.s;
                Application application = feedbackShakeIntegration.r;
                ILogger shakeLogger = androidOptions.getLogger();
                // The logger assignment and the call to b happen under the detector's own lock, so
                // other code synchronized on the same detector never sees one without the other.
                synchronized (shakeDetector) {
                    shakeDetector.f = shakeLogger;
                    shakeDetector.b(application);
                }
                return;
            case 4:
                FeedbackShakeIntegration feedbackShakeIntegration2 = (FeedbackShakeIntegration) this.s;
                Activity activity = (Activity) this.t;
                // A dialog is shown only when u is set, a(activity) returns false and the activity
                // is neither finishing nor destroyed; otherwise the job does nothing.
                if (feedbackShakeIntegration2.u && !feedbackShakeIntegration2.a(activity) && !activity.isFinishing() && !activity.isDestroyed()) {
                    io.sentry.android.core.b2_2 dialog = null;
                    try {
                        dialog = new io.sentry.android.core.b2_2(activity, null, null);
                        dialog.show();
                        return;
                    } catch (Throwable e) {
                        // Only a dialog that was created but failed to show is handed back
                        if (dialog != null) {
                            feedbackShakeIntegration2.h(dialog);
                        }
                        // A failed create or show is logged rather than rethrown.
                        feedbackShakeIntegration2.t.getLogger().log(SentryLevel.ERROR, "Failed to show feedback dialog on shake.", e);
                    }
                }
                return;
            case 5:
                io.sentry.android.core.b2_2 dialog2 = (io.sentry.android.core.b2_2) this.s;
                Activity activity2 = (Activity) this.t;
                // Skips showing when the activity is finishing or destroyed, since its window
                // would be gone.
                if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                    dialog2.show();
                    return;
                }
                return;
            case 6:
                AnrProfilingIntegration anrProfilingIntegration = (AnrProfilingIntegration) this.s;
                io.sentry.android.core.anr.AnrProfileManager profileManager = (io.sentry.android.core.anr.AnrProfileManager) this.t;
                // A null manager means there is nothing to close.
                if (profileManager != null) {
                    try {
                        profileManager.close();
                        return;
                    } catch (IOException e) {
                        // Only IOException is caught and logged, without the exception itself;
                        // other exceptions from close propagate.
                        anrProfilingIntegration.z.log(SentryLevel.WARNING, "Failed to close AnrProfileManager");
                        return;
                    }
                }
                return;
            case 7:
                SentryFrameMetricsCollector sentryFrameMetricsCollector = (SentryFrameMetricsCollector) this.s;
                ILogger collectorLogger = (ILogger) this.t;
                try {
                    // Choreographer.getInstance is per thread and throws when the calling thread
                    // has no Looper, so this job must run on a Looper thread; on failure the field
                    // keeps its old value and only an error is logged.
                    sentryFrameMetricsCollector.choreographer = Choreographer.getInstance();
                } catch (Throwable e) {
                    collectorLogger.log(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", e);
                }
                try {
                    // The reflective lookup runs even if getting the choreographer failed;
                    // setAccessible is reached only after a successful lookup, and other
                    // exceptions such as SecurityException are not caught.
                    Field declaredField = Choreographer.class.getDeclaredField("mLastFrameTimeNanos");
                    sentryFrameMetricsCollector.choreographerLastFrameTimeField = declaredField;
                    declaredField.setAccessible(true);
                    return;
                } catch (NoSuchFieldException e) {
                    collectorLogger.log(SentryLevel.ERROR, "Unable to get the frame timestamp from the choreographer: ", e);
                    return;
                }
            case 8:
                io.sentry.android.ndk.NdkScopeObserver ndkObserver = (io.sentry.android.ndk.NdkScopeObserver) this.s;
                SpanContext traceContext = (SpanContext) this.t;
                // Trace and span ids are passed to the native scope as strings.
                NativeScope.nativeSetTrace(traceContext.traceId.toString(), traceContext.spanId.a());
                return;
            case 9:
                io.sentry.android.ndk.NdkScopeObserver ndkObserver2 = (io.sentry.android.ndk.NdkScopeObserver) this.s;
                Breadcrumb breadcrumb = (Breadcrumb) this.t;
                SentryOptions sentryOptions2 = ndkObserver2.options;
                // Locale.ROOT keeps the lowercased level name stable whatever the device locale
                // is, so ERROR becomes error everywhere.
                String level = breadcrumb.getLevel() != null ? breadcrumb.getLevel().name().toLowerCase(Locale.ROOT) : null;
                String timestampString = CommonUtils.formatTimestamp(breadcrumb.getTimestamp());
                String serializedData = null;
                try {
                    Map<String, Object> data = breadcrumb.getData();
                    // Empty data is sent as null rather than as a serialized empty map; a failure
                    // inside the try, including a null map, also leaves null and is logged, and
                    // the breadcrumb is still sent.
                    if (!data.isEmpty()) {
                        serializedData = sentryOptions2.getSerializer().serialize(data);
                    }
                } catch (Throwable e) {
                    sentryOptions2.getLogger().log(SentryLevel.ERROR, e, "Breadcrumb data is not serializable.");
                }
                NativeScope.nativeAddBreadcrumb(level, breadcrumb.getMessage(), breadcrumb.getCategory(), breadcrumb.getType(), timestampString, serializedData);
                return;
            case 10:
                User user = (User) this.t;
                // A null user clears the native user instead of setting one.
                if (user == null) {
                    NativeScope.nativeRemoveUser();
                    return;
                } else {
                    NativeScope.nativeSetUser(user.getId(), user.getEmail(), user.getIpAddress(), user.getUsername());
                    return;
                }
            case 11:
                ReplayIntegration.x((ReplayIntegration) this.s, (CountDownLatch) this.t);
                return;
            case 12:
                ((io.sentry.android.replay.capture.CaptureStrategy) this.s).e((Date) this.t);
                return;
            case 13:
                File videoFile = (File) this.s;
                io.sentry.android.replay.capture.CaptureStrategy captureStrategy = (io.sentry.android.replay.capture.SessionCaptureStrategy) this.t;
                // The file is deleted before f(-1) is called on the strategy.
                io.sentry.util.SdkUtils.deleteRecursively(videoFile);
                captureStrategy.f(-1);
                return;
            case 14:
                io.sentry.android.replay.m task = (io.sentry.android.replay.m) this.s;
                SentryOptions options = (SentryOptions) this.t;
                // Exceptions from the task are logged instead of escaping onto the executor
                // thread.
                try {
                    task.run();
                    return;
                } catch (Throwable e) {
                    options.getLogger().log(SentryLevel.ERROR, "Failed to execute task ReplayIntegration.finalize_previous_replay", e);
                    return;
                }
            case 15:
                Runnable task2 = (Runnable) this.s;
                ReplayExecutorService executorService = (ReplayExecutorService) this.t;
                try {
                    task2.run();
                    return;
                } catch (Throwable e) {
                    // Only a NamedRunnable contributes a name to the log message.
                    String name2 = task2 instanceof io.sentry.android.replay.util.NamedRunnable ? ((io.sentry.android.replay.util.NamedRunnable) task2).name : "";
                    executorService.s.getLogger().log(SentryLevel.ERROR, "Failed to execute task ".concat(name2), e);
                    return;
                }
            case 16:
                io.sentry.flutter.c_2 sentryFlutter = (io.sentry.flutter.c_2) this.s;
                ScreenshotRecorderConfig config = (ScreenshotRecorderConfig) this.t;
                try {
                    // Recording width, height and frame rate are forwarded together; any Exception
                    // is logged through android.util.Log and not rethrown.
                    sentryFlutter.r.replayConfigChanged(config.getRecordingWidth(), config.getRecordingHeight(), config.getFrameRate());
                    return;
                } catch (Exception e) {
                    Log.w("Sentry", "Failed to propagate configuration change to Flutter", e);
                    return;
                }
            case 17:
                ((io.flutter.plugin.common.a_2) this.s).a((ArrayList) this.t);
                return;
            case 18:
                ((io.flutter.plugin.common.a_2) this.s).c("ERROR", ((Exception) this.t).getMessage(), null);
                return;
            case 19:
                ((MessageHandler) this.s).handle((Message) this.t);
                return;
            case 20:
                PlayerImpl player = (PlayerImpl) this.s;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.t;
                // The new pending count is the old one minus this update's acknowledgements, and
                // playback info is applied only when it reaches zero; for example 3 pending minus
                // 2 acked leaves 1, so only the discontinuity flag and reason are recorded for a
                // later update.
                int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (pendingAcks == 0) {
                    PlaybackInfo info = (PlaybackInfo) update.playbackInfo;
                    Timeline newTimeline = info.timeline;
                    // Going from a non-empty to an empty timeline resets the masking window index
                    // and position.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        // A non-empty timeline is treated as a PlaylistTimeline whose child
                        // timelines map by index onto the media source holders; checkState fails
                        // when the two counts differ.
                        List timelines = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                        CommonUtils.checkState(timelines.size() == player.mediaSourceHolders.size());
                        for (int i4 = 0; i4 < timelines.size(); i4++) {
                            ((MediaSourceHolder) player.mediaSourceHolders.get(i4)).timeline = (Timeline) timelines.get(i4);
                        }
                    }
                    // These defaults stand unless a discontinuity is pending and real.
                    boolean positionDiscontinuity = true;
                    int windowIndex = -1;
                    long windowStartPositionUs = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        boolean bothEmpty = info.timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = info.periodId.matches(player.playbackInfo.periodId);
                        boolean samePosition = info.startPositionUs == player.playbackInfo.positionUs;
                        // No discontinuity is reported when both timelines are empty, or when the
                        // period matches and the new start position equals the current position.
                        if (bothEmpty || samePeriod && samePosition) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            windowIndex = player.currentWindowIndex();
                            if (!newTimeline.isEmpty() && !info.periodId.isAd()) {
                                Period period = player.period;
                                newTimeline.getPeriodByUid(info.periodId.periodUid, period);
                                // The start position in the period is made relative to the window:
                                // a start of 2,000,000 µs in a period offset 500,000 µs into its
                                // window gives 2,500,000 µs; ads and empty timelines use the raw
                                // start position.
                                windowStartPositionUs = info.startPositionUs + period.positionInWindowUs;
                            } else {
                                windowStartPositionUs = info.startPositionUs;
                            }
                        }
                    } else {
                        positionDiscontinuity = false;
                    }
                    // The flag is cleared before notifying so the next batch of updates starts
                    // without a pending discontinuity.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(info, 1, positionDiscontinuity, player.pendingDiscontinuityReason, windowStartPositionUs, windowIndex, false);
                    return;
                }
                return;
            case 21:
                MetricsListener trackListener = (MetricsListener) this.s;
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.t;
                // Cases 21 to 25 each hand one android.media.metrics event type to the matching
                // static report method of the listener.
                MetricsListener.reportTrackChange(trackListener, trackChangeEvent);
                return;
            case 22:
                MetricsListener networkListener = (MetricsListener) this.s;
                NetworkEvent networkEvent = (NetworkEvent) this.t;
                MetricsListener.reportNetworkEvent(networkListener, networkEvent);
                return;
            case 23:
                MetricsListener errorListener = (MetricsListener) this.s;
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) this.t;
                MetricsListener.reportPlaybackError(errorListener, playbackErrorEvent);
                return;
            case 24:
                MetricsListener metricsListener = (MetricsListener) this.s;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.t;
                MetricsListener.reportPlaybackMetrics(metricsListener, playbackMetrics);
                return;
            case 25:
                MetricsListener stateListener = (MetricsListener) this.s;
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.t;
                MetricsListener.reportPlaybackState(stateListener, playbackStateEvent);
                return;
            case 26:
                TaskEntry taskEntry = (TaskEntry) this.s;
                Block block = (Block) this.t;
                // The action runs before the block is stored on the entry; if it throws, the entry
                // keeps its previous block and onBlockChanged is not called.
                block.action.run();
                taskEntry.block = block;
                taskEntry.onBlockChanged.run();
                return;
            case 27:
                TaskQueue taskQueue = (TaskQueue) this.s;
                TaskEntry entry = (TaskEntry) this.t;
                // Everything below happens under the queue's lock, and a closed queue ignores the
                // entry.
                synchronized (taskQueue) {
                    if (!taskQueue.closed) {
                        // The snapshot is taken before the entry joins the active set, so the
                        // entry is processed first and each previously active entry is then
                        // processed once.
                        HashSet snapshot = new HashSet(taskQueue.active);
                        taskQueue.waiting.remove(entry);
                        taskQueue.active.add(entry);
                        Block currentBlock = entry.block;
                        ValueHolder holder;
                        // The key mapping is dropped when the entry's block has no owner or the
                        // owner's handle is no longer active; a null key leaves the map untouched.
                        if (currentBlock == null || (holder = currentBlock.owner) == null || !((TaskHandle) holder.value).isActive()) {
                            Block block2 = entry.block;
                            if ((block2 != null ? block2.key() : null) != null) {
                                HashMap keyed = taskQueue.entriesByKey;
                                Block block3 = entry.block;
                                keyed.remove(block3 != null ? block3.key() : null);
                            }
                        }
                        taskQueue.process(entry);
                        for (Object other : snapshot) {
                            taskQueue.process((TaskEntry) other);
                        }
                    }
                }
                return;
            case 28:
                Runnable runnable = (Runnable) this.s;
                TaskHandle handle = (TaskHandle) this.t;
                HashMap tasks = TaskScheduler.tasks;
                try {
                    runnable.run();
                    return;
                } finally {
                    synchronized (TaskScheduler.lock) {
                        TaskScheduler.runningCount--;
                        TaskScheduler.finish(handle);
                    }
                }
            // Any tag outside 0 to 28 lands here.
            default:
                PlayerCallback callback = (PlayerCallback) this.s;
                Monitor monitor = (Monitor) this.t;
                // Waits until the current holder of the monitor has released it
                synchronized (monitor) {
                }
                PlayerListener playerListener = callback.listener;
                int sdkInt = Platform.SDK_INT;
                PlayerImpl playerImpl = playerListener.player;
                AnalyticsCollector collector = playerImpl.analyticsCollector;
                // The event time is built from the period tracker's reading period id and sent
                // with a new ListenerEvent.
                collector.sendEvent(collector.eventTimeFor((MediaPeriodId) collector.periodTracker.readingPeriodId), 1013, new ListenerEvent(0));
                // Clearing pendingCallback marks this callback as delivered.
                playerImpl.pendingCallback = null;
                return;
        }
    }
}
