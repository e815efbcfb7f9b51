/*
 * Gathers what a reader needs to serve content. It keeps the application, publication, cleartext
 * flag and listener, turns the given patterns into glob PatternMatchers, and builds an AssetLoader
 * that routes the /assets/ path to an AssetHandler for the application. Two fixed absolute base
 * URLs, one for publication resources and one for assets, are built once when the class loads.
 */
package app.reader;

import android.app.Application;
import android.net.Uri;
import android.os.PatternMatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import assets.AssetHandler;
import assets.AssetLoader;
import assets.PathRoute;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import og.Publication;
import yg.AbsoluteUrl;

public final class ResourceSetup {
    public final Application application;
    public final Publication publication;
    public final boolean allowCleartext;
    public final NoOpHandler listener;
    public final ArrayList cleartextPatterns;
    public final AssetLoader resourceHandler;

    public static final AbsoluteUrl publicationBaseHref;
    public static final AbsoluteUrl assetsBaseHref;

	public ResourceSetup(Application application, Publication publication, List patterns, boolean allowCleartext, NoOpHandler listener) {
        // Only publication and patterns are null-checked; application and listener are stored as
        // given, and application also goes to the AssetHandler unchecked.
        publication.getClass();
        patterns.getClass();
        this.application = application;
        this.publication = publication;
        this.allowCleartext = allowCleartext;
        this.listener = listener;

        // Presized to the pattern count, since collectionSizeOrDefault falls back to 10 only for
        // inputs that are not collections.
        ArrayList matchers = new ArrayList(CollectionsKt.collectionSizeOrDefault(patterns, 10));
        Iterator iterator = patterns.iterator();
        while (iterator.hasNext()) {
            Object pattern = iterator.next();
            // Each entry must be a String or the cast throws. Type 2 is
            // PatternMatcher.PATTERN_SIMPLE_GLOB, so . and * act as Android's simple glob
            // wildcards.
            matchers.add(new PatternMatcher((String) pattern, 2));
        }

        this.cleartextPatterns = matchers;
        ArrayList handlers = new ArrayList();
        AssetHandler assetHandler = new AssetHandler(this.application);
        // The /assets/ prefix is the only route added to the loader.
        handlers.add(new Pair("/assets/", assetHandler));
        // Each (path, handler) pair becomes a route of the loader.
        ArrayList routes = new ArrayList();
        for (Pair pair : (ArrayList<Pair>) handlers) {
            String path = (String) pair.getFirst();
            AssetHandler handler = (AssetHandler) pair.getSecond();
            routes.add(new PathRoute(path, handler));
        }
        this.resourceHandler = new AssetLoader(routes);
	}

    static {
        // Stays null if the URL check fails or the parsed Uri is not both absolute and
        // hierarchical; the IllegalArgumentException thrown below is caught in the same try.
        AbsoluteUrl publicationEndpoint = null;
        boolean valid = android.support.v4.media.session.SharedHelpers.isValidUrl("https://readium/publication/");
        if (valid) {
            Uri uri = Uri.parse("https://readium/publication/");
            uri.getClass();
            try {
                if (!uri.isAbsolute()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                if (!uri.isHierarchical()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                publicationEndpoint = new AbsoluteUrl(uri.toString());
            } catch (Exception e) {
                publicationEndpoint = null;
            }
        }

        // A null endpoint throws NullPointerException here, which fails class initialization, so
        // any later use of ResourceSetup fails with NoClassDefFoundError.
        publicationEndpoint.getClass();
        publicationBaseHref = publicationEndpoint;

        // Same steps and the same failure rule as above, for the assets base URL.
        AbsoluteUrl assets = null;
        valid = android.support.v4.media.session.SharedHelpers.isValidUrl("https://readium/assets/");
        if (valid) {
            Uri uri = Uri.parse("https://readium/assets/");
            uri.getClass();
            try {
                if (!uri.isAbsolute()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                if (!uri.isHierarchical()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                assets = new AbsoluteUrl(uri.toString());
            } catch (Exception e) {
                assets = null;
            }
        }

        assets.getClass();
        assetsBaseHref = assets;
    }

}
