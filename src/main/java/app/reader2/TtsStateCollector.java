/*
 * Collector bodies for TtsNavigator flows, each run once per emitted value and finishing without
 * suspending. invoke or create makes a new instance that carries the emitted value in argument,
 * and invokeSuspend then handles it by variant. Variant 0 starts the audio player for an active
 * TTS state and logs failures. Variant 1 passes a locator to the navigator and saves it. Variant 2
 * turns a playback event into registry error state or forwards it, and variant 3 updates the start
 * and pause flags and moves the current reader view to the locator. invoke discards
 * invokeSuspend's result and returns Unit.
 */
package app.reader2;

import android.util.Log;

import app.errors.CoroutineUtils;
import kotlin.Unit;
import app.media.TtsError;
import app.media2.ReaderRegistry;
import app.media2.ReaderView;
import app.media2.SyncPublicationJob;
import app.media2.TtsErrorEvent;
import app.log.UnexpectedState;
import kotlin.coroutines.jvm.internal.Boxing;
import continuations.CoroutineBase;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineLauncher;
import kotlin.jvm.functions.Function2;
import playback.PlayerState;
import playback.StatefulPlayer;
import players.AudioPlayer;
import publication.Locator;
import tasks.ContentError;
import tasks.EngineError;
import tasks.TtsActive;
import tasks.TtsFailure;
import tasks.TtsIdle;
import tasks.TtsPlaybackEvent;
import tasks.TtsState;
import voices.MissingLanguageData;

import java.util.LinkedHashMap;

public final class TtsStateCollector extends CoroutineBase implements Function2 {
    /**
     * The emitted value for this instance. Its type follows the variant: StatefulPlayer for 0,
     * Locator for 1 and 3, TtsPlaybackEvent for 2.
     */
    public Object argument;
    public final int variant;
    public final TtsNavigator navigator;

    public TtsStateCollector(TtsNavigator navigator, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object input, Object completion) {
        switch (this.variant) {
            case 0:
                StatefulPlayer player = (StatefulPlayer) input;
                Continuation continuation = (Continuation) completion;
                TtsStateCollector collector = new TtsStateCollector(this.navigator, continuation, 0);
                collector.argument = player;
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            case 1:
                Locator locator = (Locator) input;
                Continuation continuation2 = (Continuation) completion;
                TtsStateCollector collector2 = new TtsStateCollector(this.navigator, continuation2, 1);
                collector2.argument = locator;
                Unit unit2 = Unit.INSTANCE;
                collector2.invokeSuspend(unit2);
                return unit2;
            case 2:
                TtsPlaybackEvent event = (TtsPlaybackEvent) input;
                Continuation continuation3 = (Continuation) completion;
                TtsStateCollector collector3 = new TtsStateCollector(this.navigator, continuation3, 2);
                collector3.argument = event;
                Unit unit3 = Unit.INSTANCE;
                collector3.invokeSuspend(unit3);
                return unit3;
            default:
                Locator locator2 = (Locator) input;
                Continuation continuation4 = (Continuation) completion;
                TtsStateCollector collector4 = new TtsStateCollector(this.navigator, continuation4, 3);
                collector4.argument = locator2;
                Unit unit4 = Unit.INSTANCE;
                collector4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override // continuations.CoroutineBase
    public final Continuation create(Continuation continuation, Object input) {
        switch (this.variant) {
            case 0:
                TtsStateCollector collector = new TtsStateCollector(this.navigator, continuation, 0);
                collector.argument = input;
                return collector;
            case 1:
                TtsStateCollector collector2 = new TtsStateCollector(this.navigator, continuation, 1);
                collector2.argument = input;
                return collector2;
            case 2:
                TtsStateCollector collector3 = new TtsStateCollector(this.navigator, continuation, 2);
                collector3.argument = input;
                return collector3;
            default:
                TtsStateCollector collector4 = new TtsStateCollector(this.navigator, continuation, 3);
                collector4.argument = input;
                return collector4;
        }
    }

    @Override // continuations.CoroutineBase
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        TtsNavigator navigator = this.navigator;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                StatefulPlayer player = (StatefulPlayer) this.argument;
                CoroutineUtils.checkResult(result);
                // A null player, or a state that is not a TtsState, counts as no state and does
                // nothing.
                PlayerState playerState = player != null ? player.getState() : null;
                TtsState ttsState = playerState instanceof TtsState ? (TtsState) playerState : null;
                // An idle state does nothing. An active state starts the audio player only if one
                // exists.
                if (ttsState != null && !ttsState.equals(TtsIdle.INSTANCE)) {
                    if (ttsState instanceof TtsActive) {
                        AudioPlayer ttsPlayer = navigator.ttsPlayer;
                        if (ttsPlayer != null) {
                            ttsPlayer.start();
                        }
                    } else if (ttsState instanceof TtsFailure) {
                        Boxing.boxInt(Log.e("TTSNavigator", "TTSNavigator failure: " + ((TtsFailure) ttsState).error));
                    } else {
                        // Any other TtsState subtype goes to UnexpectedState.fail, and null is
                        // returned in place of Unit.
                        UnexpectedState.fail();
                        unit = null;
                    }
                }
                return unit;
            case 1:
                Locator locator = (Locator) this.argument;
                CoroutineUtils.checkResult(result);
                // The navigator is notified first; then the locator is stored under
                // "currentTimebasedLocator", replacing any earlier one. savedState must be a
                // LinkedHashMap or the cast fails.
                navigator.onLocatorChanged(locator);
                ((LinkedHashMap) navigator.savedState).put("currentTimebasedLocator", locator);
                return unit;
            case 2:
                TtsPlaybackEvent event = (TtsPlaybackEvent) this.argument;
                CoroutineUtils.checkResult(result);
                ReaderRegistry readerRegistry = navigator.registry;
                // Null check on the event before its state is read.
                event.getClass();
                Object eventState = event.state;
                if (eventState instanceof TtsFailure) {
                    TtsError error = ((TtsFailure) eventState).error;
                    Log.e("TTSNavigator", ": onPlaybackStateChanged - TTS error: Message=" + error.message + " cause=" + error.cause());
                    ReaderRegistry readerRegistry2 = ReaderRegistry.INSTANCE;
                    // The reason is "languageMissingData" when the cause is missing language data,
                    // and "unknown" for any other cause.
                    ReaderRegistry.errorReason = error.cause() instanceof MissingLanguageData ? "languageMissingData" : "unknown";
                    readerRegistry.getClass();
                    // The Failure state is set before the error event is reported.
                    ReaderRegistry.setPlaybackState(ReaderPlaybackState.Failure);
                    TtsErrorEvent errorEvent;
                    // Only EngineError and ContentError are reported. Any other error type goes to
                    // UnexpectedState.fail and returns null, which also skips the status update
                    // below.
                    if (error instanceof EngineError) {
                        errorEvent = new TtsErrorEvent(error, 3);
                    } else {
                        if (!(error instanceof ContentError)) {
                            UnexpectedState.fail();
                            return null;
                        }
                        errorEvent = new TtsErrorEvent(error, 0);
                    }
                    ReaderRegistry.reportError(errorEvent);
                } else {
                    // A non-failure event clears any earlier error reason before it is forwarded
                    // to the navigator.
                    ReaderRegistry.errorReason = null;
                    navigator.onPlaybackEvent(event);
                }
                readerRegistry.getClass();
                // Runs after both failure and normal events; only the unexpected-error exit skips
                // it.
                ReaderRegistry.updateStatus(null);
                return unit;
            default:
                Locator locator2 = (Locator) this.argument;
                CoroutineUtils.checkResult(result);
                // The first locator after a start only swaps isStarted for isPaused and does not
                // move the view. For example, with isStarted true, the first locator is ignored,
                // and the second clears isPaused and syncs the view.
                if (navigator.isStarted) {
                    navigator.isStarted = false;
                    navigator.isPaused = true;
                } else {
                    if (navigator.isPaused) {
                        navigator.isPaused = false;
                    }
                    ReaderRegistry readerRegistry3 = ReaderRegistry.INSTANCE;
                    Log.d("ReadiumReader", ":onTimebasedLocationChanged " + locator2);
                    ReaderView view = ReaderRegistry.currentView();
                    // With no current view, the locator is only logged.
                    if (view != null) {
                        Log.d("ReadiumReaderView", "::go " + locator2.href);
                        // The sync is launched on the view's own scope and is not awaited here.
                        CoroutineLauncher.launch(view.scope, null, null, new SyncPublicationJob(view, locator2, null, 1), 3);
                    }
                }
                return unit;
        }
    }
}
