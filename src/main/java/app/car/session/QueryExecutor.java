/*
 * Stores what a library session is built with: the player, the layouts and button preferences, the
 * extras, the looper and the flags. It also hands searches and item look-ups to the app's
 * callback. query and lookup both turn the query key into the controller info through
 * resolveControllerInfo. They then return the callback's answer unchanged.
 */
package app.car.session;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import app.collect.ItemList;
import app.media2.MediaSessionCallback;
import app.messaging.LazyParts;
import app.util.ApplicationLooper;

/**
 * The implementation behind a library session, with the app's callback: searches and item look-ups
 * go to the callback.
 */
public final class QueryExecutor extends SessionRequestHandler {
    public final BaseSessionFactory owner;
    public final String tag;
    public final LazyParts player;
    public final PendingIntent sessionActivity;
    public final ItemList customLayout;
    public final ItemList mediaButtonPreferences;
    public final ItemList commandButtons;
    public final MediaSessionCallback mediaSessionCallback;
    public final Bundle tokenExtras;
    public final Bundle sessionExtras;
    public final ApplicationLooper appLooper;
    public final boolean playIfSuppressed;
    public final boolean isPeriodicPositionUpdateEnabled;
    public final int tokenType;

    public QueryExecutor(
            BaseSessionFactory owner,
            Context context,
            String tag,
            LazyParts player,
            PendingIntent sessionActivity,
            ItemList customLayout,
            ItemList mediaButtonPreferences,
            ItemList commandButtons,
            MediaSessionCallback callback,
            Bundle tokenExtras,
            Bundle sessionExtras,
            ApplicationLooper appLooper,
            boolean playIfSuppressed,
            boolean isPeriodicPositionUpdateEnabled,
            int tokenType) {
        this.owner = owner;
        this.context = context;
        this.tag = tag;
        this.player = player;
        this.sessionActivity = sessionActivity;
        this.customLayout = customLayout;
        this.mediaButtonPreferences = mediaButtonPreferences;
        this.commandButtons = commandButtons;
        this.mediaSessionCallback = callback;
        // The same callback is stored twice. mediaSessionCallback keeps its own type, while the
        // inherited callback field is the one query and lookup call, so leaving this line out
        // would break both.
        this.callback = callback;
        this.tokenExtras = tokenExtras;
        this.sessionExtras = sessionExtras;
        this.appLooper = appLooper;
        this.playIfSuppressed = playIfSuppressed;
        this.isPeriodicPositionUpdateEnabled = isPeriodicPositionUpdateEnabled;
        this.tokenType = tokenType;
    }

    /** A search for [query] by [key], for the app's callback to answer. */
    public Object query(QueryKey key, String query) {
        // The trailing null means the search carries no library params. The session passed is the
        // inherited field as it stands when the search runs.
        return callback.onSearch(session, resolveControllerInfo(key), query, null);
    }

    /** The item [mediaId] as [key] asks for it, from the app's callback. */
    public Object lookup(QueryKey key, String mediaId) {
        // Unlike the search, the look-up takes no params argument. Whatever the callback returns
        // goes back to the caller.
        return callback.onGetItem(session, resolveControllerInfo(key), mediaId);
    }
}
