package names;

/** A fully qualified name. */
public final class ControlPanelInfoType {
    public final String name;

    public ControlPanelInfoType(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ControlPanelInfoType && ((ControlPanelInfoType) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
