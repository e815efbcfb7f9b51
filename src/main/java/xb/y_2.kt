/*
 * Turns lists of decorations into JavaScript for the navigator's page scripts. changesByResource
 * compares two lists by decoration id and groups the resulting additions, updates and removals by
 * the href of their resource. K then turns the changes for one resource into a single script that
 * edits one named group within an animation frame, and json serializes each decoration with its
 * style's template.
 */
package xb

import org.json.JSONObject
import org.readium.r2.navigator.Decoration

/** The decorations of a group as the navigator's scripts draw them. */
object y_2 {
    /** One change to a resource's decorations: added or updated (with the decoration), or removed (by id). */
    sealed class Change {
        data class Added(val decoration: Decoration) : Change()
        data class Updated(val decoration: Decoration) : Change()
        data class Removed(val id: String) : Change()
    }

    /** The changes from [previous] to [incoming], by the href of the resource they are in. */
    @JvmStatic
    fun changesByResource(previous: List<*>, incoming: List<*>): Map<yg.Url, List<Change>> {
        // Entries that are not Decorations are ignored, and when two share an id, the later one
        // wins.
        val before = previous.filterIsInstance<Decoration>().associateBy { it.id }
        val after = incoming.filterIsInstance<Decoration>().associateBy { it.id }
        val changes = LinkedHashMap<yg.Url, MutableList<Change>>()
        for ((id, old) in before) {
            val new = after[id]
            // A decoration that moves to another resource is removed from the old one here and
            // added to the new one below, since each resource's page holds only its own
            // decorations.
            if (new == null || new.locator.r != old.locator.r) {
                changes.getOrPut(old.locator.r) { mutableListOf() }.add(Change.Removed(id))
            }
        }
        for ((id, new) in after) {
            val old = before[id]
            val change = when {
                old == null || old.locator.r != new.locator.r -> Change.Added(new)
                // With the same id and href, data class equality decides the change. If "h1" stays
                // in chapter 1 but its style changes, it is Updated under chapter 1; if nothing
                // changed, no entry is made.
                old != new -> Change.Updated(new)
                else -> continue
            }
            changes.getOrPut(new.locator.r) { mutableListOf() }.add(change)
        }
        return changes
    }

    /** The script that applies [changes] to the decorations of [group], or null when there is nothing to do. */
    @JvmStatic
    fun K(changes: List<*>, group: String, templates: fg.HtmlDecorationTemplates): String? {
        // A decoration whose style has no template gives no call and is left out. Removals always
        // give a call.
        val calls = changes.mapNotNull { change ->
            when (change) {
                is Change.Added -> json(change.decoration, templates)?.let { "group.add($it);" }
                is Change.Updated -> json(change.decoration, templates)?.let { "group.update($it);" }
                is Change.Removed -> "group.remove(${JSONObject.quote(change.id)});"
                else -> null
            }
        }
        // Returning null lets the caller skip running a script that would do nothing.
        if (calls.isEmpty()) return null
        // The group name and ids go through JSONObject.quote, so they become valid JavaScript
        // string literals.
        return "requestAnimationFrame(function () { let group = readium.getDecorations(${JSONObject.quote(group)}); " +
            calls.joinToString(" ") + " });"
    }

    private fun json(decoration: Decoration, templates: fg.HtmlDecorationTemplates): String? {
        val template = templates.templateFor(decoration.style) ?: return null
        val locator = decoration.locator
        val locations = JSONObject()
        // Only the location fields that are present are written, and otherLocations is copied with
        // its keys turned into strings.
        locator.u?.let { l ->
            l.s?.let { locations.put("progression", it) }
            l.position?.let { locations.put("position", it) }
            l.totalProgression?.let { locations.put("totalProgression", it) }
            (l.otherLocations as Map<*, *>?)?.forEach { (key, value) -> locations.put(key.toString(), value) }
        }
        val text = JSONObject()
        locator.v?.let { t ->
            t.r?.let { text.put("before", it) }
            t.s?.let { text.put("highlight", it) }
            t.t?.let { text.put("after", it) }
        }
        // The style is sent as the simple class name of the decoration's style object.
        return JSONObject()
            .put("id", decoration.id)
            .put("locator", JSONObject().put("href", locator.r.toString()).put("type", locator.mediaType.toString())
                .put("locations", locations).put("text", text))
            .put("style", decoration.style::class.java.simpleName)
            .put("element", template.element(decoration))
            .toString()
    }
}
