package app.holder;

import java.util.Objects;

/** Who a remote caller is: its package, process id and user id. */
public final class p0_2 {
    public final String packageName;
    public final int pid;
    public final int uid;

    public p0_2(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof p0_2)) {
            return false;
        }
        p0_2 that = (p0_2) other;
        return pid == that.pid && uid == that.uid && Objects.equals(packageName, that.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, pid, uid);
    }
}
