/*
 * Does two jobs, chosen by the constructor. The first constructor turns EpubPreferences into a
 * ReaderState through a settings mapper and wires preference editors into the named fields, each
 * given this store so it can reach its state. The second binds the store to a layout Node and
 * reuses the same Object-typed fields for a registrar, an event queue, bindings and an observer.
 * What each field holds therefore depends on which constructor built the store.
 */
package app.reader;

import app.archive.ListCodec;
import app.binding.PrimaryBinding;
import app.binding.QuaternaryBinding;
import app.binding.Registrar;
import app.binding.RegistrationCallback;
import app.binding.SecondaryBinding;
import app.binding.StoreObserver;
import app.binding.TertiaryBinding;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import qg.EpubLayout;
import app.events.LayoutConfig;
import app.events.LayoutMode;
import app.layout.Node;
import app.layout.NodeConfig;
import app.locale.Language;
import app.messaging.EventQueue;
import app.options.PreferenceProperty;
import app.publication.PublicationSource;
import app.ranges.ValueRange;
import org.readium.r2.navigator.preferences.ColumnCount;
import org.readium.r2.navigator.preferences.ReadingProgression;
import org.readium.r2.navigator.preferences.Spread;
import org.readium.r2.navigator.preferences.ImageFilter;
import app.settings.SettingEditor;
import org.readium.r2.navigator.preferences.TextAlign;
import org.readium.r2.navigator.preferences.Theme;
import app.text.Languages;

public final class SettingsStore {
    public Object state;
    public final Object themeOption;
    public final Object context;
    public final Object wordSpacingStepper;
    public final Object lineHeightStepper;
    public final Object fontSizeStepper;
    public final Object paragraphSpacingStepper;
    public final Object fontFamilyChooser;
    public final Object settingsMapper;
    public final Object letterSpacingStepper;

    public SettingsStore(EpubPreferences initialPreferences, PublicationSource publicationSource, EpubLayout context, SettingsDefaults mapper) {
        this.context = context;
        // The mapper must be assigned before createState runs on the next line, because
        // createState calls it.
        this.settingsMapper = new io.sentry.internal.debugmeta.b_2(publicationSource, mapper);
        this.state = this.createState(initialPreferences);
        // Every accessor and updater is given this store plus an index; FontFamilySupplier shows
        // the pattern of reading the store's state on each call.
        this.fontSizeStepper = new PreferenceProperty(new SettingAccessor(this, 0), new SettingAccessor(this, 17), new SettingAccessor(this, 18), new SettingUpdater(this, 0));
        CollectionsKt.listOf(new ColumnCount[]{ColumnCount.AUTO, ColumnCount.ONE, ColumnCount.TWO});
        this.fontFamilyChooser = new PreferenceProperty(new FontFamilySupplier(this, 0), new FontFamilySupplier(this, 1), new SettingAccessor(this, 11), new PreferenceWriter(0, this));
        // Line height is bounded to 0.1 through 5.0, and word spacing, below, to 0.0 through 2.5.
        ValueRange lineHeightRange = new ValueRange(0.1, 5.0);
        ListCodec lineHeightParser = new ListCodec();
        StepMode lineHeightType = new StepMode(1);
        this.lineHeightStepper = new SettingEditor(new SettingAccessor(this, 12), new SettingAccessor(this, 8), new SettingAccessor(this, 13), new SettingUpdater(this, 4), lineHeightType, lineHeightRange, lineHeightParser);
        this.wordSpacingStepper = new SettingEditor(new SettingAccessor(this, 14), new SettingAccessor(this, 15), new SettingAccessor(this, 16), new SettingUpdater(this, 5), new StepMode(1), new ValueRange(0.0, 2.5), new ListCodec());
        CollectionsKt.listOf(new ImageFilter[]{ImageFilter.DARKEN, ImageFilter.INVERT});
        CollectionsKt.listOf(new ReadingProgression[]{ReadingProgression.LTR, ReadingProgression.RTL});
        this.letterSpacingStepper = new PreferenceProperty(new SettingAccessor(this, 1), new SettingAccessor(this, 2), new SettingAccessor(this, 3), new SettingUpdater(this, 1));
        CollectionsKt.listOf(new Spread[]{Spread.NEVER, Spread.ALWAYS});
        CollectionsKt.listOf(new TextAlign[]{TextAlign.START, TextAlign.LEFT, TextAlign.RIGHT, TextAlign.JUSTIFY});
        this.paragraphSpacingStepper = new PreferenceProperty(new SettingAccessor(this, 4), new SettingAccessor(this, 5), new SettingAccessor(this, 6), new SettingUpdater(this, 2));
        this.themeOption = new SettingEditor(
                new SettingAccessor(this, 7),
                new SettingAccessor(this, 9),
                new SettingAccessor(this, 10),
                new SettingUpdater(this, 3),
                CollectionsKt.listOf(new Theme[]{Theme.LIGHT, Theme.DARK, Theme.SEPIA})
        );
        ArraysKt.toList(new double[]{1.0, 1.067, 1.125, 1.2, 1.25, 1.333, 1.414, 1.5, 1.618});
    }

    /**
     * Gets settings from the mapper, then picks the layout mode by precedence: vertical text gives
     * CjkVertical, otherwise a CJK language gives CjkHorizontal, otherwise RTL progression gives
     * Rtl, and otherwise Default.
     */
    public final ReaderState createState(EpubPreferences newPref) {
        LayoutConfig layConfig;
        EpubSettings settings = ((io.sentry.internal.debugmeta.b_2)this.settingsMapper).u1(newPref);
        ReadingProgression readingProgression = settings.readingProgression;
        Language language = settings.language;
        // For example, horizontal text in a CJK language with RTL progression yields
        // CjkHorizontal, because the language test comes before the progression test; a null
        // language skips the CJK test.
        layConfig = new LayoutConfig(language,
                settings.verticalText
                        ? LayoutMode.CjkVertical
                        : (language != null && Languages.isCjk(language)
                        ? LayoutMode.CjkHorizontal
                        : (readingProgression == ReadingProgression.RTL ? LayoutMode.Rtl : LayoutMode.Default)),
                readingProgression);
        return new ReaderState(newPref, settings, layConfig);
    }

    // Binds the store to a layout node and registers it as an observer of that node.
    public SettingsStore(Node node, NodeConfig config, Registrar registrar, int first, int second, int third, int fourth) {
        this.context = node;
        // Here state holds a NodeConfig rather than a ReaderState, so helpers that cast state to
        // ReaderState, such as FontFamilySupplier, work only with stores built by the other
        // constructor.
        this.state = config;
        this.fontSizeStepper = registrar;
        this.fontFamilyChooser = new EventQueue();
        // The value returned by registering under node.token is kept in letterSpacingStepper.
        this.letterSpacingStepper = registrar.register(node.token, new RegistrationCallback(1, this));
        this.paragraphSpacingStepper = new PrimaryBinding(this, first);
        this.lineHeightStepper = new SecondaryBinding(this, second);
        this.wordSpacingStepper = new TertiaryBinding(this, third);
        this.themeOption = new QuaternaryBinding(this, fourth);
        this.settingsMapper = new StoreObserver(this);
        // The observer is attached only after every field has been assigned.
        node.observers.add(this.settingsMapper);
    }
}
