package driver;

/** A connection to a database, as a database driver opens it. */
public interface DatabaseConnection {
}
