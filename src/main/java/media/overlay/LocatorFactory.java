/*
 * Builds one of three locators for a MediaOverlayItem, picked by the kind fixed at construction.
 * The item gives each of its three locator holders one of these factories over itself: kind 2 for
 * audio, kind 1 for time and kind 0 for text. When invoke runs, it reads the item's fields and
 * returns null if the href it needs does not parse. Kind 1 reads the item's text locator rather
 * than building its own, so it depends on kind 0.
 */
package media.overlay;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import og.Locations;
import og.Locator;

import app.archive.UrlParser;

import yg.Url;

public final class LocatorFactory implements Function0 {
    /**
     * Picks the branch in invoke: 0 builds the text locator, 1 the text locator with a time
     * fragment, and any other value the audio locator.
     */
    public final int kind;
    public final MediaOverlayItem item;

    public LocatorFactory(MediaOverlayItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MediaOverlayItem mediaOverlayItem = this.item;
                String textHref = mediaOverlayItem.textHref;
                String textId = mediaOverlayItem.textId;
                Locator locator = null;
                // If the text href does not parse, the result stays null and no locator is built.
                Url href = UrlParser.parse(textHref);
                if (href != null) {
                    jh.MediaType mediaType = jh.MediaType.XHTML;
                    String title = mediaOverlayItem.title;
                    // The fragment and the cssSelector both point at the element id, so textId
                    // "p12" gives "#p12" in both places.
                    List fragments = io.sentry.config.a_2.L("#" + textId);
                    Map otherLocations = Collections.singletonMap("cssSelector", "#" + textId);
                    otherLocations.getClass();
                    Integer position = mediaOverlayItem.position;
                    locator = new Locator(href, mediaType, title, new Locations(fragments, null, position, null, otherLocations, 10), 16);
                }
                return locator;
            }
            // Kind 1 reads item.textLocator, which holds kind 0's result. It adds a time fragment
            // and keeps the other location fields.
            case 1: {
                MediaOverlayItem mediaOverlayItem2 = this.item;
                Locator locator = (Locator) mediaOverlayItem2.textLocator.getValue();
                Locator result = null;
                if (locator != null) {
                    Locations locations = locator.u;
                    Double startTime = mediaOverlayItem2.startTime;
                    // A missing start time becomes 0.0, so startTime 12.5 gives "t=12.5" and null
                    // gives "t=0.0".
                    Locations timedLocations = Locations.b(locations, io.sentry.config.a_2.L("t=" + (startTime != null ? startTime.doubleValue() : 0.0)), null, null, null, null, 30);
                    result = Locator.b(locator, null, null, timedLocations, null, 23);
                }
                return result;
            }
            default: {
                MediaOverlayItem mediaOverlayItem3 = this.item;
                Locator locator = null;
                // The audio path has had its fragment cut off by the item, so the time is given
                // again as a fragment below.
                Url href = UrlParser.parse(mediaOverlayItem3.audioPath);
                if (href != null) {
                    Double startTime = mediaOverlayItem3.startTime;
                    List fragments = io.sentry.config.a_2.L("t=" + (startTime != null ? startTime.doubleValue() : 0.0));
                    locator = new Locator(href, mediaOverlayItem3.mediaType, mediaOverlayItem3.title, new Locations(fragments, null, null, null, null, 30), 16);
                }
                return locator;
            }
        }
    }
}
