/*
 * A distinct kind of IllegalStateException that adds no fields or behavior.
 */
package app.messaging;

public final class PlaybackStateException extends IllegalStateException {
}
