package app.car.session;

import android.graphics.BitmapFactory;

import app.concurrent.ImmediateResult;
import app.concurrent.Observable;
import app.concurrent.SettableResult;

/** A media library session as its result mappers see it: it decodes artwork through converter. */
public class LibrarySession {
    public final Converter converter = new Converter();

    /** A library result as it is, once it is there. */
    public static Observable mapResult(LibrarySession session, LibraryResult result) {
        return new ImmediateResult(result);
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
