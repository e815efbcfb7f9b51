/*
 * Converts plain maps from the host side into Readium decorations and EPUB preferences, and builds
 * audio views of publications that carry sync narration. Decoration parsing fails soft: a missing
 * or unreadable field is logged or reported and yields null instead of throwing. hasMediaOverlay
 * gates both narration functions. mapNarrationItems loads and titles the narration documents, and
 * buildMediaOverlayPublication turns them into an audiobook-profile publication paired with those
 * overlays. extractTimeOffset reads a clip start from a locator fragment.
 */
@file:JvmName("ReadiumMappers")

package app.media2

import android.graphics.Color
import android.util.Log
import logging.Logger
import media.overlay.MediaOverlay
import media.overlay.MediaOverlayItem
import narration.parseMediaOverlay
import org.json.JSONObject
import org.readium.r2.navigator.Decoration
import app.reader.EpubPreferences
import org.readium.r2.navigator.preferences.FontFamily
import org.readium.r2.shared.publication.Href
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.flatten
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.mediatype.MediaType
import e4.FailureReporter
import org.readium.r2.navigator.preferences.Color as ReadiumColor

/**
 * Map a Map to a [Decoration]
 */
internal fun decorationFromMap(map: Map<String, Any>): Decoration? {
    // The id is checked first because the later failure messages include it; a missing id is only
    // logged as a warning.
    val id = (map["id"] as? String) ?: run {
        Logger.warn("Decoration is missing a String `id`: ", map)
        return null
    }

    // The locator must be a nested map, so a locator given as a string or any other type fails
    // here.
    val locatorMap = (map["locator"] as? Map<*, *>)
        ?: run {
            FailureReporter.report("Decoration `$id` is missing a Map `locator`")
            return null
        }

    // The map is wrapped in a JSONObject so Readium's JSON parser can read it; a null result means
    // the locator fields did not parse.
    val locator = Locator.fromJSON(JSONObject(locatorMap as MutableMap<String, Any>))
        ?: run {
            FailureReporter.report("Decoration `$id` has an unreadable `locator`")
            return null
        }

    // The style is a nested map, and decorationStyleFromMap returns null when it is missing or
    // malformed.
    val style = decorationStyleFromMap(map["style"] as? Map<String, Any?>)
        ?: run {
            FailureReporter.report("Decoration `$id` has an unreadable `style`")
            return null
        }

    return Decoration(id, locator, style)
}

/**
 * Map a Map to Decoration.Style
 */
internal fun decorationStyleFromMap(map: Map<String, Any?>?): Decoration.Style? {
    if (map == null) return null
    return try {
        // Both keys must hold strings; a missing key casts null to String, which throws and ends
        // in the catch, so the result is null.
        val style = map["style"] as String
        val tint = map["tint"] as String
        // Only the exact value "underline" gives an underline, and every other style string, such
        // as "highlight", becomes a highlight. Color.parseColor accepts "#FF0000" but throws on an
        // unknown value.
        if (style == "underline")
            Decoration.Style.Underline(
                Color.parseColor(tint)
            )
        else
            Decoration.Style.Highlight(
                Color.parseColor(tint)
            )
    } catch (e: Exception) {
        Log.e("ReadiumExtensions", "Error mapping JSONObject to Decoration.Style: $e")
        null
    }
}

/**
 * Map a Map to EpubPreferences
 */
internal fun epubPreferencesFromMap(map: Map<String, Any?>): EpubPreferences =
    try {
        // Every key is optional and read as a String: fontSize "18" gives 18.0, "big" leaves only
        // that field null, and verticalScroll is true only for "true" in any letter case.
        EpubPreferences(
            fontFamily = (map["fontFamily"] as String?)?.let { FontFamily(it) },
            fontSize = (map["fontSize"] as String?)?.toDoubleOrNull(),
            fontWeight = (map["fontWeight"] as String?)?.toDoubleOrNull(),
            scroll = (map["verticalScroll"] as String?)?.let { java.lang.Boolean.parseBoolean(it) },
            backgroundColor = (map["backgroundColor"] as String?)?.let {
                ReadiumColor(
                    Color.parseColor(it)
                )
            },
            textColor = (map["textColor"] as String?)?.let { ReadiumColor(Color.parseColor(it)) },
            pageMargins = (map["pageMargins"] as String?)?.toDoubleOrNull()
        )
    } catch (e: Exception) {
        // Any non-String value or unparseable color drops all fields and returns default
        // preferences, not only the faulty field.
        Log.e("ReadiumExtensions", "Error mapping JSONObject to EpubPreferences: $e")
        EpubPreferences()
    }

internal val Publication.hasMediaOverlay: Boolean
    get() {
        val reading = readingOrder

        // True when at least one reading order link has a sync narration alternate or a non-null
        // media-overlay property.
        return reading.isNotEmpty() &&
            reading.any { link ->
                link.alternates.any { it.mediaType == SYNC_NARRATION_TYPE } ||
                link.properties.otherProperties["media-overlay"] != null
            }
    }

internal val SYNC_NARRATION_TYPE = MediaType("application/vnd.syncnarr+json")

/**
 * Reads the clip start from the `t=` fragment of the locator.
 */
internal fun Locator.extractTimeOffset(): Double? {
    // Only the first fragment starting with t= is used. For example, fragments ["id1", "t=12.5"]
    // give 12.5, while "t=abc" gives null.
    val fragment = locations.fragments.firstOrNull { it.startsWith("t=") } ?: return null
    return fragment.substringAfter("t=", fragment).toDoubleOrNull()
}

/**
 * Builds an audio-only publication from the sync narration of the reading order.
 */
internal suspend fun Publication.buildMediaOverlayPublication(): Pair<Publication, List<MediaOverlay>?> {
    // Without narration, or when no narration document loads, the original publication comes back
    // with null overlays.
    if (!hasMediaOverlay) return Pair(this, null)

    val overlays = mapNarrationItems()?.takeIf { it.isNotEmpty() } ?: return Pair(this, null)

    // The metadata is copied with the audiobook profile as its only conformsTo entry, which
    // replaces the source profiles.
    val audioMetadata = manifest.metadata.copy(conformsTo = setOf(Publication.Profile.AUDIOBOOK))

    // Builds one audio link per overlay from its first item. Overlays with no items or an
    // unparseable audio path are dropped, so this list can be shorter than the overlays. Each
    // link's duration is the overlay's endTime.
    val audioReadingOrder = overlays.mapNotNull { overlay ->
        (overlay.items.firstOrNull() as MediaOverlayItem?)?.let { item ->
            Url(item.audioPath)?.let { url ->
                Link(
                    href = Href(url),
                    mediaType = item.mediaType,
                    title = item.title,
                    duration = overlay.endTime
                )
            }
        }
    }

    // Links, resources, context and container are reused from the source publication, and a fresh
    // services builder is used.
    val audioPublication = Publication(
        manifest = Manifest(
            context = manifest.context,
            metadata = audioMetadata,
            links = manifest.links,
            readingOrder = audioReadingOrder,
            resources = manifest.resources
        ),
        container = container,
        servicesBuilder = Publication.ServicesBuilder()
    )

    return Pair(audioPublication, overlays)
}

/**
 * Loads the sync narration documents of the reading order and titles their items
 * after the matching table of contents entries.
 */
internal suspend fun Publication.mapNarrationItems(): List<MediaOverlay>? {
    if (!hasMediaOverlay) return null

    // Nested table of contents entries are flattened into (href, title) pairs for exact-match
    // lookup.
    val tocEntries = manifest.tableOfContents.flatten()
        .map { Pair(it.href.toString(), it.title) }

    // Shared across all overlays, so a match in one document is still remembered while the next
    // document is processed.
    var lastMatch: Pair<String, String?>? = null

    // Takes the first sync narration alternate of each reading order link and gives it the parent
    // link's title; links without one are skipped.
    val narrationLinks = readingOrder.mapNotNull { link ->
        link.alternates
            .firstOrNull { it.mediaType == SYNC_NARRATION_TYPE }
            ?.copy(title = link.title)
    }

    // The number passed to parseMediaOverlay counts from 1 over narration links, not over reading
    // order positions. A resource that is missing or fails to read is skipped without an error.
    val overlays = narrationLinks.mapIndexedNotNull { index, link ->
        get(link)?.read()?.getOrNull()?.let { bytes ->
            parseMediaOverlay(index + 1, link.title ?: "", JSONObject(String(bytes, Charsets.UTF_8)))
        }
    }

    // Titling example: with the entry ("ch1.xhtml#s1", "Intro"), an item whose text is
    // "ch1.xhtml#s1" gets Intro and becomes lastMatch. A later item with textHref "ch1.xhtml" and
    // no entry of its own also gets Intro, while an item in ch2.xhtml stays unchanged.
    return overlays.map { overlay ->
        MediaOverlay(
            ArrayList((overlay.items as List<MediaOverlayItem>).map { item ->
                val match = tocEntries.firstOrNull { it.first == item.text }
                // Copied into a val because lastMatch is a var captured by the lambda, and such a
                // var cannot be smart cast.
                val previous = lastMatch
                // Entries with a null title count as no match and leave lastMatch unchanged.
                if (match?.second != null) {
                    lastMatch = match
                    MediaOverlayItem.withTitle(item, match.second ?: "")
                } else if (previous?.second != null && previous.first.substringBefore("#") == item.textHref) {
                    // Items without their own entry keep the title of the last matched entry of the same document
                    MediaOverlayItem.withTitle(item, previous.second ?: "")
                } else {
                    item
                }
            })
        )
    }
}
