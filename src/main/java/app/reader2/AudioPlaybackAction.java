/*
 * Runs one playback command against the player held by an AudioSession, chosen by label: 0 pauses,
 * 1 closes the player, 2 plays, and any other value pushes the session's playbackSettings volume
 * and speed to the engine as a new qf.AudioPreferences. invoke clones the lambda for the incoming
 * continuation through j, which keeps both navigator and label, then runs m on the clone with
 * Unit. Every branch returns Unit when a player exists and null when player is null, so a session
 * without a player turns each command into a no-op.
 */
package app.reader2;

import app.media2.PlaybackSettings;

import kotlin.jvm.functions.Function2;

public final class AudioPlaybackAction extends ib.SuspendLambdaBase implements Function2 {
    public final AudioSession navigator;
    /**
     * Command selector read by invoke, j and m; only 0, 1 and 2 are matched, so 3 and every other
     * value mean the preferences update.
     */
    public final int label;

    public AudioPlaybackAction(AudioSession audioSession, kotlin.coroutines.Continuation continuation, int mode) {
        super(2, continuation);
        this.label = mode;
        this.navigator = audioSession;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // All four branches do the same thing, and the scope passed on to j is ignored there.
        int mode = this.label;
        switch (mode) {
            case 0:
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o;
                kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) o2;
                return ((AudioPlaybackAction) j(cont, scope)).m(kotlin.Unit.INSTANCE);
            case 1:
                scope = (kotlinx.coroutines.CoroutineScope) o;
                cont = (kotlin.coroutines.Continuation) o2;
                return ((AudioPlaybackAction) j(cont, scope)).m(kotlin.Unit.INSTANCE);
            case 2:
                scope = (kotlinx.coroutines.CoroutineScope) o;
                cont = (kotlin.coroutines.Continuation) o2;
                return ((AudioPlaybackAction) j(cont, scope)).m(kotlin.Unit.INSTANCE);
            default:
                scope = (kotlinx.coroutines.CoroutineScope) o;
                cont = (kotlin.coroutines.Continuation) o2;
                return ((AudioPlaybackAction) j(cont, scope)).m(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object obj) {
        // Mode 3 is used for the default branch, so a label such as 7 is copied as 3, which m
        // treats the same way.
        int mode = this.label;
        switch (mode) {
            case 0:
                return new AudioPlaybackAction(this.navigator, continuation, 0);
            case 1:
                return new AudioPlaybackAction(this.navigator, continuation, 1);
            case 2:
                return new AudioPlaybackAction(this.navigator, continuation, 2);
            default:
                return new AudioPlaybackAction(this.navigator, continuation, 3);
        }
    }

    @Override
    public final Object m(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int mode = this.label;
        AudioSession nav = this.navigator;
        switch (mode) {
            case 0:
                // A failed result is rethrown here before the player is touched.
                kotlin.ResultKt.throwOnFailure(obj);
                tf.AudioNavigator controller = nav.player;
                if (controller != null) {
                    controller.engine.controls.pause();
                    unit = kotlin.Unit.INSTANCE;
                } else {
                    unit = null;
                }
                return unit;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                controller = nav.player;
                if (controller != null) {
                    controller.close();
                    unit = kotlin.Unit.INSTANCE;
                } else {
                    unit = null;
                }
                return unit;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                controller = nav.player;
                if (controller != null) {
                    controller.engine.controls.play();
                    unit = kotlin.Unit.INSTANCE;
                } else {
                    unit = null;
                }
                return unit;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                controller = nav.player;
                if (controller != null) {
                    // Volume and speed are read when m runs, so the settings on the session at
                    // that moment are sent, not those present when the lambda was built.
                    PlaybackSettings section = nav.playbackSettings;
                    qf.AudioPreferences event = new qf.AudioPreferences(section.volume, section.speed);
                    controller.engine.submitPreferences(event);
                    unit = kotlin.Unit.INSTANCE;
                } else {
                    unit = null;
                }
                return unit;
        }
    }
}
