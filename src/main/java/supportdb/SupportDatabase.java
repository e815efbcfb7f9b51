package supportdb;

/** A database opened through the platform's SQLite, as migrations receive it. */
public interface SupportDatabase {
}
