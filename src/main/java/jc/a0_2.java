package jc;

/** The module declarations are resolved in. */
public interface a0_2 {
}
