/*
 * Holds a caller's identity as a value whose equality and hash both cover package name, pid and
 * uid, so matching callers collide in hash sets.
 */
package app.holder;

/** Who a browser is (the platform's RemoteUserInfo): its package, process id and user id. */
public class CallerInfo {
    public final String packageName;
    public final int pid;
    public final int uid;

    public CallerInfo(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test lets a RemoteCallerInfo equal a CallerInfo with the same three
        // fields.
        if (!(other instanceof CallerInfo)) {
            return false;
        }
        CallerInfo that = (CallerInfo) other;
        return pid == that.pid && uid == that.uid && java.util.Objects.equals(packageName, that.packageName);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(packageName, pid, uid);
    }
}
