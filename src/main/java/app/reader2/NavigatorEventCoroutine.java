/*
 * Runs coroutine bodies that react to navigator events, with one of four behaviours chosen by
 * variant: player snapshots (0), audio state events (1), audio position events (2) and locator
 * changes (3). invoke does not run this instance. It asks create for a fresh instance that carries
 * the same navigator and variant, stores the argument in event, and runs invokeSuspend once with
 * Unit. invokeSuspend reads event back, rethrows a failed result, and then updates the
 * AudioSession or the static ReaderRegistry. invoke returns Unit in every case, whatever
 * invokeSuspend returned.
 */
package app.reader2;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.audio.AudioEvent;
import app.audio.AudioState;
import app.audio.ErrorState;
import app.audio.FinishedState;
import app.audio.IdleState;
import app.audio.LoadingState;
import kotlin.Unit;
import app.log.UnexpectedState;
import app.media.MediaFailure;
import app.media2.ReaderError;
import app.media2.ReaderRegistry;
import app.player.PlayerSnapshot;
import app.player.PlayerStatus;
import og.Locator;
import app.session.SessionHandle;
import app.time.PositionInfo;
import continuations.CoroutineBase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function2;

public final class NavigatorEventCoroutine extends CoroutineBase implements Function2 {
    /**
     * The session shared by every instance that create derives from this one.
     */
    public final AudioSession navigator;
    /**
     * Set by create and read by invokeSuspend. It holds a PlayerSnapshot for variant 0, an
     * AudioEvent for variants 1 and 2, and a Locator for variant 3.
     */
    public Object event;
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                PlayerSnapshot locator = (PlayerSnapshot) obj;
                // The receiver acts as a template, and only the new instance returned by create
                // does the work.
                NavigatorEventCoroutine destination = (NavigatorEventCoroutine) create((Continuation) obj2, locator);
                Unit playbackSnapshot = Unit.INSTANCE;
                destination.invokeSuspend(playbackSnapshot);
                return playbackSnapshot;
            }
            case 1: {
                AudioEvent locator = (AudioEvent) obj;
                NavigatorEventCoroutine destination2 = (NavigatorEventCoroutine) create((Continuation) obj2, locator);
                Unit playbackSnapshot2 = Unit.INSTANCE;
                destination2.invokeSuspend(playbackSnapshot2);
                return playbackSnapshot2;
            }
            case 2: {
                AudioEvent locator = (AudioEvent) obj;
                NavigatorEventCoroutine destination3 = (NavigatorEventCoroutine) create((Continuation) obj2, locator);
                Unit playbackSnapshot3 = Unit.INSTANCE;
                destination3.invokeSuspend(playbackSnapshot3);
                return playbackSnapshot3;
            }
            default: {
                Locator locator = (Locator) obj;
                NavigatorEventCoroutine destination4 = (NavigatorEventCoroutine) create((Continuation) obj2, locator);
                Unit playbackSnapshot4 = Unit.INSTANCE;
                destination4.invokeSuspend(playbackSnapshot4);
                return playbackSnapshot4;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (variant) {
            case 0: {
                NavigatorEventCoroutine destination = new NavigatorEventCoroutine(this.navigator, continuation, 0);
                destination.event = obj;
                return destination;
            }
            case 1: {
                NavigatorEventCoroutine destination2 = new NavigatorEventCoroutine(this.navigator, continuation, 1);
                destination2.event = obj;
                return destination2;
            }
            case 2: {
                NavigatorEventCoroutine destination3 = new NavigatorEventCoroutine(this.navigator, continuation, 2);
                destination3.event = obj;
                return destination3;
            }
            default: {
                // Any variant other than 0, 1 or 2 is normalised to 3 in the new instance.
                NavigatorEventCoroutine destination4 = new NavigatorEventCoroutine(this.navigator, continuation, 3);
                destination4.event = obj;
                return destination4;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0: {
                PlayerSnapshot playerSnapshot = (PlayerSnapshot) this.event;
                kotlin.ResultKt.throwOnFailure(obj);
                // A null snapshot, or a status that is not an AudioState, leaves playbackState
                // null, so the block below is skipped.
                PlayerStatus playerStatus = playerSnapshot != null ? playerSnapshot.getState() : null;
                AudioState playbackState = playerStatus instanceof AudioState ? (AudioState) playerStatus : null;
                // Idle and Loading states are ignored. Finished and Error states are handled, and
                // any other state goes to UnexpectedState.fail.
                if (playbackState != null && !playbackState.equals(IdleState.INSTANCE) && !playbackState.equals(LoadingState.INSTANCE)) {
                    if (playbackState instanceof FinishedState) {
                        AudioSession audioSession = this.navigator;
                        // On finish, the reader is marked Ended, every job in the session's list
                        // is cancelled, and the list is emptied. The session handle is then
                        // released if one exists.
                        ReaderRegistry.setPlaybackState(ReaderPlaybackState.Ended);
                        ArrayList jobs = (ArrayList) audioSession.jobs;
                        for (Job job : (ArrayList<Job>) jobs) {
                            job.cancel(null);
                        }
                        jobs.clear();
                        SessionHandle sessionHandle = audioSession.session;
                        if (sessionHandle != null) {
                            sessionHandle.release();
                        }
                    } else {
                        if (!(playbackState instanceof ErrorState)) {
                            UnexpectedState.fail();
                            return null;
                        }
                        // Log.e returns an int, which is boxed here and then discarded.
                        Boxing.boxInt(Log.e("AudioNavigator", "AudioNavigator failure: " + ((ErrorState) playbackState).error));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AudioEvent event3 = (AudioEvent) this.event;
                kotlin.ResultKt.throwOnFailure(obj);
                AudioSession audioSession = this.navigator;
                Object state = event3.state;
                // Errors bypass onPlaybackStateChanged. They are logged, set the Failure state,
                // and are posted to the registry as a ReaderError.
                if (state instanceof ErrorState) {
                    MediaFailure playerHost = ((ErrorState) state).error;
                    Log.e("AudioNavigator", ": onPlaybackStateChanged - audio error: Message=" + playerHost.message + " cause=" + playerHost.cause());
                    ReaderRegistry.setPlaybackState(ReaderPlaybackState.Failure);
                    ReaderRegistry.postError(new ReaderError(playerHost, 3));
                } else {
                    // Every non-error state is passed to the session unchanged.
                    audioSession.onPlaybackStateChanged(event3);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AudioEvent audioEvent = (AudioEvent) this.event;
                kotlin.ResultKt.throwOnFailure(obj);
                PositionInfo position = audioEvent.position;
                // Variant 2 only forwards the event's position to the registry.
                ReaderRegistry.setPosition(position);
                return Unit.INSTANCE;
            }
            default: {
                Locator updateLocator = (Locator) this.event;
                kotlin.ResultKt.throwOnFailure(obj);
                AudioSession audioSession2 = this.navigator;
                // The session is updated first, and then the same locator is cached under the
                // "currentTimebaseLocator" key.
                audioSession2.updateLocator(updateLocator);
                ((LinkedHashMap) audioSession2.cache).put("currentTimebaseLocator", updateLocator);
                return Unit.INSTANCE;
            }
        }
    }

    public NavigatorEventCoroutine(AudioSession audioSession, Continuation continuation, int i) {
        // The arity 2 passed to the base matches the two arguments that invoke takes.
        super(2, continuation);
        this.variant = i;
        this.navigator = audioSession;
    }
}
