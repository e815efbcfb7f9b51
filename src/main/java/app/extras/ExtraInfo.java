package app.extras;

/** Extra information an analytics event carries: its name and value. */
public final class ExtraInfo {
    public final String name;
    public final Object value;

    public ExtraInfo(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
