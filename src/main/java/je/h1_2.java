package je;

import kotlin.jvm.functions.Function1;

/** Maps a TTS engine's error to the exception a player reports (a1_2). */
public interface h1_2 extends Function1<Object, Object> {
}
