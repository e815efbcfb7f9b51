/*
 * Reads one current value from an EpubNavigator on each call. Variant 0 returns whether scroll
 * mode is on in the stored EPUB preferences. Any other variant returns the holder fragment's
 * current locator, or null.
 */
package app.reader2;

import app.reader.EpubPreferences;
import app.reader.ReaderState;
import app.reader.SettingsStore;
import app.epub.EpubNavigatorHolder;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

public final class StateSupplier implements Function0 {
    public final int variant;
    public final EpubNavigator owner;

    public StateSupplier(EpubNavigator epubNavigator, int variant) {
        this.variant = variant;
        this.owner = epubNavigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EpubPreferences epubPreferences;
        StateFlow locatorFlow;
        switch (this.variant) {
            case 0:
                SettingsStore settingsStore = this.owner.settingsStore;
                // Defaults to false when the settings store, its preferences or the scroll flag is
                // missing. For example, scroll null gives false.
                boolean enabled = false;
                if (settingsStore != null && (epubPreferences = ((ReaderState) settingsStore.state).preferences) != null) {
                    Boolean bool = epubPreferences.scroll;
                    enabled = bool != null ? bool.booleanValue() : false;
                }
                return Boolean.valueOf(enabled);
            default:
                EpubNavigatorHolder epubNavigatorController = this.owner.fragment;
                // Returns null when there is no fragment or no locator flow. Otherwise it returns
                // the flow's latest value, read without suspending.
                if (epubNavigatorController == null || (locatorFlow = epubNavigatorController.locatorFlow()) == null) {
                    return null;
                }
                return (og.Locator) locatorFlow.getValue();
        }
    }
}
