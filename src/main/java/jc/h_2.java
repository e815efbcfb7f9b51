package jc;

/** The parts that resolve declarations read from Java classes. */
public final class h_2 {
}
