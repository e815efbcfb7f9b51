package app.car.session;

import android.graphics.BitmapFactory;

import app.concurrent.ImmediateResult;
import app.concurrent.Observable;
import app.concurrent.SettableResult;

/** A media library session as its result mappers see it: it decodes artwork through converter. */
public class LibrarySession {
    public final Converter converter = new Converter();

    /**
     * A library result's list of items, each with its artwork decoded (none when it has none or it
     * cannot be decoded); null for a failed result or one that holds no list.
     */
    public static Observable mapResult(LibrarySession session, LibraryResult result) {
        if (result.resultCode != 0 || !(result.value instanceof java.util.List)) {
            return new ImmediateResult(null);
        }
        java.util.ArrayList mapped = new java.util.ArrayList();
        for (Object entry : (java.util.List) result.value) {
            app.messaging.QueuedItem item = (app.messaging.QueuedItem) entry;
            byte[] data = item.metadata == null ? null : item.metadata.artworkData;
            Object artwork = null;
            if (data != null) {
                try {
                    artwork = session.converter.codec.decode(data).get();
                } catch (Exception e) {
                    artwork = null;
                }
            }
            mapped.add(ItemWithArtwork.create(item, artwork));
        }
        return new ImmediateResult(mapped);
    }

    /** Holds the session's artwork codec. */
    public static final class Converter {
        public final Codec codec = new Codec();
    }

    /** Decodes artwork bytes to a bitmap. */
    public static final class Codec {
        public Observable decode(byte[] data) {
            SettableResult result = new SettableResult();
            android.graphics.Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                result.setException(new IllegalArgumentException("Could not decode image data"));
            } else {
                result.set(bitmap);
            }
            return result;
        }
    }
}
