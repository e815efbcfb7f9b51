package app.holder;

/** Who a remote caller is (CallerInfo under another name). */
public final class RemoteCallerInfo extends CallerInfo {
    public RemoteCallerInfo(String packageName, int pid, int uid) {
        super(packageName, pid, uid);
    }
}
