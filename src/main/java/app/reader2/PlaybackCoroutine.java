/*
 * Coroutine bodies that start a service task on a TtsPlayer's own scope when the matching handler
 * is set, and do not suspend themselves. Variant 0 checks handlers.primary and launches a
 * ServiceRunner in mode 2. Any other variant checks handlers.secondary and launches mode 0. invoke
 * builds a new instance for the same playback navigator, runs it once and returns Unit. create
 * builds the same kind of instance without running it.
 */
package app.reader2;

import app.errors.CoroutineUtils;
import kotlin.Unit;
import continuations.CoroutineBase;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import tasks.ServiceRunner;
import tasks.TtsPlaybackNavigator;
import tasks.TtsPlayer;

public final class PlaybackCoroutine extends CoroutineBase implements Function2 {
    public final int variant;
    /**
     * The playback navigator whose player supplies both the handlers and the scope to launch on.
     */
    public final TtsPlaybackNavigator playback;

    public PlaybackCoroutine(TtsPlaybackNavigator navigator, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.playback = navigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object input, Object completion) {
        switch (this.variant) {
            case 0:
                CoroutineScope scope = (CoroutineScope) input;
                Continuation continuation = (Continuation) completion;
                PlaybackCoroutine coroutine = new PlaybackCoroutine(this.playback, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is discarded; the launch inside it is not awaited.
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                CoroutineScope scope2 = (CoroutineScope) input;
                Continuation continuation2 = (Continuation) completion;
                PlaybackCoroutine coroutine2 = new PlaybackCoroutine(this.playback, continuation2, 1);
                Unit unit2 = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // continuations.CoroutineBase
    public final Continuation create(Continuation continuation, Object input) {
        switch (this.variant) {
            case 0:
                return new PlaybackCoroutine(this.playback, continuation, 0);
            default:
                return new PlaybackCoroutine(this.playback, continuation, 1);
        }
    }

    @Override // continuations.CoroutineBase
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                // A failed result is thrown here, before any handler check.
                CoroutineUtils.checkResult(result);
                TtsPlaybackNavigator navigator = this.playback;
                TtsPlayer player = navigator.player;
                // With no primary handler, nothing is launched and Unit is still returned.
                if (player.handlers.primary != null) {
                    // The runner is launched on the player's own scope, so its lifetime follows
                    // that scope rather than this coroutine.
                    CoroutineLauncher.launch(player.scope, null, null, new ServiceRunner(player, null, 2), 3);
                }
                return Unit.INSTANCE;
            default:
                CoroutineUtils.checkResult(result);
                TtsPlaybackNavigator navigator2 = this.playback;
                TtsPlayer player2 = navigator2.player;
                // Same check as variant 0, but against the secondary handler.
                if (player2.handlers.secondary != null) {
                    CoroutineLauncher.launch(player2.scope, null, null, new ServiceRunner(player2, null, 0), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
