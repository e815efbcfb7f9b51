package i4;

/** The open helper of a SQLite database. */
public interface b_2 {
}
