/*
 * Base of a media session whose constructor passes every argument it receives to the abstract
 * create and keeps the returned handler in session, which getSession returns. Because create runs
 * inside this constructor, a subclass's create runs before that subclass's own field initializers
 * and constructor body. Its create should therefore work only from its parameters.
 */
package app.car.session;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import app.collect.ItemList;
import app.messaging.LazyParts;
import app.util.ApplicationLooper;

/** A media session: its constructor makes the implementation behind it through create. */
public abstract class BaseSessionFactory {
    public final SessionRequestHandler session;

    public BaseSessionFactory(
            Context context,
            String tag,
            LazyParts player,
            PendingIntent sessionActivity,
            ItemList customLayout,
            ItemList mediaButtonPreferences,
            ItemList commandButtons,
            CallbackType callback,
            Bundle tokenExtras,
            Bundle sessionExtras,
            ApplicationLooper appLooper,
            boolean playIfSuppressed,
            boolean isPeriodicPositionUpdateEnabled,
            int tokenType) {
        // The arguments go through unchanged. Session is final and set only here, so it holds
        // whatever create returns, null included.
        this.session = create(context, tag, player, sessionActivity, customLayout, mediaButtonPreferences, commandButtons,
                callback, tokenExtras, sessionExtras, appLooper, playIfSuppressed, isPeriodicPositionUpdateEnabled, tokenType);
    }

    /**
     * Builds the implementation behind the session. tokenType and both boolean flags reach it as
     * given.
     */
    public abstract SessionRequestHandler create(
            Context context,
            String tag,
            LazyParts player,
            PendingIntent sessionActivity,
            ItemList customLayout,
            ItemList mediaButtonPreferences,
            ItemList commandButtons,
            CallbackType callback,
            Bundle tokenExtras,
            Bundle sessionExtras,
            ApplicationLooper appLooper,
            boolean playIfSuppressed,
            boolean isPeriodicPositionUpdateEnabled,
            int tokenType);

    public SessionRequestHandler getSession() {
        return session;
    }
}
