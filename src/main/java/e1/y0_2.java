package e1;

/** Loaded data that could not be parsed. */
public class y0_2 extends java.io.IOException {
}
