package jd;

import java.util.List;

/** An array argument, with the type of the parameter it is for. */
public final class x_2 extends g_2 {
    public final ud.w_2 type;

    public x_2(List values, ud.w_2 type) {
        super(values);
        this.type = type;
    }
}
