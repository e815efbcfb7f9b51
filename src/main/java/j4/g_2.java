package j4;

import android.content.Context;

/**
 * The open helper of the framework's SQLite: database name s in context r, opened with callback t;
 * u puts a named database under the no-backup files directory, v lets a corrupt one be deleted.
 */
public final class g_2 implements i4.b_2 {
    public final Context r;
    public final String s;
    public final a3.OpenHelperCallback t;
    public final boolean u;
    public final boolean v;
    /** Whether the helper it makes opens its database with write-ahead logging. */
    public boolean x;

    public g_2(Context context, String name, a3.OpenHelperCallback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.r = context;
        this.s = name;
        this.t = callback;
        this.u = useNoBackupDirectory;
        this.v = allowDataLossOnRecovery;
    }
}
