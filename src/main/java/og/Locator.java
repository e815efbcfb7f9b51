/*
 * Models a position in a publication and converts it to and from JSON. fromJSON sorts the
 * locations object into fragments, progression, position, total progression and a map of all other
 * keys. toJSON writes the same shape back and leaves out unset parts, so the two match up. b
 * builds a copy whose parts are picked by a bit mask.
 */
package og;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/** A position in a publication: the resource's href and media type, a title, locations and text. */
public final class Locator extends publication.Locator {
    /**
     * r holds the href, u the locations and v the text; the constructor also passes these to the
     * superclass.
     */
    public final yg.Url r;
    public final jh.MediaType mediaType;
    public final String title;
    public final Locations u;
    public final LocatorText v;

    public Locator(yg.Url href, jh.MediaType mediaType, String title, Locations locations, LocatorText text) {
        super(href, locations, text);
        this.r = href;
        this.mediaType = mediaType;
        this.title = title;
        this.u = locations;
        this.v = text;
    }

    /** Without text: the text around the position is left empty. */
    public Locator(yg.Url href, jh.MediaType mediaType, String title, Locations locations, int defaults) {
        this(href, mediaType, title, locations, new LocatorText(null, null, null));
    }

    /** A copy of locator; each set bit of kept keeps that part (1 href, 2 media type, 8 locations, 16 text) and the title. */
    public static Locator b(Locator locator, yg.Url href, jh.MediaType mediaType, Locations locations, LocatorText text, int kept) {
        // Example: kept = 24 (8 | 16) takes href and media type from the arguments but locations
        // and text from locator; the title always comes from locator, whatever kept holds.
        return new Locator((kept & 1) != 0 ? locator.r : href,
                (kept & 2) != 0 ? locator.mediaType : mediaType,
                locator.title,
                (kept & 8) != 0 ? locator.u : locations,
                (kept & 16) != 0 ? locator.v : text);
    }

    /** The resource this locator is in. */
    public yg.Url getReadingLocation() {
        return r;
    }

    public Locations getLocations() {
        return u;
    }

    /** The locator written in json, or null when its href or type is missing or unreadable. */
    public static Locator fromJSON(JSONObject json) {
        // A null json gives an empty href and type, so it ends in the null return below; optString
        // also gives an empty string for a missing key.
        String href = json == null ? "" : json.optString("href");
        String type = json == null ? "" : json.optString("type");
        yg.Url url = href.isEmpty() ? null : app.archive.UrlParser.parse(href);
        if (url == null || type.isEmpty()) {
            return null;
        }
        JSONObject locations = json.optJSONObject("locations");
        List<String> fragments = new ArrayList<>();
        Map<String, Object> others = new LinkedHashMap<>();
        Double progression = null;
        Integer position = null;
        Double totalProgression = null;
        if (locations != null) {
            // Each key is sorted by its name and value type. A known key whose value has the wrong
            // type, such as a progression given as a string, goes to the other locations instead.
            for (Iterator<String> keys = locations.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = locations.opt(key);
                if (key.equals("fragments") && value instanceof JSONArray) {
                    for (int index = 0; index < ((JSONArray) value).length(); index++) {
                        fragments.add(((JSONArray) value).optString(index));
                    }
                } else if (key.equals("fragment") && value instanceof String) {
                    // A single fragment and a fragments array both feed the same list, in the
                    // order the keys come.
                    fragments.add((String) value);
                } else if (key.equals("progression") && value instanceof Number) {
                    progression = ((Number) value).doubleValue();
                } else if (key.equals("position") && value instanceof Number) {
                    // intValue truncates, so a position of 3.7 becomes 3.
                    position = ((Number) value).intValue();
                } else if (key.equals("totalProgression") && value instanceof Number) {
                    totalProgression = ((Number) value).doubleValue();
                } else {
                    others.put(key, value);
                }
            }
        }
        JSONObject text = json.optJSONObject("text");
        // The title, and each text part whose key is absent, stay null; optString with a null
        // fallback returns null for a missing key.
        return new Locator(url, new jh.MediaType(type), json.has("title") ? json.optString("title") : null,
                new Locations(fragments, progression, position, totalProgression, others),
                new LocatorText(text == null ? null : text.optString("before", null), text == null ? null : text.optString("highlight", null),
                        text == null ? null : text.optString("after", null)));
    }

    /** This locator written in json, as fromJSON reads it; parts that are not set are left out. */
    public JSONObject toJSON() {
        try {
            JSONObject json = new JSONObject();
            json.put("href", r.toString());
            json.putOpt("type", mediaType != null ? mediaType.toString() : null);
            json.putOpt("title", title);
            JSONObject locations = new JSONObject();
            // An empty fragment list is left out, and fromJSON reads a missing array back as an
            // empty list.
            if (u.r != null && !u.r.isEmpty()) {
                locations.put("fragments", new JSONArray(u.r));
            }
            locations.putOpt("progression", u.s);
            locations.putOpt("position", u.position);
            locations.putOpt("totalProgression", u.totalProgression);
            // putOpt skips null values, and each key is cast to String, so other locations need
            // string keys.
            for (Object entry : u.otherLocations != null ? u.otherLocations.entrySet() : java.util.Collections.emptySet()) {
                locations.putOpt((String) ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
            }
            if (locations.length() > 0) {
                json.put("locations", locations);
            }
            JSONObject text = new JSONObject();
            text.putOpt("before", v.r);
            text.putOpt("highlight", v.s);
            text.putOpt("after", v.t);
            if (text.length() > 0) {
                json.put("text", text);
            }
            return json;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean equals(Object other) {
        if (!(other instanceof Locator)) {
            return false;
        }
        Locator locator = (Locator) other;
        // href, locations and text are used here and in toJSON without null checks, so all three
        // must be set; fromJSON always sets them.
        return r.equals(locator.r) && Objects.equals(mediaType, locator.mediaType) && Objects.equals(title, locator.title)
                && u.equals(locator.u) && v.equals(locator.v);
    }

    public int hashCode() {
        return Objects.hash(r, mediaType, title, u, v);
    }

    public String toString() {
        return "Locator(href=" + r + ", mediaType=" + mediaType + ", title=" + title + ", locations=" + u + ", text=" + v + ')';
    }
}
