package androidx.lifecycle;

/** A value holder that others read; setValue sets its value. */
public class LiveValue {
    public volatile Object value;

    public void setValue(Object value) {
        this.value = value;
    }
}
