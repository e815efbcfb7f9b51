package app.holder;

/** Who a remote caller is (CallerInfo under another name). */
public final class p0_2 extends CallerInfo {
    public p0_2(String packageName, int pid, int uid) {
        super(packageName, pid, uid);
    }
}
