package x8;

/** The JSON reader's configuration, handed to adapter factories. */
public final class d_2 {
}
