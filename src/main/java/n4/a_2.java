package n4;

/** Reads the CSS selector that a locator's other locations may hold. */
public final class a_2 {
    private a_2() {
    }

    public static String B(og.Locations locations) {
        Object selector = locations.otherLocations.get("cssSelector");
        return selector instanceof String ? (String) selector : null;
    }

    /** The number of rows that the connection's last statement changed. */
    public static int D(androidx.sqlite.SQLiteConnection connection) {
        androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
