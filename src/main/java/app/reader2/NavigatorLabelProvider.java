/*
 * Supplies one of three display strings for the publication behind ContentEntryProvider, chosen by
 * label: 0 gives the title, 1 the author names, and any other value an og.Translation of the word
 * for chapter in the best-matching language. Each call reads the provider's current metadata, so
 * results follow the loaded publication and nothing is cached.
 */
package app.reader2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.locale.Language;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class NavigatorLabelProvider implements Function0 {
    public final ContentEntryProvider owner;
    /**
     * Only 0 and 1 are matched; every other value selects the chapter word.
     */
    public final int label;

    public NavigatorLabelProvider(ContentEntryProvider owner, int label) {
        this.label = label;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.label;
        switch (i) {
            case 0:
                og.LocalizedString title = this.owner.context.r.metadata.localizedTitle;
                String tStr = title != null ? title.b() : null;
                // A missing title, or a null string from it, becomes the empty string so callers
                // never receive null for label 0.
                if (tStr == null) {
                    tStr = "";
                }
                return tStr;

            case 1:
                // Names that come back empty are dropped below so no stray separators appear: A,
                // an empty name and B join to "A, B".
                Iterable authors = this.owner.context.r.metadata.authors;
                ArrayList joined = new ArrayList(CollectionsKt.collectionSizeOrDefault(authors, 10));
                for (og.Contributor author : (Iterable<og.Contributor>) authors) {
                    String str = author.r.b();
                    joined.add(str);
                }
                ArrayList filtered = new ArrayList();
                Iterator iter = ((Iterable) joined).iterator();
                while (iter.hasNext()) {
                    String val = (String) iter.next();
                    int len = val.length();
                    if (len != 0) {
                        filtered.add(val);
                    }
                }
                // With no authors or only empty names the result is the empty string.
                return String.join(", ", filtered);

            default:
                String[] defaultPublications = new String[]{"Chapter", "Kapitel", "Kapitel", "Kapittel", "Kafli"};
                // Keys are two-letter language codes; Swedish and Danish share the same word.
                Map pairs = MapsKt.mapOf(
                        new Pair("en", defaultPublications[0]),
                        new Pair("da", defaultPublications[1]),
                        new Pair("sv", defaultPublications[2]),
                        new Pair("no", defaultPublications[3]),
                        new Pair("is", defaultPublications[4]));

                // Each word is wrapped in og.Translation and insertion order is kept, so en stays the
                // first key.
                Map merged = new LinkedHashMap(MapsKt.mapCapacity(pairs.size()));
                for (Map.Entry entry : (Set<Map.Entry>) pairs.entrySet()) {
                    Object key = entry.getKey();
                    String value = (String) entry.getValue();
                    merged.put(key, new og.Translation(value));
                }

                // Publication language first, then the device locale, then generic fallbacks.
                Language lang = this.owner.context.r.metadata.getLanguage();
                // A publication with no language yields a null code, which finds no entry and
                // falls through.
                String langCode = lang != null ? lang.tag : null;
                og.Translation match = (og.Translation) merged.get(langCode);
                if (match == null) {
                    // toLanguageTag may include a region, such as en-US, which equals no key here,
                    // so such devices move on to the next fallback.
                    String tag = Locale.getDefault().toLanguageTag();
                    match = (og.Translation) merged.get(tag);
                    if (match == null) {
                        match = (og.Translation) merged.get((Object) null);
                        if (match == null) {
                            match = (og.Translation) merged.get("und");
                            if (match == null) {
                                // Because en is always put into merged, this lookup ends the chain
                                // whenever the earlier ones miss: a German publication on an en-US
                                // device gets the Translation of Chapter.
                                match = (og.Translation) merged.get("en");
                                if (match == null) {
                                    Set keys = merged.keySet();
                                    String firstKey = (String) CollectionsKt.firstOrNull(keys);
                                    og.Translation uVal = null;
                                    if (firstKey != null) {
                                        uVal = (og.Translation) merged.get(firstKey);
                                    }
                                    return uVal;
                                }
                            }
                        }
                    }
                }
                return match;
        }
    }
}
