package driveradapter;

import driver.DatabaseConnection;
import supportdb.SupportDatabase;

/** A driver connection over a platform SQLite database. */
public final class SupportConnection implements DatabaseConnection {
    public final SupportDatabase database;

    public SupportConnection(SupportDatabase database) {
        this.database = database;
    }
}
