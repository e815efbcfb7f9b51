package app.reader2;

/** A flow made from other flows. */
public interface y0_2 extends me.g_2 {
}
