package bd;

import java.util.List;

/** Resolves the names of compiled metadata by their index in its string table. */
public final class g_2 {
    public final List<String> strings;

    public g_2(List<String> strings) {
        this.strings = strings;
    }

    public String getString(int index) {
        return strings.get(index);
    }
}
