package s3;

/** The future of a controller's connection callback, completed (k) once the callback is known. */
public final class v_2<V> extends x7.q_2<V> implements x7.b0<V> {
}
