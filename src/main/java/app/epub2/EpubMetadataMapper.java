/*
 * Implements one Function1 whose kind field picks among unrelated conversions done by invoke:
 * exposing a package's items, building a ParserBuilder tagged with the package's first language,
 * reading Mode sets and clock or unit-suffixed numbers from meta entries, turning package links
 * into Link objects with a contains property, collecting integers from a ValueReader, and
 * resolving an Adapter for a TypeRef. invoke casts its argument to the type its branch expects, so
 * a mismatched argument throws ClassCastException. Apart from kind the object keeps no state, so
 * repeated calls are independent.
 */
package app.epub2;

import app.errors.NotImplementedError;

import db.CollectionSizes;
import db.EmptyMap;
import db.ListUtils;

import eb.IntList;

import g7.ClassMappings;

import ge.NumberParser;
import ge.TextUtils;

import h4.ValueReader;

import org.readium.r2.shared.publication.Href;

import k5.MapperArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import n4.NumberFormatter;

import og.ContentBundle;
import org.readium.r2.shared.publication.Properties;
import og.Mode;
import og.PackageDocument;
import org.readium.r2.shared.publication.Link;

import app.holder.Adapters;

import ug.ListHolder;

import xb.DecorationSerializer;
import xb.TypeRef;

import xe.LabeledValue;

import xg.ParserBuilder;
import xg.ParserOptions;

import app.archive.MetaEntry;
import app.archive.PackageLink;

import yg.ReadingLocation;

import app.webview.ConstantsA;
import app.webview.ConstantsB;
import app.webview.ConstantsC;

import ze.Adapter;
import ze.ReflectionAdapter;

public final class EpubMetadataMapper implements Function1 {
    /**
     * Set at construction and never changed; it selects the branch of invoke, and any value
     * outside 0 to 15 runs the default branch.
     */
    public final int kind;

    public EpubMetadataMapper(int kind) {
        this.kind = kind;
    }

    // This form always selects the locale-aware parser builder.
    public EpubMetadataMapper(int kind, MapperArgs args) {
        this.kind = 3;
    }

    /**
     * The captured object is not stored; only kind affects behavior.
     */
    public EpubMetadataMapper(int kind, Object capture) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Object result = null;
        switch (this.kind) {
            case 0: {
                ContentBundle bundle = (ContentBundle) arg;
                // Hands the package document's items to a ListHolder; nothing else of the bundle
                // is used.
                return new ListHolder(bundle.document.items);
            }
            case 1:
            case 10: {
                ReadingLocation location = (ReadingLocation) arg;
                // Kinds 1 and 10 behave the same: they return true when
                // DecorationSerializer.isExcluded is false for the location.
                return !DecorationSerializer.isExcluded(location);
            }
            case 2: {
                LabeledValue value = (LabeledValue) arg;
                // The text field is a function invoked on every call, so for position 3 and text
                // abc the message is position 3: 'abc'.
                return "position " + value.position + ": '" + ((String) value.text.invoke()) + "'";
            }
            case 3: {
                ContentBundle bundle = (ContentBundle) arg;
                PackageDocument resolvedPackage = bundle.document;
                // Only the first declared language counts; firstOrNull yields null for an empty
                // list, which leads to the default locale below.
                String language = (String) ListUtils.firstOrNull(resolvedPackage.metadata.languages);
                Boolean disabled = Boolean.FALSE;
                EmptyMap defaults = EmptyMap.INSTANCE;
                // Every boolean option is off, the three nullable settings are unset and the last
                // argument is an empty map.
                ParserOptions options = new ParserOptions(disabled, disabled, disabled, null, null, null, defaults);
                Locale locale;
                // Locale.forLanguageTag does not return null, so the default locale is used only
                // when the package declares no language; an ill-formed tag still goes through
                // forLanguageTag.
                if (language == null || (locale = Locale.forLanguageTag(language)) == null) {
                    locale = Locale.getDefault();
                }
                ParserBuilder builder = new ParserBuilder(options, locale.toLanguageTag());
                return builder;
            }
            case 4: {
                Iterable entries = (List) arg;
                ArrayList groups = new ArrayList<>(CollectionSizes.sizeOrDefault(entries, 10));
                for (MetaEntry entry : (Iterable<MetaEntry>) entries) {
                    // Each meta value holds a comma-separated list; its pieces are trimmed and
                    // duplicates within one entry are removed before grouping.
                    Iterable parts = TextUtils.split(entry.value, new String[]{","}, 6);
                    ArrayList trimmed = new ArrayList<>(CollectionSizes.sizeOrDefault(parts, 10));
                    for (String part : (Iterable<String>) parts) {
                        trimmed.add(TextUtils.trim(part).toString());
                    }
                    groups.add(ListUtils.toList(ListUtils.toMutableSet(trimmed)));
                }
                // Groups equal as lists merge here; groups with the same names in another order
                // stay separate until the final set of mode sets.
                Iterable distinctGroups = ListUtils.toList(ListUtils.toMutableSet(groups));
                ArrayList modeSets = new ArrayList<>();
                Iterator iterator = distinctGroups.iterator();
                while (iterator.hasNext()) {
                    Iterable group = (List) iterator.next();
                    ArrayList modes = new ArrayList<>();
                    for (String name : (Iterable<String>) group) {
                        // Names that parseOrNull does not recognise are dropped, and a group with
                        // no recognised name adds nothing to the result.
                        Mode mode = (Mode) Mode.Companion.parseOrNull(name);
                        if (mode != null) {
                            modes.add(mode);
                        }
                    }
                    Set set = ListUtils.toSet(modes);
                    if (set.isEmpty()) {
                        set = null;
                    }
                    if (set != null) {
                        modeSets.add(set);
                    }
                }
                return ListUtils.toSet(modeSets);
            }
            case 5: {
                MetaEntry entry = (MetaEntry) arg;
                String text = TextUtils.trim(entry.value).toString();
                // Clock values such as mm:ss or hh:mm:ss are converted to seconds.
                if (TextUtils.contains(text, ":", false)) {
                    // Any piece that fails to parse ends the branch with null, so 1:xx yields no
                    // value.
                    Iterable parts = TextUtils.split(text, new String[]{":"}, 6);
                    ArrayList numbers = new ArrayList<>(CollectionSizes.sizeOrDefault(parts, 10));
                    for (String part : (Iterable<String>) parts) {
                        Double number = NumberParser.toDoubleOrNull(part);
                        if (number != null) {
                            numbers.add(number);
                            continue;
                        }
                        return result;
                    }
                    // Only the last three pieces count: 1:02:03 gives 1*3600 + 2*60 + 3 = 3723,
                    // 02:30 gives 150, and in 1:2:3:4 the leading 1 is ignored.
                    double seconds = ((Number) ListUtils.last(numbers)).doubleValue();
                    double total = ((Number) numbers.get(numbers.size() - 2)).doubleValue() * 60 + seconds;
                    if (numbers.size() > 2) {
                        return ((Number) numbers.get(numbers.size() - 3)).doubleValue() * 3600 + total;
                    }
                    return total;
                }
                // Otherwise the value is a number optionally followed by a unit.
                int length = text.length();
                // The number ends at the first letter, not at the first non-digit, so 90s splits
                // into 90 and s, while 1e3 splits at the e into 1 with unit e3.
                int letterIndex = 0;
                while (true) {
                    if (letterIndex >= length) {
                        letterIndex = -1;
                        break;
                    }
                    if (Character.isLetter(text.charAt(letterIndex))) {
                        break;
                    }
                    letterIndex++;
                }
                if (letterIndex == -1) {
                    // With no letter the whole text must parse as a number, or the result stays
                    // null, empty text included.
                    Double number = NumberParser.toDoubleOrNull(text);
                    if (number != null) {
                        result = NumberFormatter.pair(number, "");
                    }
                } else {
                    // A prefix that does not parse, such as #5 in #5s, leaves the result null even
                    // though a unit follows.
                    Double number = NumberParser.toDoubleOrNull(TextUtils.substring(text, android.support.v4.media.session.SharedHelpers.until(0, letterIndex)));
                    if (number != null) {
                        result = NumberFormatter.pair(number, TextUtils.substring(text, android.support.v4.media.session.SharedHelpers.until(letterIndex, text.length())));
                    }
                }
                return result;
            }
            case 6: {
                Iterable entries = (List) arg;
                ArrayList frames = new ArrayList<>(CollectionSizes.sizeOrDefault(entries, 10));
                for (PackageLink item : (Iterable<PackageLink>) entries) {
                    ArrayList contained = new ArrayList<>();
                    Set relations = item.relations;
                    List properties = item.properties;
                    // Only links with the record relation can get contains entries, onix before
                    // xmp, each when its property is listed; every other link gets an empty
                    // contains list.
                    if (relations.contains("http://idpf.org/epub/vocab/package/link/#record")) {
                        if (properties.contains("http://idpf.org/epub/vocab/package/link/#onix")) {
                            contained.add("onix");
                        }
                        if (properties.contains("http://idpf.org/epub/vocab/package/link/#xmp")) {
                            contained.add("xmp");
                        }
                    }
                    Href href = item.href;
                    jh.MediaType mediaType = item.mediaType;
                    Set itemRelations = item.relations;
                    Map map = Collections.singletonMap("contains", contained);
                    Properties linkProperties = new Properties(Objects.requireNonNull(map));
                    // The new Link keeps the package link's href, media type and relations, with
                    // two nulls and two empty lists filling the other parameters.
                    frames.add(new Link(href, mediaType, null, null, linkProperties, Collections.emptyList(), Collections.emptyList(), itemRelations));
                }
                return frames;
            }
            case 7: {
                throw new NotImplementedError(0);
            }
            case 8: {
                ValueReader reader = (ValueReader) arg;
                return reader.step();
            }
            case 9: {
                ValueReader reader = (ValueReader) arg;
                IntList values = new IntList();
                while (reader.step()) {
                    // Only column 0 of each row is read, and the cast keeps the low 32 bits of
                    // each long, so values beyond int range change.
                    values.add((int) reader.getLong(0));
                }
                return NumberFormatter.complete(values);
            }
            case 11: {
                return null;
            }
            case 12: {
                int value = ConstantsA.value;
                return null;
            }
            case 13: {
                int value = ConstantsB.value;
                return null;
            }
            case 14: {
                int value = ConstantsC.value;
                return null;
            }
            case 15: {
                TypeRef typeRef = (TypeRef) arg;
                // A registered adapter wins; otherwise only interface types get a
                // ReflectionAdapter, and any other class gives null.
                Adapter factory = Adapters.lookup(typeRef);
                if (factory == null) {
                    Class<?> rawType = ClassMappings.toJavaClass(typeRef);
                    if (rawType.isInterface()) {
                        result = new ReflectionAdapter(typeRef);
                    }
                } else {
                    result = factory;
                }
                return result;
            }
            default: {
                TypeRef typeRef = (TypeRef) arg;
                Adapter factory = Adapters.lookup(typeRef);
                if (factory == null) {
                    Class<?> rawType = ClassMappings.toJavaClass(typeRef);
                    if (rawType.isInterface()) {
                        factory = new ReflectionAdapter(typeRef);
                    } else {
                        factory = null;
                    }
                }

                // Unlike kind 15, a found or reflective adapter is wrapped by
                // DecorationSerializer.wrap; with none, null is returned because result is never
                // assigned on this path.
                return factory != null ? DecorationSerializer.wrap(factory) : result;
            }
        }
    }
}
