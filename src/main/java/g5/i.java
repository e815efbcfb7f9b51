package g5;

import java.util.List;

/** Tracks the constraints of work through its controllers (a). */
public class i {
    public final List a;

    public i(List controllers) {
        this.a = controllers;
    }
}
