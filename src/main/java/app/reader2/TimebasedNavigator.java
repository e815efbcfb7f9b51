/*
 * updateLocator looks up the locator's index in the publication's reading order by href and fills
 * in a missing position. It then derives a time offset from a "t=" fragment, or failing that from
 * total progression times the link duration. The offset, the duration and the locator are written
 * to ReaderRegistry's static states, with the two numbers in thousandths. onPlaybackStateChanged
 * maps a player status to a ReaderPlaybackState. getOffsetForIndex returns null here, so the
 * reading-order link is used as-is unless a subclass overrides it.
 */
package app.reader2;

import android.util.Log;

import java.util.Iterator;

import app.audio.LoadingState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.log.UnexpectedState;
import app.media2.ReaderRegistry;
import app.player.EndedStatus;
import app.player.FailedStatus;
import app.player.PlayerSnapshot;
import app.player.PlayerStatus;
import app.player.PlayingStatus;
import og.Locations;
import og.Locator;
import org.readium.r2.shared.publication.Link;
import org.readium.r2.shared.publication.Publication;

/**
 * Navigator for time-based publications. It turns locator changes into registry time, position and
 * locator updates, and turns player snapshots into ReaderPlaybackState.
 */
public abstract class TimebasedNavigator extends NavigatorHolder {
    public final ReaderRegistry model;

    public void updateLocator(Locator locator) {
        // host must be a Publication, or this cast throws.
        Publication dstPublication2 = (Publication) this.host;
        Iterator iterator = dstPublication2.getReadingOrder().iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            // The match compares href strings and the first match wins. If nothing matches, i ends
            // at -1.
            if (Intrinsics.areEqual(((Link) iterator.next()).href.toString(), locator.r.toString())) {
                break;
            }
            i++;
        }
        // getOrNull returns null for -1. A locator outside the reading order therefore leaves
        // copy, and the duration below, null.
        Link copy = (Link) CollectionsKt.getOrNull(dstPublication2.getReadingOrder(), i);
        if (copy != null) {
            Number offsetForIndex = getOffsetForIndex(i);
            // The link is only rebuilt when getOffsetForIndex supplies a value; with the base
            // method it stays unchanged.
            if (offsetForIndex != null) {
                double offset = offsetForIndex.doubleValue();
                copy = copy.copy(copy.href, copy.mediaType, copy.title, offset, copy.properties, copy.alternates, copy.children, copy.rels);
            }
        }
        Locations locations = locator.u;
        // fill in the 1-based position from the reading order when it is missing
        if (locations.position == null && i != -1) {
            // For example, the third reading-order item (i = 2) gets position 3. An existing
            // position is kept.
            locator = new Locator(locator.r, locator.mediaType, locator.title, Locations.b(locations, null, null, i + 1, null, null, 27), locator.v);
        }
        Locations locations2 = locator.u;
        Number number = copy != null ? copy.duration : null;
        // The loop takes the first fragment that starts with "t=".
        Iterator iterator2 = locations2.r.iterator();
        String str = null;
        while (true) {
            if (!iterator2.hasNext()) {
                break;
            }
            Object next = iterator2.next();
            if (((String) next).startsWith("t=")) {
                str = (String) next;
                break;
            }
        }
        Number timeOffset = null;
        if (str != null) {
            // For example, "t=12.5" yields 12.5, while an unparsable value yields null.
            timeOffset = kotlin.text.StringsKt.toDoubleOrNull(str.substring(2));
        }
        // This fallback runs only without a usable "t=" value. For example, a total progression of
        // 0.25 and a duration of 200 give 50, and a null total progression keeps the offset null.
        if (timeOffset == null && number != null) {
            double progression = number.doubleValue();
            Number totalProgression = locations2.totalProgression;
            timeOffset = totalProgression != null ? Double.valueOf(totalProgression.doubleValue() * progression) : null;
        }
        Log.d("ReadiumReader", ":onTimebasedCurrentLocatorChanges " + locator + ", timeOffset=" + timeOffset);
        // Values are multiplied by 1000 and rounded with rint; for example, 12.3456 becomes
        // 12346.0. A null value is stored as null.
        ReaderRegistry.timeOffsetState.setValue(timeOffset != null ? Double.valueOf(Math.rint(timeOffset.doubleValue() * 1000)) : null);
        ReaderRegistry.positionState.setValue(number != null ? Double.valueOf(Math.rint(number.doubleValue() * 1000)) : null);
        ReaderRegistry.locatorFlow.setValue(locator);
    }

    public final void onPlaybackStateChanged(PlayerSnapshot snapshot) {
        PlayerStatus status = snapshot.getState();
        ReaderPlaybackState playbackState;
        if (status instanceof PlayingStatus) {
            // A playing status becomes Paused when the player is not set to play when ready.
            playbackState = snapshot.isPlayWhenReady() ? ReaderPlaybackState.Playing : ReaderPlaybackState.Paused;
        } else if (status instanceof LoadingState) {
            playbackState = ReaderPlaybackState.Loading;
        } else if (status instanceof FailedStatus) {
            playbackState = ReaderPlaybackState.Failure;
        } else {
            if (!(status instanceof EndedStatus)) {
                // For any other status the method returns here, and the registry is left
                // untouched.
                UnexpectedState.fail();
                return;
            }
            playbackState = ReaderPlaybackState.Ended;
        }
        PlayerStatus currentState = snapshot.getState();
        boolean playWhenReady = snapshot.isPlayWhenReady();
        int index = snapshot.getIndex();
        Log.d("TimebasedNavigator", ": onPlaybackStateChanged: state=" + currentState + " playWhenReady={" + playWhenReady + "}, playbackState=" + playbackState + ", index=" + index);
        ReaderRegistry.setPlaybackState(playbackState);
    }

    public Double getOffsetForIndex(int i) {
        return null;
    }

    public TimebasedNavigator(og.Publication publication, Locator locator) {
        super(publication, locator);
        // model holds the shared registry instance, but the updates above go through its static
        // members.
        this.model = ReaderRegistry.instance;
    }
}
