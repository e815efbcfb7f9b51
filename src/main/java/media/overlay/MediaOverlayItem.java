/*
 * Models one overlay entry built from an audio reference, a text reference, a position and a
 * title. From these it derives the audio path, the media type, the text href and id, and the start
 * and end times. Each of three locator holders gets a LocatorFactory of a different kind over this
 * item, so the time locator can build on the text locator. Equality, hashing and toString use only
 * the four constructor arguments, and withTitle builds a new item so that every derived field is
 * computed again.
 */
package media.overlay;

import app.work.RuntimeUtils;

import cb.m;

import db.ListElements;

import ge.s_2;

import rb.i;

public final class MediaOverlayItem {
    public final m audioLocator;
    public final String audioPath;
    public final String audio;
    public final Double endTime;
    public final m textLocator;
    public final int position;
    public final jh.MediaType mediaType;
    public final String text;
    public final String textHref;
    public final String textId;
    public final m timeLocator;
    public final String title;
    public final Double startTime;

    public MediaOverlayItem(int position, String audio, String text, String title) {
        this.audio = audio;
        this.text = text;
        this.position = position;
        this.title = title;
        String path = ge.m.w0(audio, "#");
        this.audioPath = path;
        // Only the extension "opus" selects OPUS; "mp3" and every other extension give MP3.
        this.mediaType = i.a((String) ListElements.lastOrNull(ge.m.p0(path, new char[]{'.'})), "mp3") ? jh.MediaType.MP3 : i.a((String) ListElements.lastOrNull(ge.m.p0(path, new char[]{'.'})), "opus") ? jh.MediaType.OPUS : jh.MediaType.MP3;
        this.textHref = ge.m.w0(text, "#");
        this.textId = ge.m.s0(text, "#", "");
        String fragment = ge.m.s0(audio, "#", "");
        // Audio fragment of the form "t=start,end"
        String timeString = fragment.startsWith("t=") ? ge.m.s0(fragment, "t=", fragment) : null;
        // Both times are null when the audio has no "t=" fragment, and LocatorFactory then uses
        // 0.0 as the start.
        this.startTime = timeString != null ? s_2.L(ge.m.w0(timeString, ",")) : null;
        this.endTime = timeString != null ? s_2.L(ge.m.s0(timeString, ",", timeString)) : null;
        // The factories read this item's fields inside invoke, so every field they use is assigned
        // above this point.
        LocatorFactory locatorFactory = new LocatorFactory(this, 2);
        this.audioLocator = new m(locatorFactory);
        LocatorFactory locatorFactory2 = new LocatorFactory(this, 1);
        this.timeLocator = new m(locatorFactory2);
        LocatorFactory locatorFactory3 = new LocatorFactory(this, 0);
        this.textLocator = new m(locatorFactory3);
    }

    public static MediaOverlayItem withTitle(MediaOverlayItem mediaOverlayItem, String title) {
        return new MediaOverlayItem(mediaOverlayItem.position, mediaOverlayItem.audio, mediaOverlayItem.text, title);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The derived fields are left out because they follow from these four arguments.
        return (obj instanceof MediaOverlayItem) && this.audio.equals(((MediaOverlayItem) obj).audio) && this.text.equals(((MediaOverlayItem) obj).text) && this.position == ((MediaOverlayItem) obj).position && this.title.equals(((MediaOverlayItem) obj).title);
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode() + hd.l_2.g(this.position, RuntimeUtils.hashWithString(this.audio.hashCode() * 31, this.text, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = RuntimeUtils.newBuilder5("FlutterMediaOverlayItem(audio=", this.audio, ", text=", this.text, ", position=");
        builder.append(this.position);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(")");
        return builder.toString();
    }
}
