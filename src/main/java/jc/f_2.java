package jc;

/** A declaration a type is checked against. */
public interface f_2 {
}
