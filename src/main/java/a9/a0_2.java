package a9;

import java.util.Map;

/** The bound fields of a reflected class, by name. */
public final class a0_2 {
    public final Map a;

    public a0_2(Map boundFields) {
        this.a = boundFields;
    }
}
