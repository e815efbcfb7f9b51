package i4;

/** Makes the open helper of a SQLite database from its configuration. */
public interface a_2 {
    b_2 a(h1.r0_2 config);
}
