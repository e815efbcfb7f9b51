package narration

import media.overlay.MediaOverlay
import media.overlay.MediaOverlayItem
import org.json.JSONObject

/**
 * Reads a sync narration document (`{"narration": [{"text": "page.xhtml#id", "audio":
 * "clip.mp3#t=0,1.2"}, {"narration": [...]}]}`) into the overlay of reading order entry [index]:
 * one item per text and audio pair, nested groups flattened in document order. Null when it has
 * none.
 */
fun parseMediaOverlay(index: Int, title: String, json: JSONObject): MediaOverlay? {
    val items = ArrayList<MediaOverlayItem>()
    collectItems(index, title, json, items)
    return if (items.isEmpty()) null else MediaOverlay(items)
}

private fun collectItems(index: Int, title: String, json: JSONObject, items: MutableList<MediaOverlayItem>) {
    val narration = json.optJSONArray("narration") ?: return
    for (i in 0 until narration.length()) {
        val entry = narration.optJSONObject(i) ?: continue
        val text = entry.optString("text")
        val audio = entry.optString("audio")
        if (text.isNotEmpty() && audio.isNotEmpty()) {
            items.add(MediaOverlayItem(index, audio, text, title))
        }
        collectItems(index, title, entry, items)
    }
}
