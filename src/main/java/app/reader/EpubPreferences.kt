/*
 * Holds the EPUB reading preferences and converts them to and from one JSON object with a
 * hand-written serializer. Writing puts in only the fields that are set. Reading turns every
 * missing key, and every value of the wrong type, into null, so partial JSON still loads. The
 * serializer works only with kotlinx.serialization's JSON encoder and decoder, which both of its
 * methods cast to.
 */
package app.reader

import org.readium.r2.navigator.preferences.Color
import org.readium.r2.navigator.preferences.FontFamily
import org.readium.r2.navigator.preferences.Theme
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Reading preferences for the EPUB navigator; a null field lets the navigator choose. */
data class EpubPreferences(
    @JvmField val fontFamily: FontFamily? = null,
    @JvmField val fontSize: Double? = null,
    @JvmField val fontWeight: Double? = null,
    @JvmField val scroll: Boolean? = null,
    @JvmField val backgroundColor: Color? = null,
    @JvmField val textColor: Color? = null,
    @JvmField val pageMargins: Double? = null,
    @JvmField val letterSpacing: Double? = null,
    @JvmField val lineHeight: Double? = null,
    @JvmField val paragraphSpacing: Double? = null,
    @JvmField val wordSpacing: Double? = null,
    @JvmField val theme: Theme? = null,
) {
    companion object {
        /** Writes the preferences as JSON, the colours as ARGB ints and the theme by its name; only those set are written. */
        fun serializer(): KSerializer<EpubPreferences> = Serializer
    }

    private object Serializer : KSerializer<EpubPreferences> {
        /**
         * The descriptor names the class but lists no elements, since the layout comes from the
         * JSON object itself.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("EpubPreferences")

        override fun serialize(encoder: Encoder, value: EpubPreferences) {
            (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
                // A font family goes in as its name string and comes back through FontFamily's
                // constructor from that same string.
                value.fontFamily?.let { put("fontFamily", it.name) }
                // The let skips null fields, so an unset preference leaves no key at all rather
                // than a JSON null.
                value.fontSize?.let { put("fontSize", it) }
                value.fontWeight?.let { put("fontWeight", it) }
                value.scroll?.let { put("scroll", it) }
                // Colours go in as signed ints: opaque black, 0xFF000000, is written as -16777216,
                // and intOrNull reads that back unchanged.
                value.backgroundColor?.let { put("backgroundColor", it.value) }
                value.textColor?.let { put("textColor", it.value) }
                value.pageMargins?.let { put("pageMargins", it) }
                value.letterSpacing?.let { put("letterSpacing", it) }
                value.lineHeight?.let { put("lineHeight", it) }
                value.paragraphSpacing?.let { put("paragraphSpacing", it) }
                value.wordSpacing?.let { put("wordSpacing", it) }
                // The theme is stored in lower case, so a constant DARK is stored as "dark". It is
                // read by comparing with each constant's lowercased name, and an unknown name
                // gives null.
                value.theme?.let { put("theme", it.name.lowercase()) }
            })
        }

        override fun deserialize(decoder: Decoder): EpubPreferences {
            // Input that is not a JSON object throws here instead of falling back to the defaults.
            val json: JsonObject = (decoder as JsonDecoder).decodeJsonElement().jsonObject
            // An absent key gives null, while a key holding an object or array throws from
            // jsonPrimitive.
            fun value(key: String): JsonPrimitive? = json[key]?.jsonPrimitive
            // The typed accessors give null on a mismatch, so "fontSize": "large" leaves fontSize
            // null, while "fontSize": 18 gives 18.0.
            return EpubPreferences(
                fontFamily = value("fontFamily")?.content?.let { FontFamily(it) },
                fontSize = value("fontSize")?.doubleOrNull,
                fontWeight = value("fontWeight")?.doubleOrNull,
                scroll = value("scroll")?.booleanOrNull,
                backgroundColor = value("backgroundColor")?.intOrNull?.let { Color(it) },
                textColor = value("textColor")?.intOrNull?.let { Color(it) },
                pageMargins = value("pageMargins")?.doubleOrNull,
                letterSpacing = value("letterSpacing")?.doubleOrNull,
                lineHeight = value("lineHeight")?.doubleOrNull,
                paragraphSpacing = value("paragraphSpacing")?.doubleOrNull,
                wordSpacing = value("wordSpacing")?.doubleOrNull,
                theme = value("theme")?.content?.let { name -> Theme.values().firstOrNull { it.name.lowercase() == name } },
            )
        }
    }
}
