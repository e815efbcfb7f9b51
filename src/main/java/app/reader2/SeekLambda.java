/*
 * Suspend lambda that moves the AudioSession player's position with seekBy, using a long derived
 * from seekPosition, and returns null without acting when there is no player.
 */
package app.reader2;

import kotlin.jvm.functions.Function2;

public final class SeekLambda extends ib.SuspendLambdaBase implements Function2 {
    public final AudioSession navigator;
    public final double seekPosition;

    /**
     * The tapX argument is stored as seekPosition and copied into each clone made by j.
     */
    public SeekLambda(AudioSession audioSession, double tapX, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.navigator = audioSession;
        this.seekPosition = tapX;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        kotlinx.coroutines.CoroutineScope cs = (kotlinx.coroutines.CoroutineScope) o;
        return ((SeekLambda) this.j((kotlin.coroutines.Continuation) o2, cs)).m(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object obj) {
        return new SeekLambda(this.navigator, this.seekPosition, continuation);
    }

    @Override
    public final Object m(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        tf.AudioNavigator c = this.navigator.player;
        if (c == null) {
            return null;
        }
        // seekPosition is turned into a long by he.f_2.n before it is passed to seekBy.
        long durationMs = he.f_2.n(this.seekPosition);
        c.engine.controls.seekBy(durationMs);
        return kotlin.Unit.INSTANCE;
    }
}
