package j4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The framework's SQLite open helper that j4.g_2 makes: it opens database name (a path, or a name
 * in the context's databases) and keeps the open database in its holder r, where the helper's
 * users find it.
 */
public final class f_2 extends SQLiteOpenHelper {
    public final a6.a_2 r;

    public f_2(Context context, String name, a6.a_2 dbRef, a3.OpenHelperCallback callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, 1);
        this.r = dbRef;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        this.r.r = db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.r.r = db;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.r.r = db;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        this.r.r = db;
    }
}
