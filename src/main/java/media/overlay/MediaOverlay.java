/*
 * Holds the overlay items in order and maps a playback time or a reader locator to the item it
 * falls on. The constructor takes the audio path and text href from the first item and the end
 * time from the last item. Both lookups first compare the requested href with these values, then
 * scan the items in list order and return the first match. findItemByLocator hands off to
 * findItemAtTime when the locator carries a time offset. Otherwise it matches by fragment id, and
 * for HTML or XHTML locators with no locations it falls back to href matching.
 */
package media.overlay;

import android.util.Log;

import db.ListElements;

import ge.m;

import java.util.ArrayList;
import java.util.Iterator;

import og.Locations;
import og.Locator;

import rb.i;

import app.media2.ReadiumMappers;

import app.archive.UrlParser;

import yg.Url;

public final class MediaOverlay {

    /**
     * Order matters: the first item supplies the paths, the last supplies endTime, and each lookup
     * returns the earliest matching item.
     */
    public final ArrayList items;
    public final String audioPath;
    public final Url audioUrl;
    /**
     * This is the last item's end time, or 0.0 when the list is empty or that item has no end
     * time.
     */
    public final double endTime;
    /**
     * Holds the first item's textHref rather than its textId; findItemByLocator compares locator
     * hrefs against it.
     */
    public final String textId;
    public final Url textUrl;

    public MediaOverlay(ArrayList items) {
        this.items = items;
        String text = "";
        String audio = null;
        MediaOverlayItem firstItem = (MediaOverlayItem) ListElements.firstOrNull(items);
        this.audioPath = (firstItem == null || (audio = firstItem.audioPath) == null) ? "" : audio;
        MediaOverlayItem firstItem2 = (MediaOverlayItem) ListElements.firstOrNull(items);
        String textHref;
        if (firstItem2 != null && (textHref = firstItem2.textHref) != null) {
            text = textHref;
        }
        this.textId = text;
        this.audioUrl = UrlParser.parse(this.audioPath);
        this.textUrl = UrlParser.parse(text);
        MediaOverlayItem lastItem = (MediaOverlayItem) ListElements.lastOrNull(items);
        Double lastEndTime = lastItem != null ? lastItem.endTime : null;
        this.endTime = lastEndTime != null ? lastEndTime.doubleValue() : 0.0d;
    }

    public final MediaOverlayItem findItemAtTime(Url href, double time) {
        href.getClass();
        Url url = UrlParser.parse(href.toString());
        MediaOverlayItem found = null;
        // Returns null when the href fails to re-parse or matches neither the overlay's text URL
        // nor its audio URL.
        if (url == null || (!url.d(this.textUrl) && !url.d(this.audioUrl))) {
            return null;
        }
        Iterator it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            MediaOverlayItem item = (MediaOverlayItem) next;
            item.getClass();
            // Each item is also checked against its own text and audio hrefs, and items with no
            // start time are skipped.
            if (url.d(UrlParser.parse(item.textHref)) || url.d(UrlParser.parse(item.audioPath))) {
                Double start = item.startTime;
                if (start != null) {
                    double startValue = start.doubleValue();
                    Double end = item.endTime;
                    // An item with an end time matches when it contains the time or starts after it
                    if (end == null || ((!(startValue <= time) || !(time <= end.doubleValue())) && !(time < startValue))) {
                        // An item with no end time is open-ended and matches once time reaches its
                        // start. For items [0,5] and [5,10], time 7 skips the first and matches
                        // the second, while time -1 matches the first because it starts after -1.
                        if (end == null && time >= startValue) {
                            found = item;
                            break;
                        }
                    } else {
                        found = item;
                        break;
                    }
                }
            }
        }
        return found;
    }

    public final MediaOverlayItem findItemByLocator(Locator locator) {
        MediaOverlayItem found;
        locator.getClass();
        jh.MediaType mediaType = locator.mediaType;
        Locations locations = locator.u;
        Url href = locator.r;
        // This first gate compares the href with re-parsed copies of the stored strings; a second
        // gate below uses the parsed URLs.
        if (!href.d(UrlParser.parse(this.textId)) && !href.d(UrlParser.parse(this.audioPath))) {
            return null;
        }
        // A time offset in the locator takes precedence over any fragment id.
        Number time = ReadiumMappers.extractTimeOffset(locator);
        if (time != null) {
            return findItemAtTime(href, time.doubleValue());
        }
        // Takes the first location fragment that passes the "#" check; if none does, a value is
        // derived from the locations as a whole.
        Iterator it = locations.r.iterator();
        Object fragmentCandidate;
        while (true) {
            if (!it.hasNext()) {
                fragmentCandidate = null;
                break;
            }
            Object next = it.next();
            if (ge.u_2.V((String) next, "#")) {
                fragmentCandidate = next;
                break;
            }
        }
        String fragment = (String) fragmentCandidate;
        if (fragment == null) {
            fragment = n4.a_2.B(locations);
        }
        ArrayList items = this.items;
        if (fragment != null) {
            String fragmentId = m.k0(fragment, "#");
            if (!href.d(this.textUrl) && !href.d(this.audioUrl)) {
                return null;
            }
            // Scans the items in order and returns the first whose textId passes the check against
            // fragmentId, or null if none does.
            Iterator it2 = items.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    found = null;
                    break;
                }
                MediaOverlayItem next2 = (MediaOverlayItem) it2.next();
                if (i.a(next2.textId, fragmentId)) {
                    found = next2;
                    break;
                }
            }
            return found;
        }
        // With no fragments at all, HTML and XHTML locators match the first item whose textHref
        // passes the check against the href.
        if (locations.r.isEmpty()) {
            if (i.a(mediaType, jh.MediaType.HTML) || i.a(mediaType, jh.MediaType.XHTML)) {
                Log.d("FlutterMediaOverlay", "::findItemFromLocator - no fragment in locator of type HTML, returning first item for href=" + href.b());
                Iterator it3 = items.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        found = null;
                        break;
                    }
                    MediaOverlayItem next3 = (MediaOverlayItem) it3.next();
                    if (i.a(next3.textHref, href.b())) {
                        found = next3;
                        break;
                    }
                }
                return found;
            }
        }
        // Every other case, including non-HTML locators with no usable time or fragment, logs and
        // returns null.
        Log.d("FlutterMediaOverlay", "::findItemFromLocator - no time or textId in locator, cannot find item for locator=" + locator);
        found = null;
        return found;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the item list counts, since every other field is derived from it.
        return (obj instanceof MediaOverlay) && this.items.equals(((MediaOverlay) obj).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "FlutterMediaOverlay(items=" + this.items + ")";
    }
}
