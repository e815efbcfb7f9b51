package t3;

/** Identifies the remote user of a media session. */
public final class p0_2 {
}
