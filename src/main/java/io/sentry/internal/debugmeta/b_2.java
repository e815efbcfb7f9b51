package io.sentry.internal.debugmeta;

import app.common.SourceRequest;
import app.fetch.errors.AssetRetriever;
import app.fetch.errors.ResolverStep;
import app.format.FormatHint;
import app.format.FormatSpec;
import app.locale.Language;
import app.source.SourceFactory;
import app.sources.ContentSource;
import kotlin.coroutines.Continuation;
import resource.FetchedResource;
import app.publication.PublicationSource;
import app.reader.EpubPreferences;
import app.reader.EpubSettings;
import app.reader.SettingsDefaults;
import app.text.Languages;
import org.readium.r2.navigator.preferences.ColumnCount;
import org.readium.r2.navigator.preferences.ReadingProgression;
import org.readium.r2.navigator.preferences.Spread;
import org.readium.r2.navigator.preferences.Theme;

/**
 * Resolves EPUB settings from the reader's preferences, the publication's metadata (r) and the
 * reader's defaults (s): a preference wins over a default, and a default over the fixed fallback.
 * Built with a resource factory (r) and an archive opener (s), it retrieves resources for reading.
 */
public final class b_2 {
    public final Object r;
    public final Object s;

    public b_2(PublicationSource metadata, SettingsDefaults defaults) {
        this.r = metadata;
        this.s = defaults;
    }

    /** The events that happened together: r their kinds, s the time of each by its kind. */
    public b_2(app.messaging.EventFlags events, android.util.SparseArray eventTimes) {
        this.r = events;
        this.s = eventTimes;
    }

    /** The PDF navigator factory: r is the publication, s the engine that draws its pages. */
    public b_2(org.readium.r2.shared.publication.Publication publication, q1.ReaderRenderer renderer) {
        this.r = publication;
        this.s = renderer;
    }

    /**
     * The PDF navigator of the publication, at locator's page (the first without one), shown with
     * frame's settings.
     */
    public app.viewer.PageViewer createNavigator(og.Locator locator, app.pdf2.FrameSettings frame) {
        org.readium.r2.shared.publication.Publication publication = (org.readium.r2.shared.publication.Publication) this.r;
        Integer position = locator != null ? locator.u.position : null;
        int page = position != null ? Math.max(position - 1, 0) : 0;
        yg.Url href = publication.getReadingOrder().get(0).href.url;
        app.pdf2.FrameSettings settings = frame != null ? frame : new app.pdf2.FrameSettings(null, null, 15);
        return new app.viewer.PageViewer(publication, locator,
                ((q1.ReaderRenderer) this.s).createDocumentFragment(publication, href, page, settings.toViewSettings(), locator));
    }

    /** A retriever of resources: r opens URLs, s opens archives. */
    public b_2(SourceFactory factory, ResolverStep opener) {
        this.r = factory;
        this.s = opener;
    }

    /** The resource at request with its format (see AssetRetriever.retrieve). */
    public final Object v1(SourceRequest request, FormatHint hint, Continuation continuation) {
        return AssetRetriever.INSTANCE.retrieve((SourceFactory) this.r, (ResolverStep) this.s, request, hint, continuation);
    }

    /** The format of an opened resource, and its container (see AssetRetriever.sniff). */
    public final Object w1(ContentSource resource, FormatHint hint, ContentSource header, FormatSpec known, boolean openArchives,
            Continuation continuation) {
        return AssetRetriever.INSTANCE.sniff((ResolverStep) this.s, resource, hint, header, known, openArchives, continuation);
    }

    /** Closes a retrieved resource and its container. */
    public final Object A1(FetchedResource asset, Object reason, Continuation continuation) {
        return AssetRetriever.INSTANCE.close(asset, continuation);
    }

    public final EpubSettings u1(EpubPreferences preferences) {
        PublicationSource metadata = (PublicationSource) this.r;
        SettingsDefaults defaults = (SettingsDefaults) this.s;
        Language language = metadata.getLanguage();
        // The direction: the metadata's, else the one the language is written in, else the
        // default's, else left to right.
        ReadingProgression readingProgression = metadata.getReadingProgression();
        if (readingProgression == null) {
            if (language != null && isRightToLeft(language)) {
                readingProgression = ReadingProgression.RTL;
            } else {
                readingProgression = defaults.readingProgression != null ? defaults.readingProgression : ReadingProgression.LTR;
            }
        }
        // Chinese, Japanese and Korean that run right to left are set in vertical lines.
        boolean verticalText = language != null && Languages.isCjk(language) && readingProgression == ReadingProgression.RTL;
        return new EpubSettings(
                preferences.backgroundColor,
                ColumnCount.AUTO,
                preferences.fontFamily != null ? preferences.fontFamily.name : null,
                first(preferences.fontSize, defaults.fontSize, 1.0),
                preferences.fontWeight,
                null,
                null,
                language,
                preferences.letterSpacing,
                null,
                preferences.lineHeight != null ? preferences.lineHeight : defaults.lineHeight,
                first(preferences.pageMargins, defaults.pageMargins, 1.0),
                null,
                preferences.paragraphSpacing,
                first(null, defaults.publisherStyles, true),
                readingProgression,
                first(preferences.scroll, defaults.scroll, false),
                Spread.NEVER,
                null,
                preferences.textColor,
                false,
                preferences.theme != null ? preferences.theme : Theme.LIGHT,
                null,
                verticalText,
                preferences.wordSpacing);
    }

    private static <T> T first(T preference, T fallback, T fixed) {
        return preference != null ? preference : fallback != null ? fallback : fixed;
    }

    private static boolean isRightToLeft(Language language) {
        String primary = language.tag.split("[-_]", 2)[0].toLowerCase(java.util.Locale.ROOT);
        return primary.equals("ar") || primary.equals("fa") || primary.equals("he");
    }
}
