/*
 * Accepts a location and a content error, null-checks both through getClass, and returns Unit
 * without acting on either.
 */
package app.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import content.io.ContentException;
import yg.Url;

public final class NoOpHandler implements Function2 {
    @Override
    public final Object invoke(Object location, Object error) {
        Url readingLocation = (Url) location;
        ContentException contentException = (ContentException) error;
        readingLocation.getClass();
        contentException.getClass();
        return Unit.INSTANCE;
    }
}
