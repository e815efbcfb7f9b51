package names;

/** The id of a class: its package and its relative name. */
public final class ClassInfo {
    public final ControlPanelInfoType packageName;
    public final ControlPanelInfoType relativeName;

    public ClassInfo(ControlPanelInfoType packageName, ControlPanelInfoType relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }

    @Override
    public String toString() {
        return packageName + "/" + relativeName;
    }
}
