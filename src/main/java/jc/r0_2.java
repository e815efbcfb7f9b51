package jc;

/** A value parameter of a declaration: its name and type. */
public interface r0_2 {
    ed.Name getName();

    ud.w_2 getType();
}
