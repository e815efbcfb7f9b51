package app.reader2;

import android.util.Log;

import java.util.Iterator;

import app.audio.LoadingState;
import app.collections.ListUtils;
import app.internal.Intrinsics;
import app.log.UnexpectedState;
import app.math.Rounding;
import app.media2.ReaderRegistry;
import app.player.EndedStatus;
import app.player.FailedStatus;
import app.player.PlayerSnapshot;
import app.player.PlayerStatus;
import app.player.PlayingStatus;
import app.publication.Locations;
import app.publication.Locator;
import app.publication.Publication;
import app.publication.ReaderLocatorFrame;
import app.text.NumberParser;
import app.text.StringsKt;
import coroutine.impl.LocatorFlow;

/**
 * Navigator for time-based publications. It turns locator changes into registry time, position and
 * locator updates, and turns player snapshots into PlaybackState2.
 */
public abstract class TimebasedNavigator extends NavigatorHolder {
    public final ReaderRegistry model;

    public void updateLocator(Locator locator) {
        Publication dstPublication2 = (Publication) this.host;
        Iterator iterator = dstPublication2.readingOrder.items.iterator();
        int i = 0;
        // Finds the first reading-order item whose href string equals the locator's href. The
        // index stays -1 when none matches.
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            if (Intrinsics.areEqual(((ReaderLocatorFrame) iterator.next()).link.href.toString(), locator.href.toString())) {
                break;
            }
            i++;
        }
        ReaderLocatorFrame copy = (ReaderLocatorFrame) ListUtils.getOrNull(i, dstPublication2.readingOrder.items);
        if (copy != null) {
            // getOffsetForIndex returns null here; subclasses that override it change the copied
            // item.
            Number offsetForIndex = getOffsetForIndex(i);
            if (offsetForIndex != null) {
                double offset = offsetForIndex.doubleValue();
                copy = ReaderLocatorFrame.copy(copy, null, null, null, offset, null, 3839);
            }
        }
        Locations locations = locator.locations;
        // fill in the 1-based position from the reading order when it is missing
        if (locations.position == null && i != -1) {
            locator = Locator.copy(locator, null, null, Locations.copy(locations, null, null, i + 1, null, null, 27), null, 23);
        }
        Locations locations2 = locator.locations;
        Number number = copy != null ? copy.progression : null;
        Iterator iterator2 = locations2.fragments.iterator();
        String str = null;
        while (true) {
            if (!iterator2.hasNext()) {
                break;
            }
            Object next = iterator2.next();
            // Only the first "t=" fragment is used. Example: "t=12.5" gives timeOffset 12.5.
            if (StringsKt.startsWith((String) next, "t=")) {
                str = (String) next;
                break;
            }
        }
        Number timeOffset = null;
        if (str != null) {
            timeOffset = NumberParser.parseDouble(str.substring(2));
        }
        // Fallback when there is no "t=" fragment: totalProgression times the item's progression.
        // It stays null if either value is null.
        if (timeOffset == null && number != null) {
            double progression = number.doubleValue();
            Number totalProgression = locations2.totalProgression;
            timeOffset = totalProgression != null ? Double.valueOf(totalProgression.doubleValue() * progression) : null;
        }
        Log.d("ReadiumReader", ":onTimebasedCurrentLocatorChanges " + locator + ", timeOffset=" + timeOffset);
        // Both values are stored times 1000 and rounded. Example: 12.5 becomes 12500.
        ReaderRegistry.timeOffsetState.setValue(timeOffset != null ? Double.valueOf(Rounding.round(timeOffset.doubleValue() * 1000)) : null);
        ReaderRegistry.positionState.setValue(number != null ? Double.valueOf(Rounding.round(number.doubleValue() * 1000)) : null);
        LocatorFlow locatorFlow = ReaderRegistry.locatorFlow;
        locatorFlow.emit(null, locator);
    }

    public final void onPlaybackStateChanged(PlayerSnapshot snapshot) {
        PlayerStatus state = snapshot.getState();
        PlaybackState2 state2;
        // Playing maps to Playing or Paused depending on playWhenReady.
        if (state instanceof PlayingStatus) {
            state2 = snapshot.isPlayWhenReady() ? PlaybackState2.Playing : PlaybackState2.Paused;
        } else if (state instanceof LoadingState) {
            state2 = PlaybackState2.Loading;
        } else if (state instanceof FailedStatus) {
            state2 = PlaybackState2.Failure;
        } else {
            if (!(state instanceof EndedStatus)) {
                // An unrecognised status calls fail and returns without publishing any state.
                UnexpectedState.fail();
                return;
            }
            state2 = PlaybackState2.Ended;
        }
        PlayerStatus currentState = snapshot.getState();
        boolean playWhenReady = snapshot.isPlayWhenReady();
        int index = snapshot.getIndex();
        Log.d("TimebasedNavigator", ": onPlaybackStateChanged: state=" + currentState + " playWhenReady={" + playWhenReady + "}, playbackState=" + state2 + ", index=" + index);
        ReaderRegistry.setPlaybackState(state2);
    }

    public Double getOffsetForIndex(int i) {
        return null;
    }

    public TimebasedNavigator(Publication publication, Locator locator) {
        super(publication, locator);
        this.model = ReaderRegistry.instance;
    }
}
