package h4;

/** A prepared SQLite statement read row by row: step to the next row, then read its columns. */
public interface ValueReader {
    boolean step();

    long getLong(int column);
}
