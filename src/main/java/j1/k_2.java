package j1;

/** A stream over the data that a loader reads. */
public abstract class k_2 extends java.io.InputStream {
}
