package db.migration;

import app.errors.NotImplementedError;

import driver.DatabaseConnection;
import driveradapter.SupportConnection;

import java.util.Objects;

import supportdb.SupportDatabase;

/**
 * A migration from one schema version to another.
 */
public abstract class MigrationBase {
    /** The version the migration starts from. */
    public final int startVersion;
    /** The version the migration goes to. */
    public final int endVersion;

    /**
     * Creates a new {@link MigrationBase} with its start and end versions.
     */
    public MigrationBase(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /**
     * Should run the necessary migrations on the given database connection.
     * <p>
     * By default, a {@link SupportConnection} is forwarded to {@link MigrationBase#migrateDatabase(SupportDatabase)};
     * any other connection makes this function throw.
     *
     * @param connection The database connection to migrate.
     */
    public void migrateConnection(DatabaseConnection connection) {
        // Null is rejected before the type test, so a null connection fails here instead of
        // reaching the NotImplementedError branch.
        Objects.requireNonNull(connection);

        // Only a SupportConnection has a default path; a subclass that migrates through any other
        // connection type must override this method.
        if (connection instanceof SupportConnection) {
            // The wrapped support database is migrated instead.
            migrateDatabase(((SupportConnection) connection).database);
        } else {
            throw new NotImplementedError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) " +
                            "function.");
        }
    }

    /**
     * Should run the necessary migrations on the given database. This function, by default, throws.
     *
     * @param database The database to migrate.
     */
    public void migrateDatabase(SupportDatabase database) {
        // The null check runs first, so a null database fails there rather than with the
        // NotImplementedError below.
        Objects.requireNonNull(database);

        throw new NotImplementedError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the " +
                        "migrate(SupportSQLiteDatabase) function.");
    }
}
