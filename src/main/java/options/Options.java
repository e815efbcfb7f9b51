package options;

/** API options (Play services' Api.ApiOptions); NONE, no options. */
public final class Options {
    public static final NoOptions NONE = new NoOptions();

    private Options() {
    }
}
