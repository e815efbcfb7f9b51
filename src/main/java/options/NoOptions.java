package options;

/** An API that takes no options (Play services' Api.ApiOptions.NoOptions). */
public final class NoOptions {
}
