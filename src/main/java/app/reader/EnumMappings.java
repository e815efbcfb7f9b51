/*
 * Fills int tables in a static initializer. Each table is indexed by an enum ordinal and holds a
 * 1-based case number, and any ordinal that is not assigned stays 0.
 */
package app.reader;

import org.readium.r2.navigator.preferences.ColumnCount;
import org.readium.r2.navigator.preferences.TextAlign;
import org.readium.r2.navigator.preferences.Theme;

// Ordinal lookup tables for switches over the settings enums; only the text-align table is published.
public abstract class EnumMappings {
    /**
     * Maps TextAlign ordinals 1, 4, 5, 2, 0 and 3 to case numbers 1 through 6; for example,
     * ordinal 4 gives 2, and any other ordinal reads 0.
     */
    public static final int[] TEXT_ALIGN_MAPPING;

    static {
        int[] columnCounts = new int[ColumnCount.values().length];
        // Each assignment has its own try block, so a NoSuchFieldError raised while resolving one
        // enum constant leaves only that slot at 0 while the others are still filled.
        try {
            columnCounts[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ColumnCount.Companion companion = ColumnCount.Companion;
            columnCounts[2] = 2;
        } catch (NoSuchFieldError e) {}
        int[] themes = new int[Theme.values().length];
        try {
            themes[Theme.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themes[Theme.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            themes[Theme.SEPIA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sizing each table with values().length gives every ordinal of the enum a slot.
        int[] textAligns = new int[TextAlign.values().length];
        try {
            textAligns[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TextAlign.Companion companion = TextAlign.Companion;
            textAligns[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TextAlign.Companion companion = TextAlign.Companion;
            textAligns[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            TextAlign.Companion companion = TextAlign.Companion;
            textAligns[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            TextAlign.Companion companion = TextAlign.Companion;
            textAligns[0] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            TextAlign.Companion companion = TextAlign.Companion;
            textAligns[3] = 6;
        } catch (NoSuchFieldError e) {}
        TEXT_ALIGN_MAPPING = textAligns;
    }
}
