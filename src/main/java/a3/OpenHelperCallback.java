package a3;

/** What a SQLite open helper calls back while it opens its database. */
public abstract class OpenHelperCallback {
}
