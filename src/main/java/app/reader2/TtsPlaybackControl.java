/*
 * Coroutine bodies that act on a TtsNavigator's playback navigator. Variant 0 pauses the player, 1
 * closes the playback navigator, and any other variant resumes the player. invoke builds a new
 * instance through create and returns what invokeSuspend returns: Unit when the action ran and
 * null when no playback navigator is set. Pause and resume catch exceptions and return the Integer
 * from the error log call instead of throwing, while close lets its exceptions propagate.
 */
package app.reader2;

import android.util.Log;

import app.errors.CoroutineUtils;
import kotlin.Unit;
import continuations.CoroutineBase;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import tasks.TtsPlaybackNavigator;

public final class TtsPlaybackControl extends CoroutineBase implements Function2 {
    public final int variant;
    /**
     * The navigator whose ttsNavigator field is read each time a body runs.
     */
    public final TtsNavigator owner;

    public TtsPlaybackControl(TtsNavigator navigator, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = navigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object input, Object completion) {
        int variant = this.variant;
        CoroutineScope scope = (CoroutineScope) input;
        Continuation continuation = (Continuation) completion;
        switch (variant) {
            case 0:
                // create ignores the scope argument and only uses continuation and variant.
                return ((TtsPlaybackControl) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((TtsPlaybackControl) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TtsPlaybackControl) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // continuations.CoroutineBase
    public final Continuation create(Continuation continuation, Object input) {
        switch (this.variant) {
            case 0:
                return new TtsPlaybackControl(this.owner, continuation, 0);
            case 1:
                return new TtsPlaybackControl(this.owner, continuation, 1);
            default:
                return new TtsPlaybackControl(this.owner, continuation, 2);
        }
    }

    @Override // continuations.CoroutineBase
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                CoroutineUtils.checkResult(result);
                Object outcome;
                try {
                    // Read when the body runs, so a playback navigator set or cleared after launch
                    // is seen.
                    TtsPlaybackNavigator playback = this.owner.ttsNavigator;
                    if (playback != null) {
                        playback.player.pause();
                        outcome = Unit.INSTANCE;
                    } else {
                        outcome = null;
                    }
                } catch (Exception e) {
                    // The caught exception becomes the result: Log.e's returned byte count, boxed
                    // as an Integer.
                    outcome = new Integer(Log.e("TTSNavigator", "Failed to pause TTS playback: " + e));
                }
                return outcome;
            case 1:
                CoroutineUtils.checkResult(result);
                TtsPlaybackNavigator playback2 = this.owner.ttsNavigator;
                Unit closed;
                if (playback2 != null) {
                    // Unlike pause and resume, close is not wrapped in a try, so its exceptions
                    // reach the caller.
                    playback2.close();
                    closed = Unit.INSTANCE;
                } else {
                    closed = null;
                }
                return closed;
            default:
                CoroutineUtils.checkResult(result);
                Object outcome2;
                try {
                    TtsPlaybackNavigator playback3 = this.owner.ttsNavigator;
                    if (playback3 != null) {
                        // Mirrors the pause branch, with resume in place of pause.
                        playback3.player.resume();
                        outcome2 = Unit.INSTANCE;
                    } else {
                        outcome2 = null;
                    }
                } catch (Exception e2) {
                    outcome2 = new Integer(Log.e("TTSNavigator", "Failed to resume TTS playback: " + e2));
                }
                return outcome2;
        }
    }
}
