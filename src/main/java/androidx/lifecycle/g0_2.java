package androidx.lifecycle;

/** A value holder that others read; e sets its value. */
public class g0_2 {
    public volatile Object value;

    public void e(Object value) {
        this.value = value;
    }
}
